/*
 * Builds four Compose widgets (a troubleshoot card, a device list, a value-added item tile and a
 * settings card) and exposes two helpers that pass straight through to crypto and security code.
 * Each widget function packs its arguments into a dirty bit mask. It then takes either the
 * building branch or the composer.T() branch, and ends by storing a lambda on composer.u() that
 * calls the same function again with changed or 1. Where a click wrapper is built, it is passed to
 * composer.k0 only when an argument bit or the c1.m_2.a object returned by composer.N() calls for
 * a new one.
 */
package app.remote

import layout.LayoutWeightElement
import navigation.dto.OTPDataForDetailsScreen
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.unit.dp
import c1.m0_2
import com.telmetec.R
import i0.k1_2
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import kotlin.coroutines.EmptyCoroutineContext
import app.sync.CheckoutViewModel
import lq.IdentityHeader
import app.ads.vo0
import app.util4.c5_2
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

abstract class MiscUtils {

    companion object{
        /** The request key material: [app.crypto.CryptoUtil.wrapWithSeparators] (its hidden separator is a setting). */
        @JvmStatic
        fun wrapWithSeparators(verdict: String): String = app.crypto.CryptoUtil.wrapWithSeparators(verdict)

        @JvmStatic
        fun troubleshootSection(onTroubleShootClick: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(488996875)
            // A true composer.j check sets 4 and a false one sets 2, and changed is OR-ed in; with
            // changed = 0 and a false check, dirty is 2.
            val dirty = (if (composer.j(onTroubleShootClick)) 4 else 2) or changed
            var isBridavex = false
            // With dirty = 2 the masked value is 2, so only composer.T() runs. A true check
            // (masked 0) or a set low bit in changed (masked 3) enters the card-building branch.
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translationUtility = ha.b_2.x(app.language.LocalizedLabels::class.java)
                (translationUtility.value as app.language.LocalizedLabels).getLabel("FNF_SCREEN_lbl_confirm_deletion")
                // Only BridavexTheme switches to the Bridavex strings and icon; every other theme uses
                // the ptcl ones.
                if (c1.c_2.e(app.theme.ThemeState.theme, composer).value == app.theme.AppTheme.BridavexTheme) {
                    isBridavex = true
                }
                // The subtitle key and the icon below follow the same isBridavex flag, so a theme
                // switch changes all three together.
                val troubleshootGenie = (translationUtility.value as app.language.LocalizedLabels).getLabel(
                    if (isBridavex) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help"
                    else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie"
                )
                val troubleshootPhone = (translationUtility.value as app.language.LocalizedLabels).getLabel(
                    if (isBridavex) "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device"
                    else "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device"
                )
                val iconRes = if (isBridavex) R.drawable.bridavex_help else R.drawable.ptcl_help_support
                val colors = k8_2.r(ColorTokens.surface.value.toLong(), composer, 6)
                val border = u7.g_2.d(0.3f, ColorTokens.cardBorder.value.toLong())
                k8_2.d(androidx.compose.foundation.layout.c_2.t(p1.o_2.b), null, colors, k8_2.s(62, 10f), border,
                    k1.h_2.d(330453757, i70.TroubleshootCardContent(troubleshootGenie, troubleshootPhone, isBridavex, onTroubleShootClick, translationUtility, iconRes), composer),
                    composer, 221190, 2)
            } else {
                composer.T()
            }
            // The stored lambda passes changed or 1, so on that call dirty and 3 is never 2 and
            // the card branch is taken even when the handler check is false.
            composer.u()?.d = { c: Composer, _: Int -> troubleshootSection(onTroubleShootClick, c, changed or 1) }
        }

        /**
         * Shows items through i60.DeviceList.row; a null list skips the row and only passes key
         * 1280733936 to composer.Z.
         */
        @JvmStatic
        fun showItemList(changed: Int, composer: Composer, items: List<*>?, onItemClick: CheckoutViewModel) {
            composer.b0(1469423223)
            val dirty = (if (composer.j(items)) 4 else 2) or changed or (if (composer.j(onItemClick)) 32 else 16)
            // Mask 0x13 keeps 1, 2 and 16; it yields 18 when both checks were false (2 or 16) and
            // changed has no low bit, which is the case that reaches composer.T().
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composer.N()
                val empty = c1.m_2.a
                // A scope is made by m0_2.h with EmptyCoroutineContext only when N returned the
                // c1.m_2.a object; otherwise whatever N returned is cast to CoroutineScope.
                if (remembered === empty) {
                    remembered = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(remembered)
                }
                val scope = remembered as kotlinx.coroutines.CoroutineScope
                if (items == null) {
                    composer.Z(1280733936)
                } else {
                    composer.Z(1280733937)
                    // refresh forces a new k60.DeviceClick whenever the scope or onItemClick check
                    // succeeds, even if N returned an existing object.
                    val refresh = composer.j(scope) or composer.j(onItemClick)
                    var onClick = composer.N()
                    if (refresh || onClick === empty) {
                        onClick = k60.DeviceClick(scope, onItemClick, 0)
                        composer.k0(onClick)
                    }
                    i60.DeviceList.row(items, onClick as Function1<*, *>, composer, 0)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            composer.u()?.d = { c: Composer, _: Int -> showItemList(changed or 1, c, items, onItemClick) }
        }

        /**
         * Shows one value-added item as a clickable image with its title; when shouldShowAnimation
         * is true, it adds a second clickable block with an arrow box and a View More label.
         */
        @JvmStatic
        fun showVasItem(item: tr.VasItem, shouldShowAnimation: Boolean, translations: app.language.LocalizedLabels, onItem1ClickF: Function1<*, *>?, viewMoreClick: Function0<*>, composer: Composer, changed: Int) {
            composer.b0(2006848217)
            // The five arguments take bit pairs 4/2, 32/16, 256/128, 2048/1024 and 16384/8192, so
            // each can be tested later with its own mask.
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.i(shouldShowAnimation)) 32 else 16) or
                    (if (composer.j(translations)) 256 else 128) or (if (composer.j(onItem1ClickF)) 2048 else 1024) or
                    (if (composer.j(viewMoreClick)) 16384 else 8192)
            // 0x2493 is 1 + 2 + 16 + 128 + 1024 + 8192, and 9362 is that sum minus 1, so the
            // masked value is 9362 when every check chose its lower value and changed has no low
            // bit.
            if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
                val title = item.title
                val painter = ra.d_2.x(item.imageUrl, 0, composer, 0, 6)
                val imageWidth = c5_2.t(70, composer)
                val base = p1.o_2.b
                val itemSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(base, imageWidth),
                    c5_2.t(103, composer))
                // 0xe keeps 2, 4 and 8, so itemChanged is true when the item check gave 4 and
                // changed adds neither 2 nor 8.
                val itemChanged = (dirty and 0xe) == 4
                var onItemClick = composer.N()
                val empty = c1.m_2.a
                // 0x1c00 keeps 1024, 2048 and 4096, so nb0.ItemClick is rebuilt when the item or
                // onItem1ClickF check succeeded, or when N returned the sentinel.
                if (itemChanged || (dirty and 0x1c00) == 2048 || onItemClick === empty) {
                    onItemClick = nb0.ItemClick(onItem1ClickF, item, 0)
                    composer.k0(onItemClick)
                }
                // R8 dropped ZIndexElement's argument as constant: every zIndex of the app is 1f.
                val itemModifier = androidx.compose.foundation.layout.b_2.o(components.customClickable(itemSize, onItemClick as Function0<*>, composer),
                    c5_2.t(12, composer), 0.0f, 0.0f, 0.0f, 14).zIndex(1f)
                val vertical = i0.h_2.c
                val centered = p1.c_2.n
                val columnPolicy = i0.q_2.a(vertical, centered, composer, 48)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, itemModifier)
                val constructor = o2.k_2.b
                // The same sequence runs for each of the three layout nodes: d0, then
                // m(constructor) when composer.O is true or n0 otherwise, then policy, locals,
                // hash and modifier with the o2.k_2 setters.
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                // Unlike the policy, locals and modifier, the hash goes through unnamed.d_2.x only
                // when composer.O is true or N differs from hash.
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                // A null title gives an empty image description and an empty label rather than a
                // null.
                val description = title ?: ""
                val imageModifier = c.a_2.v(base, q0.f_2.b(c5_2.t(12, composer)))
                val emptyText = ""
                yp.c_2.f(painter, description, androidx.compose.foundation.layout.c_2.n(imageModifier, c5_2.t(65, composer)),
                    null, null, 0.0f, null, composer, 0, 120)
                jd.b_2.m(8, composer, 6)
                val label = title ?: ""
                val typography = qc_2.a
                // The View More label below repeats these style arguments, and both labels use
                // level3, the surface colour token.
                val labelStyle = z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213)
                val level3 = ColorTokens.surface.value.toLong()
                ud0.c_2.g(label, labelStyle, null, level3, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                composer.q(true)
                // Each branch hands its own key to composer.Z, and both reach composer.q(false)
                // afterwards.
                if (shouldShowAnimation) {
                    composer.Z(72080516)
                    val arrowHeight = c5_2.t(63, composer)
                    val arrowWidth = c5_2.t(70, composer)
                    val viewMoreSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(base,
                        c5_2.t(90, composer)), c5_2.t(100, composer))
                    // 0xe000 keeps 8192, 16384 and 32768, so viewMoreChanged is true when the
                    // viewMoreClick check gave 16384 and changed adds neither 8192 nor 32768.
                    val viewMoreChanged = (dirty and 0xe000) == 16384
                    var onViewMore = composer.N()
                    if (viewMoreChanged || onViewMore === empty) {
                        onViewMore = clickwrappers.ClickActions(viewMoreClick, 23)
                        composer.k0(onViewMore)
                    }
                    val viewMoreModifier = androidx.compose.foundation.layout.b_2.o(components.customClickable(viewMoreSize, onViewMore as Function0<*>, composer),
                        c5_2.t(12, composer), 0.0f, 0.0f, 0.0f, 14).zIndex(1f)
                    val viewMorePolicy = i0.q_2.a(vertical, centered, composer, 48)
                    val viewMoreHash = composer.P
                    val viewMoreLocals = composer.n()
                    val viewMoreMaterialized = p1.a_2.c(composer, viewMoreModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, viewMorePolicy, setMeasurePolicy)
                    c1.c_2.q(composer, viewMoreLocals, setLocals)
                    if (composer.O || composer.N() != viewMoreHash) {
                        unnamed.d_2.x(viewMoreHash, composer, viewMoreHash, setHash)
                    }
                    c1.c_2.q(composer, viewMoreMaterialized, setModifier)
                    // The arrow box nests inside the View More block; it is built from arrowWidth
                    // 70, arrowHeight 63, level3 and Color.j, and holds one arrow image.
                    val arrowBoxModifier = vo0.r(10, composer,
                        sa.f_2.m(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(base,
                            arrowWidth), arrowHeight), c5_2.t(1, composer), level3, q0.f_2.b(c5_2.t(10, composer))), Color.j)
                    val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = p1.a_2.c(composer, arrowBoxModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, boxLocals, setLocals)
                    if (composer.O || composer.N() != boxHash) {
                        unnamed.d_2.x(boxHash, composer, boxHash, setHash)
                    }
                    c1.c_2.q(composer, boxMaterialized, setModifier)
                    val arrowPainter = yp.c_2.G(R.drawable.rigth_white_arrow_icon, composer, 0)
                    val arrowDescription = title ?: emptyText
                    val center = p1.c_2.e
                    yp.c_2.f(arrowPainter, arrowDescription,
                        yp.c_2.F(androidx.compose.foundation.layout.c_2.n(c.a_2.v(androidx.compose.foundation.layout.a_2.a.a(base,
                            center), q0.f_2.b(c5_2.t(12, composer))), c5_2.t(20, composer))), null, null, 0.0f, null, composer, 0, 120)
                    composer.q(true)
                    jd.b_2.m(8, composer, 6)
                    // The View More key is the same whatever the active theme.
                    ud0.c_2.g(translations.getLabel("VAS_BRIDAVEX_SCREEN_lbl_View_More"),
                        z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213), null,
                        level3, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    composer.q(true)
                } else {
                    composer.Z(68950601)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            // The stored lambda passes changed or 1, so the masked value at the top cannot equal
            // 9362 on that call.
            composer.u()?.d = { c: Composer, _: Int -> showVasItem(item, shouldShowAnimation, translations, onItem1ClickF, viewMoreClick, c, changed or 1) }
        }

        /**
         * Shows one settings card with colours from ColorTokens; its content comes from c50.d_2,
         * built from imageUrl, onItemClick, id, title and shouldShowAnimation with the constant 4.
         */
        @JvmStatic
        fun settingsItem(id: String?, title: String?, shouldShowAnimation: Boolean, imageUrl: String?, onItemClick: Function0<*>, composer: Composer, changed: Int) {
            composer.b0(-1007537183)
            // id, title, shouldShowAnimation and onItemClick take bit pairs 4/2, 32/16, 256/128
            // and 16384/8192, and the same 0x2493 mask as showVasItem is tested below.
            val dirty = changed or (if (composer.h(id)) 4 else 2) or (if (composer.h(title)) 32 else 16) or
                    (if (composer.i(shouldShowAnimation)) 256 else 128) or (if (composer.j(onItemClick)) 16384 else 8192)
            if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
                val colors = k8_2.r(ColorTokens.cardBackground.value.toLong(), composer, 6)
                val border = u7.g_2.d(0.3f, ColorTokens.border.value.toLong())
                val minHeight = c5_2.t(66, composer)
                // The minimum height is the value from c5_2.t(66, composer), read through .dp
                // before it reaches defaultMinSize.
                k8_2.d(p1.o_2.b.defaultMinSize(minHeight = minHeight.dp), null, colors, k8_2.s(62, c5_2.t(2, composer)),
                    border, k1.h_2.d(-1578669137, c50.d_2(imageUrl, onItemClick, id, title, shouldShowAnimation, 4), composer), composer, 221184, 2)
            } else {
                composer.T()
            }
            composer.u()?.d = { c: Composer, _: Int -> settingsItem(id, title, shouldShowAnimation, imageUrl, onItemClick, c, changed or 1) }
        }

        /** The app's RSA public key: [app.security.loadPublicKey]. */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun loadPublicKey(): PublicKey = app.security.loadPublicKey()
    }
}
