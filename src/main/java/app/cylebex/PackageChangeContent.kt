@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import p1.c
import checks.ApplierChecks
import confirm.ConfirmPackageAction
import dimens.Dimens
import i0.k1_2
import localization.Localizer
import rows.PackageRows
import spacing.Spacers
import theme.AppColors
import unnamed.ButtonCaption
import unnamed.ComposeOutlines
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import w1.*
import z2.*
import app.forms.AppText
import components.AppButton
// The names the content gives its slots, pointed at the tree's classes: the view model is the exclusive offers' (its
// Confirm is RewardTask mode 2, SubmitRequestLambda over OfferTypeViewModel), a package is the offer OfferDetailsPanel
// hands in, the profile the account's usage answer that names its package, Cancel the sheet's ScopedClickAction.
import app.offers4.OfferTypeViewModel as PackageChangeViewModel
import ixsavex.response.OfferInnerResponseItem as PackageDetails
import dto.RemainingUsageResponse as ProfileData
import dto.RemainingUsageResponse as AccountProfile
import app.cylebex.ScopedClickAction as CancelPackageAction
import androidx.compose.runtime.Composer

/**
 * PackagesScreenContent2's kind 0 (the package change content, OfferDetailsSheetContent: the fixed-line package
 * upgrade's confirm sheet), moved whole: that file's other kinds stay out of the build (README "Files not in the
 * build") and its kind 0 forwards here. The slots arrive as the class held them.
 */
object PackageChangeContent {

    /**
     * Package change screen. It shows a title block, two cards for the current and new package
     * joined by an arrow, and cancel and confirm buttons. All six slots are nullable here. A null
     * profile or package falls back to an empty name and no offer rows, and a null navController,
     * snackbarHost or viewModel is passed to the actions as is.
     */
    @JvmStatic
    fun packageChangeContent(strings: Any?, state: Any?, current: Any?, next: Any?, repo: Any?, vm: Any?, extra: Any?,
            composerArg: Any?, changedArg: Any?): Any {
        val profile = state as ProfileData?
        val currentPackage = current as PackageDetails?
        val newPackage = next as PackageDetails?
        val navController = repo as kotlinx.coroutines.CoroutineScope?
        val snackbarHost = vm as SheetState?
        val viewModel = extra as PackageChangeViewModel?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The low two bits of changed decide the second argument. For example, changed = 6 gives 6
        // and 3 = 2, so false, while changed = 7 gives 3, so true. When the call returns false,
        // only composer.T() runs and nothing below is built.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val modifier = p1.o_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val top = i0.h_2.c
            val centerX = p1.c_2.n
            val rootPolicy = i0.q_2.a(top, centerX, composer, 48)
            val rootHash = composer.P
            val rootLocals = composer.n()
            val rootNode = p1.a_2.c(composer, fillWidth)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, rootPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rootLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rootHash) {
                ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rootNode, setModifier)
            val headerModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    Dimens.scaledDp(25, composer), 0.0f, 2)
            val headerPolicy = i0.q_2.a(top, centerX, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerPolicy, setPolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                ComposeOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(30, composer)))
            val labels = strings
            // Title and subtitle are looked up in the Localizer behind strings on every pass,
            // using the keys exactly as written.
            val title = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_pakages")
            val typography = qc_2.a
            AppText(title, (composer.l(typography) as pc).e, null, AppColors.headingText, null, 0, 0L, 0, 0, 0,
                    composer, 3072, 1012)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(8, composer)))
            val subtitle = (labels.value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_update_pakage")
            val subtitleStyle = (composer.l(typography) as pc).l
            val subtitleColor = AppColors.bodyText
            AppText(subtitle, subtitleStyle, androidx.compose.foundation.layout.b_2.m(modifier,
                    Dimens.scaledDp(10, composer), 0.0f, 2), subtitleColor, null, 0, Dimens.scaledSp(15, composer), 0, 0, 0,
                    composer, 3072, 944)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(20, composer)))
            // Pairs with the header column opened above. The cards row that follows is placed
            // after the header rather than inside it.
            composer.q(true)
            val cardsRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    Dimens.scaledDp(17, composer), 0.0f, 2)
            val spaceBetween = i0.h_2.g
            val centerY = p1.c_2.k
            val cardsRowPolicy = k1_2.a(spaceBetween, centerY, composer, 54)
            val cardsRowHash = composer.P
            val cardsRowLocals = composer.n()
            val cardsRowNode = p1.a_2.c(composer, cardsRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, cardsRowPolicy, setPolicy)
            c1.c_2.q(composer, cardsRowLocals, setLocals)
            if (composer.O || composer.N() != cardsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(cardsRowHash, composer, cardsRowHash, setHash)
            }
            c1.c_2.q(composer, cardsRowNode, setModifier)
            // cornerRadius feeds the clip, the shadow and the fill shape of both cards, so all
            // corners change together.
            val cornerRadius = 10f
            val cardSize = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                    q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer))
            // The new card reuses this shadowElevation together with the same size and radius
            // calls. Both card modifiers have to be edited together to keep the cards matching.
            val shadowElevation = 0.1.toFloat()
            val currentCardColor = AppColors.currentPackageCard
            val currentCardModifier = androidx.compose.foundation.a_2.b(sa.f_2.m(cardSize, shadowElevation, currentCardColor,
                    q0.f_2.b(cornerRadius)), currentCardColor, w1.h0_2.a)
            val topStart = p1.c_2.a
            val currentBoxPolicy = i0.m_2.d(topStart, false)
            val currentBoxHash = composer.P
            val currentBoxLocals = composer.n()
            val currentBoxNode = p1.a_2.c(composer, currentCardModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentBoxPolicy, setPolicy)
            c1.c_2.q(composer, currentBoxLocals, setLocals)
            if (composer.O || composer.N() != currentBoxHash) {
                ComposeOutlines.updateCompositeKeyHash(currentBoxHash, composer, currentBoxHash, setHash)
            }
            c1.c_2.q(composer, currentBoxNode, setModifier)
            val verticalPadding = Dimens.scaledDp(12, composer)
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer), verticalPadding)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val center = p1.c_2.e
            val currentColumnModifier = boxScope.a(paddedModifier, center)
            val currentColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
            val currentColumnHash = composer.P
            val currentColumnLocals = composer.n()
            val currentColumnNode = p1.a_2.c(composer, currentColumnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentColumnPolicy, setPolicy)
            c1.c_2.q(composer, currentColumnLocals, o2.k_2.e())
            val currentColumnSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != currentColumnHash) {
                ComposeOutlines.updateCompositeKeyHash(currentColumnHash, composer, currentColumnHash, currentColumnSetHash)
            }
            c1.c_2.q(composer, currentColumnNode, o2.k_2.d())
            // "Current Package" and "New Package" are fixed text, not read from the Localizer like
            // the other labels.
            AppText("Current Package",
                    z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
            spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
            // newName stays empty unless newPackage and its name are both present. It is filled
            // only once the new card is being drawn.
            var newName = ""
            // Prefer the package name from the profile, fall back to the current package details.
            var currentName = profile?.packageName ?: ""
            // An empty profile name counts as missing, not only a null one. If the current package
            // or its name is also null, the card shows an empty string.
            if (currentName.length == 0) {
                if (currentPackage != null) {
                    currentName = currentPackage.name ?: ""
                } else {
                    currentName = ""
                }
            }
            AppText(currentName,
                    z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
            val currentOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
            val currentOffersHash = c1.c_2.j(composer)
            val currentOffersLocals = composer.z()
            val currentOffersNode = p1.a_2.c(composer, modifier)
            val currentOffersFactory = o2.k_2.a()
            // Nodes below are created only when isUiApplier accepts composer.y(). For any other
            // value, c1.c_2.k() runs and a NullPointerException is thrown before this column is
            // added.
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(currentOffersFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentOffersPolicy, o2.k_2.c())
            c1.c_2.q(composer, currentOffersLocals, o2.k_2.e())
            val currentOffersSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != currentOffersHash) {
                ComposeOutlines.updateCompositeKeyHash(currentOffersHash, composer, currentOffersHash, currentOffersSetHash)
            }
            c1.c_2.q(composer, currentOffersNode, o2.k_2.d())
            // One row per non-empty offer of the current package.
            if (currentPackage != null && !currentPackage.offers?.voiceOffer.isNullOrEmpty()) {
                // Each shown row gets its own number and every skipped row shares -974286710. A
                // new offer type needs a fresh number for its shown case, and the order of these
                // blocks is the order on screen.
                composer.Z(-965600262)
                // A row is skipped when the package, its offers or the string is null, or when the
                // string is empty. A string of spaces still gets a row. The offer text is passed
                // as both the first and the third argument.
                val offer = currentPackage.offers?.voiceOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.internetOffer.isNullOrEmpty()) {
                // The internet and internetExtra rows share the wifi_offfers icon.
                composer.Z(-965117933)
                val offer = currentPackage.offers?.internetOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                composer.Z(-964643137)
                val offer = currentPackage.offers?.internetExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.tvOffer.isNullOrEmpty()) {
                // The tv and tvExtra rows share the tv_offers icon.
                composer.Z(-964174882)
                val offer = currentPackage.offers?.tvOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                composer.Z(-963721755)
                val offer = currentPackage.offers?.tvExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                composer.Z(-963252198)
                val offer = currentPackage.offers?.voiceExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.callsOffer.isNullOrEmpty()) {
                composer.Z(-962776100)
                val offer = currentPackage.offers?.callsOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                composer.Z(-962285835)
                val offer = currentPackage.offers?.callsExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.otherOffer.isNullOrEmpty()) {
                // otherOffer has no icon of its own and uses call_offers, like the voice and calls
                // rows.
                composer.Z(-961804963)
                val offer = currentPackage.offers?.otherOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-974286710)
                composer.t()
            }
            // These three calls pair with the three nodes opened since the current card began: the
            // offers column, the card column and the card box. The arrow and the new card that
            // follow are therefore siblings inside the cards row, not children of the current
            // card.
            composer.s()
            composer.s()
            composer.s()
            // The arrow between the two cards gets an empty string as its description.
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.green_double_arrow, composer, 0), "",
                    androidx.compose.foundation.layout.c_2.r(yp.c_2.F(androidx.compose.foundation.layout.c_2.f(modifier,
                    Dimens.scaledDp(14, composer))), Dimens.scaledDp(18, composer)), null, null, 0.0f, null, composer, 48, 120)
            // Built like the current card, but with AppColors.newPackageCard and
            // androidx.compose.foundation.a_2.c as the outer call. The size, radius and shadow
            // values must stay in step with currentCardModifier.
            val newCardModifier = androidx.compose.foundation.a_2.c(sa.f_2.m(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                    q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer)), shadowElevation, AppColors.newPackageCard,
                    q0.f_2.b(cornerRadius)), AppColors.newPackageCard)
            val newBoxPolicy = i0.m_2.d(topStart, false)
            val newBoxHash = c1.c_2.j(composer)
            val newBoxLocals = composer.z()
            val newBoxNode = p1.a_2.c(composer, newCardModifier)
            val newBoxFactory = o2.k_2.a()
            // Same applier check as for the offers column: any other applier throws before the new
            // card box is added.
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newBoxFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newBoxPolicy, o2.k_2.c())
            c1.c_2.q(composer, newBoxLocals, o2.k_2.e())
            val newBoxSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newBoxHash) {
                ComposeOutlines.updateCompositeKeyHash(newBoxHash, composer, newBoxHash, newBoxSetHash)
            }
            c1.c_2.q(composer, newBoxNode, o2.k_2.d())
            val newVerticalPadding = Dimens.scaledDp(12, composer)
            val newColumnModifier = boxScope.a(androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer),
                    newVerticalPadding), center)
            val newColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
            val newColumnHash = c1.c_2.j(composer)
            val newColumnLocals = composer.z()
            val newColumnNode = p1.a_2.c(composer, newColumnModifier)
            val newColumnFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newColumnFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newColumnPolicy, o2.k_2.c())
            c1.c_2.q(composer, newColumnLocals, o2.k_2.e())
            val newColumnSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newColumnHash) {
                ComposeOutlines.updateCompositeKeyHash(newColumnHash, composer, newColumnHash, newColumnSetHash)
            }
            c1.c_2.q(composer, newColumnNode, o2.k_2.d())
            AppText("New Package",
                    z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
            spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
            // A null newPackage or a null name leaves the card with an empty title while its offer
            // rows are all skipped.
            if (newPackage != null) {
                val name = newPackage.name
                if (name != null) {
                    newName = name
                }
            }
            AppText(newName,
                    z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
            val newOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
            val newOffersHash = c1.c_2.j(composer)
            val newOffersLocals = composer.z()
            val newOffersNode = p1.a_2.c(composer, modifier)
            val newOffersFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newOffersFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newOffersPolicy, o2.k_2.c())
            c1.c_2.q(composer, newOffersLocals, o2.k_2.e())
            val newOffersSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newOffersHash) {
                ComposeOutlines.updateCompositeKeyHash(newOffersHash, composer, newOffersHash, newOffersSetHash)
            }
            c1.c_2.q(composer, newOffersNode, o2.k_2.d())
            // One row per non-empty offer of the new package.
            if (newPackage != null && !newPackage.offers?.voiceOffer.isNullOrEmpty()) {
                composer.Z(-981279792)
                val offer = newPackage.offers?.voiceOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.internetOffer.isNullOrEmpty()) {
                composer.Z(-980795479)
                val offer = newPackage.offers?.internetOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                composer.Z(-980318699)
                val offer = newPackage.offers?.internetExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.tvOffer.isNullOrEmpty()) {
                composer.Z(-979848460)
                val offer = newPackage.offers?.tvOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                composer.Z(-979393349)
                val offer = newPackage.offers?.tvExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                composer.Z(-978921808)
                val offer = newPackage.offers?.voiceExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.callsOffer.isNullOrEmpty()) {
                composer.Z(-978443726)
                val offer = newPackage.offers?.callsOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                composer.Z(-977951477)
                val offer = newPackage.offers?.callsExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.otherOffer.isNullOrEmpty()) {
                composer.Z(-977468621)
                val offer = newPackage.offers?.otherOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                composer.t()
            } else {
                composer.Z(-996738655)
                composer.t()
            }
            // These four calls pair with the new offers column, the new card column, the new card
            // box and finally the cards row. The buttons row below therefore sits directly in the
            // root column.
            composer.s()
            composer.s()
            composer.s()
            composer.s()
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(25, composer)))
            val buttonsRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.scaledDp(17, composer), 0.0f, 2)
            val buttonsRowPolicy = k1_2.a(i0.h_2.a, centerY, composer, 48)
            val buttonsRowHash = c1.c_2.j(composer)
            val buttonsRowLocals = composer.z()
            val buttonsRowNode = p1.a_2.c(composer, buttonsRowModifier)
            val buttonsRowFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(buttonsRowFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonsRowPolicy, o2.k_2.c())
            c1.c_2.q(composer, buttonsRowLocals, o2.k_2.e())
            val buttonsRowSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != buttonsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsRowHash, composer, buttonsRowHash, buttonsRowSetHash)
            }
            c1.c_2.q(composer, buttonsRowNode, o2.k_2.d())
            val cancelModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), 0.0f, 0.0f, Dimens.scaledDp(5, composer), 0.0f, 11)
            val cancelText = (labels.value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_cancel")
            val cancelColor = AppColors.cancelButton
            // The cancel action is rebuilt when navController, snackbarHost or viewModel reports a
            // change, or when the slot still holds empty. Otherwise the instance from the earlier
            // pass is reused, along with the values it captured.
            val cancelDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel)
            var cancelAction = composer.N()
            val empty = c1.m_2.a
            if (cancelDepsChanged || cancelAction === empty) {
                cancelAction = CancelPackageAction(navController, snackbarHost, viewModel, 2)
                composer.k0(cancelAction)
            }
            AppButton(cancelModifier, cancelText, cancelAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, cancelColor, 0L, 0L, 0L,
                    k1.h_2.d(1730580271, ButtonCaption(labels, 26), composer), composer, 0, 196656, 30712)
            val confirmModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), Dimens.scaledDp(5, composer), 0.0f, 0.0f, 0.0f, 14)
            val confirmText = (labels.value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_confirm")
            // Confirm also keys on newPackage, so the action always carries the package shown on
            // the new card. Without that key, a cached action could confirm the previous package
            // after the selection changes.
            val confirmDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel) or
                    composer.j(newPackage)
            var confirmAction = composer.N()
            if (confirmDepsChanged || confirmAction === empty) {
                val action = ConfirmPackageAction(navController, snackbarHost, viewModel, newPackage, 2)
                composer.k0(action)
                confirmAction = action
            }
            AppButton(confirmModifier, confirmText, confirmAction as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(-1713252072, ButtonCaption(labels, 25), composer), composer, 0, 196608, 32760)
            // Pairs with the buttons row. The call after the bottom spacer pairs with the root
            // column, so the 40-unit bottom space is the root's last child.
            composer.s()
            Spacers.bottomSpace(40, composer, 6)
            composer.s()
        } else {
            composer.T()
        }
        return Unit
    }
}
