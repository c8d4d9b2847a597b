/*
 * Emits a Compose column with a check image, the title, a localized package label, up to three
 * conditional price rows built from the selected plan and the sale price, dividers, and two action
 * buttons. The class is a Function3 over ColumnScope, Composer and flags, so a caller passes an
 * instance as column content; all texts and callbacks come from its constructor properties. The
 * column and each row open a layout node with the same steps, using the setter values fetched once
 * for the column, and each node is closed by composer.q(true). The body runs only when composer.Q
 * accepts the flags; otherwise composer.T() is the only call made.
 */
package app.renretix

import layout.LayoutWeightElement
import c1.m_2
import androidx.compose.runtime.Composer
import app.ui.screens2.CallbackLauncher
import app.cylebex.ActionLauncher
import kotlinx.coroutines.CoroutineScope
import i0.k1_2
import i0.q_2
import androidx.compose.foundation.layout.ColumnScope
import spacing.AppUtils
import kotlin.Lazy
import kotlin.Unit
import app.theme.ColorTokens
import app.rewards.model.o_2
import app.language.LocalizedLabels
import app.forms.TextComposables
import app.util4.AppHelpers
import app.checkout.model.ConnectionSelectedOffer
import z0.j0_2
import z0.k8_2
import z2.m0_2
import c1.*
import w1.*
import z2.*
import z0.e
import z0.f
import z0.k
import z0.l
import androidx.compose.ui.graphics.Color

/**
 * Every property is read during invoke and none is changed. strings is cast to LocalizedLabels at
 * use, so a lazy value of another type fails with a ClassCastException. viewModel and onSelect
 * feed the primary launcher, and viewModel and onSecondaryClick feed the secondary one. label
 * prefixes the add-on name, and saleLabel sits beside the sale price.
 */
class PackageSheetContent2(
    val title: String,
    val plan: ConnectionSelectedOffer,
    val salePrice: String?,
    val note: String?,
    val primaryLabel: String,
    val viewModel: CoroutineScope,
    val onSelect: Function1<Boolean, Unit>,
    val secondaryLabel: String,
    val onSecondaryClick: Function0<Unit>,
    val strings: Lazy<*>,
    val label: String,
    val saleLabel: String
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * flags is tested in two ways. Bit 0 is passed alone, and the masked pair 0x11 is compared
     * with 16. For example, flags 16 gives 0 and false, flags 17 gives 1 and true, and flags 0
     * gives 0 and true.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
            // This one base value starts every modifier chain below and is also passed as is to
            // the price texts.
            val modifier = o_2.b
            // The c_2.d(modifier, 1.0f) wrapper used here is repeated for the rows, the full-row
            // texts and the dividers; only the column adds b_2.m with a scaled 17.
            val columnModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                AppHelpers.scaledDp(17, composer), 0.0f, 2
            )

            // Column layout node
            val columnPolicy = q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
            // The key hash, locals and node modifier are read before composer.d0() so they can be
            // written into the node after it is opened. The three rows repeat these steps and
            // reuse nodeConstructor and the o2.k_2 setters fetched in this block, so those values
            // must stay defined before the rows.
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
            val nodeConstructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setKeyHash = o2.k_2.g
            // The key hash is written on the composer.O branch, or when the value read from
            // composer.N() no longer equals columnKeyHash; otherwise the write is skipped.
            if (composer.O || composer.N() != columnKeyHash) {
                unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNodeModifier, setModifier)

            AppUtils.Spacer(null, 0, 20, composer, 384, 3)

            // Image
            yp.c_2.f(
                yp.c_2.G(com.telmetec.R.drawable.green_arrow_check, composer, 0), "",
                androidx.compose.foundation.layout.c_2.n(modifier, AppHelpers.scaledDp(50, composer)),
                null, m2.j_2.g, 0.0f, null, composer, 24624, 104
            )

            AppUtils.Spacer(null, 0, 18, composer, 384, 3)

            // Title text
            val titleStyle = m0_2.a(
                k8_2.z(composer).e, 0L, AppHelpers.scaledSp(18, composer), null, null, 0L, 0, 0L, null, 16777213
            )
            // titleStyle copies k8_2.z(composer).e with a scaled size of 18, and the title is
            // shown as passed.
            TextComposables.Text(title, titleStyle, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)

            AppUtils.Spacer(null, 0, 18, composer, 384, 3)

            // "Monthly package selected" label
            TextComposables.Text(
                (strings.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_lbl_monthly_package_selected"),
                k8_2.z(composer).f, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
            )

            AppUtils.Spacer(null, 0, 10, composer, 384, 3)

            // Either offer may be null, and each row below tests only its own offer, so any mix of
            // rows can appear.
            val connectionOffer = plan.connectionSelectedOffer
            val addOnOffer = plan.addOnlSelectedOffer
            val centerVertically = p1.c_2.k

            // Connection package price row
            val connectionPrice = connectionOffer?.price
            // The row needs a non-null, non-empty price. An empty string hides it, but a price of
            // " " still shows, while the sale row below hides blank values.
            if (connectionPrice != null && connectionPrice.length != 0) {
                // Each branch calls composer.Z with its own integer before its content, and
                // composer.q(false) after the if closes either branch.
                composer.Z(-153591755)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowNodeModifier, setModifier)

                // A missing prefix or name becomes "" and does not hide the row.
                val connectionPrefix = connectionOffer?.attributes?.prefix ?: ""
                val connectionName = connectionOffer?.name ?: ""
                val nameJoined = j0_2.b(connectionPrefix, " ", connectionName)

                TextComposables.Text(
                    nameJoined, k8_2.z(composer).k, modifier,
                    0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                )

                AppUtils.Spacer(null, 10, 0, composer, 48, 5)

                // price is known to be non-null here, so a price of "1500" is shown as "Rs. 1500".
                val priceText = "Rs. ${connectionOffer?.price ?: ""}"
                TextComposables.Text(
                    priceText, k8_2.z(composer).k, modifier,
                    0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                )
                // This closes the row node. The spacer after it still lies inside the conditional
                // branch, so it is left out when the row is hidden.
                composer.q(true)
                AppUtils.Spacer(null, 0, 8, composer, 384, 3)
            } else {
                composer.Z(-158535790)
            }
            composer.q(false)

            // AddOn Price Row
            val addOnPrice = addOnOffer?.price
            // The add-on uses the same non-empty test. Both branches draw a divider and a 14
            // spacer, so the divider below the price rows appears whether or not an add-on exists.
            if (addOnPrice != null && addOnPrice.length != 0) {
                composer.Z(-152347880)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowNodeModifier, setModifier)

                val addOnName = addOnOffer?.name ?: ""
                // The add-on name is prefixed by the label property, not by the offer's own
                // attributes as the connection row does.
                val addOnLabel = j0_2.b(label, " ", addOnName)
                val addOnStyle = k8_2.z(composer).k
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }

                // A weight of 1 with fill true lets the add-on name take the free row space, while
                // the price text next to it keeps the base modifier.
                TextComposables.Text(
                    addOnLabel, addOnStyle, LayoutWeightElement(1.0f, true),
                    0L, null, 5, 0L, 0, 0, 0, composer, 0, 984
                )

                AppUtils.Spacer(null, 10, 0, composer, 48, 5)

                val addOnPriceText = "Rs. ${addOnOffer?.price ?: ""}"
                TextComposables.Text(
                    addOnPriceText, k8_2.z(composer).k, modifier,
                    0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                )
                composer.q(true)
                AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                k8_2.i(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, ColorTokens.dividerColor,
                    composer, 438, 0
                )
                AppUtils.Spacer(null, 0, 14, composer, 384, 3)
                composer.q(false)
            } else {
                composer.Z(-151016523)
                k8_2.i(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, ColorTokens.dividerColor,
                    composer, 438, 0
                )
                AppUtils.Spacer(null, 0, 14, composer, 384, 3)
                composer.q(false)
            }

            // Sale price row
            if (salePrice != null && !salePrice.isBlank()) {
                // The sale row needs salePrice to be non-null and not blank. For example, "  "
                // hides it together with the note and divider that belong to it.
                composer.Z(-150624559)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowNodeModifier, setModifier)

                val saleStyle = k8_2.z(composer).f
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = LayoutWeightElement(1.0f, true)
                // The one accent colour is applied to both saleLabel and the price text, which is
                // why their flag arguments differ from those of the other rows.
                val saleColor = ColorTokens.accentTextColor
                TextComposables.Text(
                    saleLabel, saleStyle, weightModifier,
                    saleColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                )
                AppUtils.Spacer(null, 10, 0, composer, 48, 5)
                // salePrice is shown without trimming, so "999" becomes "Rs. 999".
                val discountText = "Rs. $salePrice"
                TextComposables.Text(
                    discountText, k8_2.z(composer).f, modifier,
                    saleColor, null, 5, 0L, 0, 0, 0, composer, 3456, 976
                )
                composer.q(true)
                AppUtils.Spacer(null, 0, 4, composer, 384, 3)
                // note is drawn only inside the sale branch, below the row, so it never appears
                // without a sale price.
                TextComposables.Text(
                    note, k8_2.z(composer).l, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    0L, null, 5, 0L, 0, 0, 0, composer, 384, 984
                )

                AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                k8_2.i(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1, ColorTokens.dividerColor,
                    composer, 438, 0
                )
            } else {
                composer.Z(-158535790)
            }
            composer.q(false)

            AppUtils.Spacer(null, 0, 18, composer, 384, 3)

            // Primary button
            val primaryModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val primaryColor = Color.j
            // The click handler is kept across recompositions. A new CallbackLauncher is built
            // only when a check on viewModel or onSelect reports a change, or when the stored
            // value is m_2.a.
            val primaryChanged = composer.j(viewModel) or composer.h(onSelect)
            // The launchers capture viewModel and onSelect, so a launcher kept after either one
            // changed would call a stale callback.
            var onPrimaryClick = composer.N()
            val empty = m_2.a
            if (primaryChanged || onPrimaryClick === empty) {
                onPrimaryClick = CallbackLauncher(viewModel, onSelect, 18)
                // The new launcher is handed to composer.k0, which makes it the value the next
                // pass reads back with composer.N().
                composer.k0(onPrimaryClick)
            }
            val primaryContent = k1.h_2.d(-1200334740, LoginResultMapper(primaryLabel, 1), composer)

            // The stored value is cast to Function0, so whatever is kept in that slot must be one,
            // as CallbackLauncher is passed here.
            TextComposables.ActionButton(
                primaryModifier, primaryLabel, onPrimaryClick as Function0<*>, null, null, 0.0f, 0.0f, false,
                null, null, 0L, primaryColor, 0L, 0L, 0L, primaryContent, composer, 6, 196656, 30712
            )

            AppUtils.LoadingIndicator(10, composer, 6)

            // Secondary button
            val secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // The same caching rule applies to the secondary button, and it reuses the empty value
            // read in the primary block.
            val secondaryChanged = composer.j(viewModel) or composer.h(onSecondaryClick)
            var secondaryClick = composer.N()
            if (secondaryChanged || secondaryClick === empty) {
                secondaryClick = ActionLauncher(viewModel, onSecondaryClick, 9)
                composer.k0(secondaryClick)
            }
            val secondaryContent = k1.h_2.d(-1534682987, LoginResultMapper(secondaryLabel, 2), composer)

            // The secondary button passes 0L where the primary passes primaryColor, so only the
            // primary button gets Color.j.
            TextComposables.ActionButton(
                secondaryModifier, secondaryLabel, secondaryClick as Function0<*>, null, null, 0.0f, 0.0f, false,
                null, null, 0L, 0L, 0L, 0L, 0L, secondaryContent, composer, 6, 196608, 32760
            )

            AppUtils.Spacer(null, 0, 30, composer, 384, 3)
            // This closes the column node opened by composer.d0() before the image; every node
            // opened above is closed by its own q(true).
            composer.q(true)
        } else {
            // When composer.Q rejects the flags, composer.T() is the only call and no node is
            // emitted.
            composer.T()
        }
    }
}
