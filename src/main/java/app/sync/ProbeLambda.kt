/*
 * Waits 500, then sends a GenerateOtpRequestModel built from 8, currentStep and the address
 * state's email and selected number. It turns the first successful response into discount text in
 * updateBalance and passes that text to applyCouponCode. The isTagOn check decides the
 * already-applied flag, and the callback a runs afterwards.
 */
package app.sync

import app.coroutines.Delays
import work.space.superapp.config.constants.ApiResult
import kotlinx.coroutines.flow.onStart

suspend fun probeLambda(
    l: app.sync.OtpViewModel,
    a: () -> Unit
) {
    val u = l.addressFlow
    Delays.delay(500)
    // Only the first Success with non-null data is handled and later emissions are skipped, so the
    // callback a runs at most once.
    var done = false

    (l.userServiceRef.value).search(
        app.otp4.GenerateOtpRequestModel(
            8,
            l.currentStep,
            u.state.value?.email,
            u.state.value?.selectedNumber
        )
    ).onStart { }.collect { r ->
        when (r) {
            is ApiResult.Success -> {
                if (!done && r.data != null) {
                    done = true
                    val c = r.data.couponDetails ?: "0"
                    l.isCouponApplied = true
                    // The first space-separated token minus its x is kept. "2x" gives "2 Off",
                    // while "2x 50%" adds 0.5 and gives "2.5 Off".
                    if (c.contains("x")) {
                        val parts = c.split(" ")
                        val mult = parts[0].replace("x", "")
                        l.updateBalance = if (c.contains("50%")) {
                            val pre = (mult.toDouble() + 0.5)
                            pre.toString() + " Off"
                        } else {
                            "$mult Off"
                        }
                    } else {
                        // Without an x, "0" stays bare; this is also the result for a null
                        // couponDetails. Any other text, such as "10%", becomes "10% Off".
                        l.updateBalance = if (c == "0") {
                            "0"
                        } else {
                            "$c Off"
                        }
                    }
                    // A true isTagOn sets the already-applied flag to false, while false or null
                    // sets it to true.
                    if (l.isTagOn.value == true) {
                        u.applyCouponCode(
                            l.updateBalance,
                            r.data.couponCode,
                            c
                        )
                        l.setIsCouponAlreadyApplied(false)
                    } else {
                        u.applyCouponCode(
                            l.updateBalance,
                            r.data.couponCode,
                            c
                        )
                        l.setIsCouponAlreadyApplied(true)
                    }
                    a()
                }
            }

            is ApiResult.Failure -> {}
            else -> {
            }
        }
    }
}
