package app.model

import kotlinx.serialization.Serializable

/** Error body of a failed call: the text to show. */
@Serializable
data class ErrorMessageResponse(val message: String = "")
