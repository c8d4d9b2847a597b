package app.subscription.screen

// Moved unchanged out of SubscriptionScreensKt.kt (not built), which names it for its category rows, so that
// app.util.helpers.AppUtils (which calls it) builds; app.analytics4.ScreenUtils is not built: its sdpToDp is AppHelpers'.
import app.util4.AppHelpers as ScreenUtils
import restart.TextRestartLambda
import textviews.TextViews
import c1.*
import z0.*
import androidx.compose.runtime.Composer

/**
 * Draws a row holding the icon and the text, followed by 5 sdp of space after the row.
 */
fun RenderIconTitle(icon: Int, text: String, composer: Composer, changed: Int) {
    composer.b0(152490994)
    // icon uses bits 4/2 and text uses 32/16. text's bits are shifted right by 3 for AppText, so
    // 32 becomes 4.
    val dirty = changed or (if (composer.f(icon)) 4 else 2) or (if (composer.h(text)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = p1.o_2.b
        app.util.helpers.AppUtils.setPaddedModifierContent(20, composer, modifier, composer)
        val alignment = p1.c_2.k
        val measurePolicy = i0.k1_2.a(i0.h_2.a, alignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.n()
        val materialized = p1.a_2.c(composer, modifier)
        val factory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(factory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, measurePolicy, o2.k_2.f)
        c1.c_2.q(composer, localMap, o2.k_2.e)
        val setHash = o2.k_2.g
        if (composer.O || composer.N() != compositeKeyHash) {
            unnamed.d_2.x(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        c1.c_2.q(composer, materialized, o2.k_2.d)
        z0.n5_2.a(yp.c_2.G(icon, composer, dirty and 0xe), text, null, 0L, composer, dirty and 0x70, 12)
        app.util.helpers.AppUtils.setPaddedModifierContent(10, composer, modifier, composer)
        TextViews.AppText(
            text,
            (composer.l(z0.qc_2.a) as z0.pc).l,
            null,
            0L,
            null,
            0,
            0L,
            0,
            0,
            0,
            composer,
            (dirty shr 3) and 0xe,
            1020
        )
        // Closes the row so that the trailing 5 sdp space sits below it, not inside it.
        composer.q(true)
        i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, ScreenUtils.sdpToDp(5, composer)))
    } else {
        composer.T()
    }
    composer.u()?.d = TextRestartLambda(text, icon, changed, 2)
}
