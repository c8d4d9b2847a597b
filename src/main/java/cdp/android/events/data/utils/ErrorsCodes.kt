/*
 * Holds HTTP-style status codes as String constants rather than integers, each usable as a
 * compile-time constant.
 */
package cdp.android.events.data.utils

object ErrorsCodes {

    const val Success: String="200"
    const val noContent: String="201"
    const val badRequest: String="400"
    const val unAuthorised: String="401"
    const val forbidden: String="403"
    const val notFound: String="404"
    const val internalServerError: String="500"
    const val unknown: String="9999"

}
