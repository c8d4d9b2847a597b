package lambdas

import ads.BannerAds
import ad.mob.dto.BannerAdResponse
import app.compose2.TopBar
import app.language.LocalizedLabels
import app.subscription.VasListingViewModel
import unnamed.ComposeOutlines as ComposeNodeHelpers
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The VAS main screen's top bar (VasComposables' ScreenLambda kind 6), moved whole out of the not-built
 * app/ui/lambdas/ScreenLambda.kt, whose kind 6 forwards here: the screen title and, when the ads config enables a
 * top banner for vas_listing, that banner. firstArg is the view model's Lazy (the back arrow pops its navigator, the
 * one mend: LazyActionRunner kind 20 casts its target to NavHostState), secondArg the banner, thirdArg the labels.
 */
class ScreenLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val switchId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(input: Any?, changed: Any?): Any? {
        val banner = secondArg as BannerAdResponse?
        val composer = input as Composer
        val flags = changed as Int
        if (composer.Q((flags and 1), (flags and 3) != 2)) {
            val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val modifierCompanion = p1.o_2.b
            val materialized = p1.a_2.c(composer, modifierCompanion)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)
            // thirdArg must be a Lazy whose value is a SupportViewModel. It is read again
            // on every pass through this branch.
            val title = ((thirdArg as Lazy<*>).value as LocalizedLabels).getLabel("VAS_BRIDAVEX_SCREEN_lbl_vas")
            val backTarget = firstArg
            val backTargetChanged = composer.j(backTarget)
            var onBack = composer.N()
            // firstArg must be a Lazy for BackActionLambda. The back callback is rebuilt
            // only when firstArg changes or the slot is empty.
            if (backTargetChanged || onBack == c1.m_2.a) {
                onBack = { ((backTarget as Lazy<*>).value as VasListingViewModel).navigator.popBackStackTo(null, 3) }
                composer.k0(onBack)
            }
            TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onBack as () -> Unit, composer, 0, 126)
            // Both banner fields are read with safe calls, so a null banner reaches the
            // comparisons as null. The ad is drawn only when both checks pass.
            if (ao.i_2.F0(banner?.isEnabled, "true", true)
                && ao.i_2.F0(banner?.position, "top", true)) {
                composer.Z(-1385536078)
                val bannerModifier = androidx.compose.foundation.a_2.b(modifierCompanion, Color.f, w1.h0_2.a)
                // The banner box reuses constructor, setMeasurePolicy, setLocalMap,
                // setKeyHash and setModifier from the outer column, so the order of the
                // q(true) and q(false) calls below must match the nesting.
                val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.n()
                val boxMaterialized = p1.a_2.c(composer, bannerModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, boxLocalMap, setLocalMap)
                if (composer.O || composer.N() != boxKeyHash) {
                    ComposeNodeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, boxMaterialized, setModifier)
                // A missing banner or bannerId gives an empty id, but this point is
                // reached only after both checks on banner have passed.
                val bannerId = banner?.id ?: ""
                BannerAds.BannerAd(bannerId, banner?.height, "vas_listing", composer, 384)
                composer.q(true)
            } else {
                composer.Z(-1387438641)
            }
            // q(false) closes the Z group from either side of the if, and q(true) then
            // closes the outer column.
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
