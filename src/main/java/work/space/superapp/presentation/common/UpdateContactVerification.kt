/*
 * Verification state strings; NOT_VERIFIED and VERIFIED are the digit strings "0" and "1", not
 * booleans.
 */
package work.space.superapp.presentation.common

object UpdateContactVerification {
    const val DEFAULT = "default"
    const val NOT_VERIFIED = "0"
    const val VERIFIED = "1"
}
