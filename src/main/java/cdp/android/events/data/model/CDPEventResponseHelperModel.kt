/*
 * Generic request outcome holding a success flag, an optional reason, a typed payload, the raw
 * response text and a required completion status.
 */
package cdp.android.events.data.model

import cdp.android.events.data.utils.RequestCompletionStatusEnums

data class CDPEventResponseHelperModel<T>(
    val isSuccess: Boolean,
    val reason: String? = null,
    val responseWrapper: T? = null,
    val requestResponse: String? = null,
    val responseCompletionStatus: RequestCompletionStatusEnums
)
