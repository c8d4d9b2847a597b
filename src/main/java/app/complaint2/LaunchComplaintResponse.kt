/*
 * Describes one complaint record as eleven nullable strings, each read and written under the key
 * named in its @SerialName, and extends BaseDetailItem. A null property stands for a null value,
 * but LaunchComplaintResponseSerializer still requires every key to appear.
 */
package app.complaint2

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaunchComplaintResponse(
    @SerialName("date")
    public val date: String?,
    @SerialName("number")
    public val number: String?,
    @SerialName("statusDescription")
    public val statusDescription: String?,
    @SerialName("subCategory2")
    public val subCategory2: String?,
    @SerialName("complaintId")
    public val complaintId: String?,
    @SerialName("subCategory1")
    public val subCategory1: String?,
    @SerialName("systemName")
    public val systemName: String?,
    @SerialName("time")
    public val time: String?,
    @SerialName("category")
    public val category: String?,
    @SerialName("statusLevel")
    public val statusLevel: String?,
    @SerialName("status")
    public val status: String?
) : BaseDetailItem()
