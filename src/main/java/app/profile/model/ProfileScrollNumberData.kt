/*
 * Pairs a string id and profile entry with optional user details.
 */
package app.profile.model

import navigation.savable.UserProfileDetails

data class ProfileScrollNumberData(
    val id : String,
    val profileDataModel : ProfileDataModel,
    val userData: UserProfileDetails?,
)
