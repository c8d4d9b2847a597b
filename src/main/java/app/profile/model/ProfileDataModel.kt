/*
 * Profile entry value; only manageNumberType is mutable, and isScrollable defaults to true.
 */
package app.profile.model

data class ProfileDataModel(
    val id: Int,
    val name: String?,
    val number: String?,
    val network: String?,
    var manageNumberType: ManageNumberType,
    val isScrollable: Boolean = true,
)
