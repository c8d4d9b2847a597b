package remote

/** The status part of a backend answer: its code ("200" on success) and message. */
data class StatusResponse(val code: String?, val message: String?)
