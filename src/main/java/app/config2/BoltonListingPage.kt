package app.config2

import androidx.compose.runtime.Composer
import app.analytics4.AnalyticsTracker
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import z0.p8_2
import c1.*
import z0.*

/**
 * The speed bolt-on listing (route speed_bolton_listing_screen, NavScreensA 23): AppUtils.BoltonListingScreen, moved
 * whole out of the unbuilt AppUtils.kt (AppUtils forwards). Mended names: td0.b0_2 = VasListingViewModel, b60.b_2 =
 * app.account.ui.ScreenLambda (kind 18, its top bar), q50.d_2 = app.payment.ui3.ScreenLambda (kind 27, its content); the content colour
 * oe0.a_2.f0 (a palette no file holds) is ColorTokens.contentColor (*guess*).
 */
object BoltonListingPage {
    @JvmStatic
    fun BoltonListingScreen(changed: Int, composer: Composer) {
        composer.b0(1670779944)
        if (composer.Q(changed and 1, changed != 0)) {
            val viewModelLazy = ha.b_2.x(VasListingViewModel::class.java)
            AnalyticsTracker.instance.trackScreenView("Globex Bolton Listing Screen")
            val containerColor = ColorTokens.surface.value.toLong()
            val contentColor = ColorTokens.contentColor.value.toLong()
            p8_2.a(
                null, k1.h_2.d(1280023268, app.account.ui.BoltonListingTopBar(viewModelLazy, 18), composer), null, null, null, 0,
                containerColor, contentColor, null, k1.h_2.d(-1661365831, app.payment.ui3.BoltonListingContent(viewModelLazy, 27), composer),
                composer, 819462192, 317
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> BoltonListingScreen(changed or 1, c) }
        }
    }
}
