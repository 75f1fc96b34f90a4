package batch

import model.PubSubMessage

/** The uploader's stored messages read back for one upload pass. */
class SavedMessages(@JvmField val messages: List<PubSubMessage>)
