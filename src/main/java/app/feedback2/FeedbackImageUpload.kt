package app.feedback2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.common.util.CommonUtils
import app.http.MediaType.Companion.toMediaTypeOrNull
import app.http.MultipartBody
import app.http.RequestBody.Companion.asRequestBody
import com.facebook.B_2
import java.io.File

internal suspend fun FeedbackRepository.uploadImage(uri: String): MultipartBody {
    val file =
        if (uri.startsWith("content://")) {
            val contentUri = Uri.parse(uri)
            val mimeType = context.contentResolver.getType(contentUri)
            val extension =
                mimeType
                    ?.substringAfter('/', "jpg")
                    ?.takeIf { it.isNotBlank() }
                    ?: "jpg"
            val input =
                File(context.cacheDir, "feedback_${System.currentTimeMillis()}.$extension")
            // A null stream from the resolver fails the upload with an IllegalStateException
            // before any compression.
            context.contentResolver.openInputStream(contentUri)?.use { i ->
                input.outputStream().use { i.copyTo(it) }
            } ?: error("Cannot open selected image")
            input
        } else {
            File(uri)
        }

    // 压缩图片到 500KB 以下
    val compressedFile =
        if (file.length() > 512000L) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap != null) {
                val outputFile =
                    File(
                        context.cacheDir,
                        "compressed_" + System.currentTimeMillis() + ".jpg",
                    )
                var quality = 90
                // Tries qualities 90, 80, down to 20, overwriting the same file each pass and
                // stopping at the first output of at most 512000 bytes; if none fits, the
                // quality-20 output remains.
                while (quality > 10) {
                    outputFile.outputStream().use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                    }
                    if (outputFile.length() <= 512000L) break
                    quality -= 10
                }
                // 如果还是太大，尝试缩放
                if (outputFile.length() > 512000L && bitmap.width > 1080) {
                    // For a 2160x1440 bitmap the scale is 0.5, so the copy is 1080x720 and keeps
                    // its aspect ratio.
                    val scale =
                        1080.toFloat() / bitmap.width
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(
                            bitmap,
                            1080,
                            (bitmap.height * scale).toInt(),
                            true,
                        )
                    quality = 80
                    while (quality > 10) {
                        outputFile.outputStream().use { out ->
                            scaledBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                quality,
                                out,
                            )
                        }
                        if (outputFile.length() <= 512000L) break
                        quality -= 10
                    }
                    scaledBitmap.recycle()
                }
                bitmap.recycle()
                outputFile
            } else {
                // A file that cannot be decoded as a bitmap is uploaded as it is.
                file
            }
        } else {
            file
        }

    val mimeType =
        context.contentResolver
            .getType(Uri.parse(uri))
            ?.toMediaTypeOrNull()
            ?: "image/*".toMediaTypeOrNull()
    val name = compressedFile.name
    val body = compressedFile.asRequestBody(mimeType)
    // form-data part named "image" that carries the file name
    val disposition =
        buildString {
            append("form-data; name=")
            CommonUtils.appendQuotedKey(this, "image")
            if (name != null) {
                append("; filename=")
                CommonUtils.appendQuotedKey(this, name)
            }
        }
    val headersBuilder = B_2()
    headersBuilder.e("Content-Disposition", disposition)
    val headers = headersBuilder.f()
    // The part's headers must not carry Content-Type or Content-Length; either one throws
    // IllegalArgumentException.
    require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
    require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
    return MultipartBody(headers, body)
}
