package ui.offers

import textviews.TextViews
import theme.AppColors
import app.util4.AppHelpers
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * OfferComposables' renderOfferCard (the shop's "get a new device" heading with its view-all link), moved whole out of
 * that object: the rest of OfferComposables.kt does not build yet (README, "Files not in the build").
 */
object OfferCardComposables {
    @JvmStatic
    fun renderOfferCard(
        modifier: Modifier?,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        showSubtitle: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Kept as a var because a defaulted showSubtitle is replaced with true below, and the
        // restart lambda passes this value back in.
        var showLink = showSubtitle
        composer.b0(1842581436)
        // Each parameter gets its own bit slot: title 32/16, subtitle 256/128, onClick 2048/1024.
        // The modifier slot is fixed at 6.
        var dirty = changed or 6 or (if (composer.h(title)) 32 else 16) or
            (if (composer.h(subtitle)) 256 else 128) or (if (composer.j(onClick)) 2048 else 1024)
        // Bit 0x10 of defaults marks showSubtitle as not passed. Its slot is then forced to
        // 0x6000, which the 0x2493 mask reads as 8192, the same as an unchanged value.
        val showLinkDefaulted = defaults and 0x10
        if (showLinkDefaulted != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(showLink)) 16384 else 8192)
        }
        val usedModifier: Modifier?
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (showLinkDefaulted != 0) {
                showLink = true
            }
            val companion = p1.o_2.b
            val rowModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            val rowPolicy = i0.k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, rowModifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            // The key hash is written only when composer.O is set or the stored value differs, so
            // an unchanged hash is not written again.
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            val typographyLocal = z0.qc_2.a
            val titleStyle = (composer.l(typographyLocal) as z0.pc).e
            usedModifier = companion
            // (dirty shr 3) and 0xe moves title's slot (bits 4-6) down to bits 1-3, the first slot
            // of AppText. For example, a title value of 32 arrives as 4.
            TextViews.AppText(title, titleStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, (dirty shr 3) and 0xe, 1020)
            if (showLink) {
                composer.Z(110545185)
                val linkStyle = (composer.l(typographyLocal) as z0.pc).k
                val linkColor = AppColors.linkColor
                val clipped = c.a_2.v(usedModifier, q0.f_2.b(AppHelpers.scaledDp(2, composer)))
                // The value 2048 in 0x1c00 means onClick's slot reported a change, so the cached
                // handler is rebuilt to call the new lambda.
                val onClickChanged = (dirty and 0x1c00) == 2048
                var clickHandler = composer.N()
                if (onClickChanged || clickHandler === c1.m_2.a) {
                    clickHandler = { onClick() }
                    composer.k0(clickHandler)
                }
                // (dirty shr 6) and 0xe passes subtitle's slot (bits 7-9) as AppText's first slot.
                // 0xc00 adds a fixed value for a later slot.
                TextViews.AppText(
                    subtitle, linkStyle,
                    androidx.compose.foundation.d_2.b(clipped, null, clickHandler as () -> Unit, 7),
                    linkColor, null, 0, 0L, 0, 0, 0, composer, ((dirty shr 6) and 0xe) or 0xc00, 1008
                )
            } else {
                composer.Z(109348802)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
            // The restart lambda reuses usedModifier, so it must be assigned on both branches.
            usedModifier = modifier
        }
        // changed or 1 sets bit 0, which is passed as the first argument of composer.Q on the
        // restart.
        val scope = composer.u()
        if (scope != null) {
            // Re-invokes this composable when its scope recomposes.
            scope.d = { restartComposer: Composer, _: Int ->
                renderOfferCard(usedModifier, title, subtitle, onClick, showLink, restartComposer, changed or 1, defaults)
            }
        }
    }
}
