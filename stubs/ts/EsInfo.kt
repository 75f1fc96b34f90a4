// Stands in for media3's TsPayloadReader.EsInfo under the app's renamed name (ts.EsInfo; media3 is not
// served): an elementary stream's type, language and raw descriptor bytes.
package ts

class EsInfo(
    @JvmField val streamType: Int,
    @JvmField val language: String?,
    @JvmField val descriptorBytes: ByteArray,
)
