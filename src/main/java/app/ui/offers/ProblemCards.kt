package app.ui.offers

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens
import app.util4.c5_2
import z0.k8_2
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer

/**
 * The picked self-help entry in a card: the first commit's OffersScreenUtils.ProblemCard (app/ui/offers/OffersScreenUtils.kt,
 * not built), moved here whole; OffersScreenUtils forwards. The self-help step two (app/help2/HelpAndSupportScreen.kt) shows
 * one per entry picked. Its content j40.ProblemCardContent is written from this call (declared in no file); its restart (hb0.e_2,
 * declared in no file) is the restart block the built compiled-form screens set.
 */
object ProblemCards {
        @JvmStatic
        fun ProblemCard(title: String?, selectedProblem: String, padding: Float, composer: Composer, changed: Int) {
            var contentPadding = padding
            composer.b0(-294475706)
            val dirty = (if (composer.h(title)) 4 else 2) or changed or (if (composer.h(selectedProblem)) 32 else 16) or 0x80
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.T()
                } else {
                    contentPadding = c5_2.t(15, composer)
                }
                composer.r()
                val elevation = k8_2.s(62, c5_2.t(1, composer))
                val transparent = Color.j
                val colors = z0.e0_2(ColorTokens.cardBackground, Color(Color.f.toULong()), Color(transparent.toULong()),
                    Color(transparent.toULong()))
                val cornerRadius = 10f
                val shape = q0.f_2.b(cornerRadius)
                k8_2.d(
                    androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.c_2.d(c.a_2.v(p1.o_2.b, q0.f_2.b(cornerRadius)), 1.0f)
                    ),
                    shape, colors, elevation, u7.g_2.d(0.2f, ColorTokens.cardBorder.value.toLong()),
                    k1.h_2.d(37626810, j40.ProblemCardContent(title, selectedProblem, contentPadding), composer), composer, 221568, 0
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { restartComposer: Composer, _: Int -> ProblemCard(title, selectedProblem, contentPadding, restartComposer, changed or 1) }
            }
        }
}
