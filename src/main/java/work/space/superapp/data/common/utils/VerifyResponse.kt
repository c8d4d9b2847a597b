/*
 * Three outcomes of verification, one of them an empty response.
 */
package work.space.superapp.data.common.utils

enum class VerifyResponse {
    Verified,
    NotVerified,
    ResponseIsEmpty,
}
