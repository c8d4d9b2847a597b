package app.offers.ui

import app.theme.ColorTokens
import app.ui.startup.SettingsScreen
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import i0.d
import app.rewards.model.o_2
import graphics.matrix.h0_2
import c1.*

/**
 * The self-help guide's screen bodies (scaffold contents): main screen (app/ui/startup/StartupScreenKt.kt SplashScreen)
 * 17, step five (app/helpsupport/ui/ComposeScreenHelper.java) 9, step three (app/wallet/sync/ComposeScreens.java) 22:
 * ContentRenderer's selectors, moved here whole as that file's other selectors stay out of the build (ContentRenderer
 * forwards its selectors 17, 9 and 22 here). Mends: `ComposeScreens.SettingsScreen(modifier, composer, 0)` is StartupScreenKt's
 * SettingsScreen (the issue-list card), run in the composer as ContentRenderer's other Kotlin calls are;
 * `ProfileScreens.ProfileContent` (declared nowhere) is app/wallet/sync/ComposeScreens.ProfileContent, the step's list.
 */
class SelfHelpContentRenderer(val selector: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (selector) {
            17 -> {
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    runtime.compose(`$composer`) { SettingsScreen(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(
                o_2.b,
                ColorTokens.background,
                h0_2.a
            ),
                        0.0f, it.d(),
                        0.0f, 0.0f,
                        0xD
            )) }
                } else {
                    `$composer`.T()
                }
                Unit
            }
            9 -> {
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                // Bits 0x6 are filled only when the caller left both clear. The value is 4 if
                // h(it) is true, otherwise 2. A caller that already set either bit keeps its own
                // value, and h is not called.
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                // This is the same test as the item bodies, but with bit 0x2 added. For example,
                // an incoming 0x10 with h(it) false becomes 0x12, and Q gets false. With h(it)
                // true it becomes 0x14, and Q gets true.
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    // Selectors 9, 14, 17 and 22 build the same modifier: o_2.b given the
                    // background colour, then o with it.d() as the second float. 13 and 0xD are
                    // the same value. Only the called screen differs.
                    app.helpsupport.ui.ComposeScreenHelper.ViewModelContent(
                        androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(
                            o_2.b,
                            ColorTokens.background,
                            h0_2.a
                        ),
                        0.0f, it.d(),
                        0.0f, 0.0f, 13),
                        `$composer`,
                        0
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            22 -> {
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    app.wallet.sync.ComposeScreens.ProfileContent(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(
                o_2.b,
                ColorTokens.background,
                h0_2.a
            ),
                        0.0f, it.d(),
                        0.0f, 0.0f,
                        0xD
            ),
                        `$composer`,
                        0
            )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            else -> Unit
        }
    }
}
