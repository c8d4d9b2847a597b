package bv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import app.analytics4.AnalyticsTracker
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import z0.p8_2
import c1.*
import z0.*

/**
 * The app VAS listing (route app_vas_listing_screen, NavScreensA 13): UiHelpers.vasListingScreen, moved whole out of
 * the not-built UiHelpersKt.kt (which forwards). Mended names: b0_2 = VasListingViewModel, b60.b_2 9 =
 * app.account.ui.ScreenLambda 9 (moved whole into VasListingTopBar, the top bar), i90.b_2 27 = HtmlCallback 27
 * (moved whole into vascontent.VasContent, the content); the content colour oe0.a_2.f0 is ColorTokens.contentColor,
 * as for the bolt-on listing (*guess*).
 */
object VasListingPage {
    @JvmStatic
    fun vasListingScreen(changed: Int, composer: Composer) {
        composer.b0(1514356628)
        // With no parameters, changed alone decides, and any nonzero value is passed on as
        // true.
        if (composer.Q(changed and 1, changed != 0)) {
            val injected = ha.b_2.x(VasListingViewModel::class.java)
            // Called on every pass through the body, not once per visit to the screen.
            AnalyticsTracker.instance.trackScreenView("VAS Listing Screen")
            val background = ColorTokens.surface.value.toLong()
            val contentColor = ColorTokens.contentColor.value.toLong()
            p8_2.a(null, k1.h_2.d(1608515664, app.account.ui.VasListingTopBar(injected, 9), composer), null, null, null, 0, background,
                contentColor, null, k1.h_2.d(-1320038747, vascontent.VasContent(injected, 27), composer), composer, 819462192, 317)
        } else {
            composer.T()
        }
        val recomposeScope: ScopeUpdateScope? = composer.u()
        if (recomposeScope != null) {
            recomposeScope.d = { restartComposer: Composer, _: Int ->
                vasListingScreen(c1.c_2.u(changed or 1), restartComposer)
            }
        }
    }
}
