/*
 * Pairs a nullable installation ID with a nullable auth token.
 */
package app.session3

data class FirebaseInstallationId(
	val fid: String?,
	val authToken: String?
)
