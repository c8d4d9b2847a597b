package app.ui.content

import androidx.compose.runtime.Composer
import com.telmetec.R
import spacing.AppUtils
import app.forms.TextComposables
import app.language.LanguageManager
import app.language.LocalizedLabels
import m2.j_2
import app.rewards.model.o_2
import app.theme.ColorTokens
import app.util4.AppHelpers
import androidx.compose.ui.graphics.Color
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

/**
 * The account created screen's pieces: app/ui/content/ScreenContentLambda.kt's selectors 0 (back home label), 1
 * (continue label), 2 (the congratulations) and 3 (the two steps), moved here whole, as that file's other selectors
 * stay out of the build; its 0-3 forward here.
 */
class AccountCreatedContent(
    val lazyStrings: Lazy<Any>,
    val selector: Int
) : Function3<Any, Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // p2 is the composer and p3 the change flags; every branch skips its content when nothing changed
        val composer = p2 as Composer
        var changed = p3 as Int

        when (selector) {


            // ── Selector 0: back home label ────────────────────────────────
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home"
                    )
                    val color = ColorTokens.secondaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 1: continue label, smaller text in the other language ──
            1 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val textStyle: m0_2
                    if (LanguageManager.isFirstLanguage()) {
                        composer.Z(-1405169704)
                        textStyle = (composer.l(qc_2.a) as pc).f
                        composer.q(false)
                    } else {
                        composer.Z(-1405077696)
                        textStyle = m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(10, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        )
                        composer.q(false)
                    }
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_continue_ixrorix"
                        ),
                        textStyle, null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 2: Congratulations success content ────────────────
            2 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    AppUtils.LoadingIndicator(30, composer, 6)
                    val painter = yp.c_2.G(R.drawable.account_create_congratulation, composer, 0)
                    val imageSize = AppHelpers.sdpToDp(64, composer)
                    val modifier = o_2.b
                    yp.c_2.f(
                        painter, null, androidx.compose.foundation.layout.c_2.n(modifier, imageSize), null,
                        j_2.d, 0.0f, null, composer, 24624, 104
                    )
                    AppUtils.LoadingIndicator(20, composer, 6)
                    val title = (lazyStrings.value as LocalizedLabels).getLabel(
                        "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_congratulations"
                    )
                    val typography = qc_2.a
                    TextComposables.Text(
                        title, (composer.l(typography) as pc).e, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.LoadingIndicator(10, composer, 6)
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_description"
                        ),
                        (composer.l(typography) as pc).k,
                        androidx.compose.foundation.layout.b_2.m(modifier, AppHelpers.sdpToDp(25, composer), 0.0f, 2),
                        0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 3: Steps (download the wallet app + create M-PIN) ──
            3 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    AppUtils.LoadingIndicator(30, composer, 6)
                    downloadIxrorixStep(lazyStrings.value as LocalizedLabels, composer, 0)
                    AppUtils.LoadingIndicator(10, composer, 6)
                    mpinStep(lazyStrings.value as LocalizedLabels, composer, 0)
                } else {
                    composer.T()
                }
            }
        }
    }
}
