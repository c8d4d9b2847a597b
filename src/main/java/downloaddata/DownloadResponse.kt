package downloaddata

import kotlinx.serialization.Serializable

/** A download's answer: the link to open (SuspendDispatcher kind 14); declared in no file. */
@Serializable
data class DownloadResponse(val url: String?)
