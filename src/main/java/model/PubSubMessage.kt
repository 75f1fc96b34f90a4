package model

/**
 * One stored event of the uploader: its row [id], the Pub/Sub project and topic it goes to, its
 * [data], the [attributes] it is grouped by, its [kind] (1 is sent gzip-encrypted) and when it was
 * tracked.
 */
class PubSubMessage(
    @JvmField val id: Long,
    projectId: String?,
    topic: String?,
    @JvmField val data: String?,
    @JvmField val attributes: MutableMap<String, String>?,
    @JvmField val kind: Int,
    @JvmField val trackTime: Long,
) {
    @JvmField
    val projectId: String = projectId ?: ""

    @JvmField
    val topic: String = topic ?: ""
}
