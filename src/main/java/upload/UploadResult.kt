package upload

/** The outcome of one Pub/Sub publish: [success], or [notFound] when the project or topic does not exist. */
class UploadResult(@JvmField val success: Boolean, @JvmField val notFound: Boolean)
