/*
 * A response item carrying one nullable status string, decoded and encoded by
 * MemberOperationResponseSerializer.
 */
package app.remote.operation

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = MemberOperationResponseSerializer::class)
public data class MemberOperationResponse(
    public val status: String?,
) : BaseDetailItem()
