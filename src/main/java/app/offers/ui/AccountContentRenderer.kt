package app.offers.ui

import app.screens4.AccountScreens
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import app.rewards.model.o_2
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import c1.*
import w1.*

/**
 * The settings screen's scaffold body (AccountScreens.lambdaThird): ContentRenderer's selector 15, moved here whole as
 * that file's other selectors stay out of the build (ContentRenderer forwards its selector 15 here).
 */
class AccountContentRenderer :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    // This variant passes Color.f rather than ColorTokens.background, and hands `it`
                    // whole to j instead of reading it.d().
                    AccountScreens.AccountContent(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.b(
                o_2.b,
                Color.f,
                h0_2.a
            ), it), `$composer`, 0)
                } else {
                    `$composer`.T()
                }
                return Unit
    }
}
