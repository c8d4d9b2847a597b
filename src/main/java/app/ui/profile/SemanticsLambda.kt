/*
 * Maps a fixed kind number to one single-argument callback. Most kinds are semantics blocks that
 * cast the argument to SemanticsPropertyReceiver and pass one fixed string to u_2.f. Kind 13
 * instead takes a LazyListScope, and kinds 5 and 18 delegate to other lambdas built with the same
 * kind number. Any kind outside 0 to 27, negatives included, falls through to the final return
 * Unit.
 */
package app.ui.profile

import app.ui.lists.ListContent
import androidx.compose.foundation.lazy.LazyListScope
import w2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Each kind selects one callback. Kinds without their own case, such as 0 to 4, 11, 17, 19, 20, 22
 * to 24 and 27, do nothing. Kind 5 (Ktor's ResponseObserver install) forwards to SemanticsLambdaLibraryMembers.
 */
class SemanticsLambda(
    val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0, 1, 2, 17, 19, 20, 22, 23, 24, 27 -> return Unit
            3 -> return Unit
            4 -> return Unit
            // A new SemanticsLambdaLibraryMembers is built on every call, and its result is
            // returned unchanged.
            5 -> return SemanticsLambdaLibraryMembers(5)(p1)
            6 -> {
                // An argument that is not a SemanticsPropertyReceiver throws ClassCastException,
                // here and in each semantics case below.
                var semantics = p1 as SemanticsPropertyReceiver
                u_2.f(semantics, "FIRST_LOGIN_SCREEN_btn_eng")
                return Unit
            }
            7 -> {
                var semantics2 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics2, "FIRST_LOGIN_SCREEN_btn_urdu")
                return Unit
            }
            8 -> {
                var semantics3 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics3, "FIRST_LOGIN_SCREEN_btn_help")
                return Unit
            }
            9 -> {
                var semantics4 = p1 as SemanticsPropertyReceiver
                // Kinds 9, 14, 16, 25 and 26 all pass "crossIcon", while kind 12 passes a
                // different string, "Close Icon".
                u_2.f(semantics4, "crossIcon")
                return Unit
            }
            10 -> {
                var semantics5 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics5, "COMMON_SCREEN_lbl_terms_n_conditions")
                return Unit
            }
            11 -> return Unit
            12 -> {
                var semantics6 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics6, "Close Icon")
                return Unit
            }
            13 -> {
                var lazyListScope = p1 as LazyListScope
                // Kind 13 is the only case that takes a LazyListScope, and it passes
                // ListContent.item through h7.a_2.j.
                h7.a_2.j(
                    lazyListScope,
                    null,
                    ListContent.item,
                    3
                )
                return Unit
            }
            14 -> {
                var semantics7 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics7, "crossIcon")
                return Unit
            }
            15 -> {
                var semantics8 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics8, "VERIFY_OTP_SCREEN_btn_resend_code")
                return Unit
            }
            16 -> {
                var semantics9 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics9, "crossIcon")
                return Unit
            }
            // Kind 18 delegates to app.otp3.GuestSheetSemantics created with the same kind, so its
            // behaviour for 18 is defined there.
            18 -> return app.otp3.GuestSheetSemantics(18)(p1)
            21 -> {
                var semantics11 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics11, "")
                return Unit
            }
            25 -> {
                var semantics12 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics12, "crossIcon")
                return Unit
            }
            26 -> {
                var semantics13 = p1 as SemanticsPropertyReceiver
                u_2.f(semantics13, "crossIcon")
                return Unit
            }
        }
        return Unit
    }
}
