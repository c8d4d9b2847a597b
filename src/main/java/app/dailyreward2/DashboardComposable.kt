/*
 * Builds several screens' Compose content from one Function3 class. Each constructor fixes variant
 * and stores its arguments in the shared Any? fields plus flag. invoke switches on variant, casts
 * the fields back to the types that constructor stored, and emits UI through the Composer passed
 * as its second argument. Variants 3 and 4 go to the private favoriteCard and identityItem
 * methods, variant 0 goes to CollectorCallback, and the rest are inline branches of invoke. Every
 * branch follows one pattern: test the changed flags, then either skipToGroupEnd or open layout
 * nodes (start, set policy, local map, key hash and modifier), emit children and close each node
 * with end(true) in reverse order.
 */
package app.dailyreward2

import analytics.Analytics
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import kotlinx.coroutines.CoroutineScope
import badges.BadgeContent
import callbacks.Callback
import checks.Requirements
import claims.ClaimViewModel
import common.DayCells
import common.Dimens
import components.InputPatterns
import components.Widgets
import contacts.Contact
import dialogs.DialogContent
import favorites.FavoriteActions
import favorites.FavoriteIcons
import favorites.FavoritesViewModel
import filters.FilterState
import forms.FormController
import coil3.compose.AsyncImage
import input.InputOptions
import inputs.InputChangeHandler
import labels.LabelContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues
import layout.RowPolicies
import androidx.compose.foundation.lazy.LazyListState
import localization.Translations
import androidx.compose.material3.LocalContentColor
import material.Dividers
import material.ButtonDefaults
import material.SheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import runtime.compose
import material.Typography
import material.TypographyLocals
import node.NodeOps
import offergrid.OfferGrid
import offerlist.OfferList
import offers.OffersViewModel
import operators.OperatorLogos
import palette.Palette
import paymentactions.ContinueAction
import paymentoptions.PaymentOption
import payments.PaymentViewModel
import phone.NumberFormat
import records.RecordsViewModel
import recordscreen.DialogText
import recordscreen.Sections
import rewards.DailyReward
import runtime.ComposeUtil
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.IntState
import runtime.MutableValue
import saved.SavedEntry
import selection.SelectionHandler
import selectors.OptionSelector
import session.Session
import shapes.Shapes
import sheets.SheetHelpers
import spacing.Spacers
import tabs.TabRowContent
import text.TextStyles
import app.theme.AppTheme
import theme.Colors
import app.theme.ThemeState
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import unnamed.ComposeOutlines
import vas.BrandVasScreen
import vas.PartnerVasScreen
import verification.VerificationState
import verification.VerificationViewModel
import java.util.Locale
import c1.*
import app.forms.AppText
import components.AppButton

/**
 * Composable content shared by several screens; [variant] selects which content is emitted.
 */
class DashboardComposable : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once by the constructor and never changed: 0 for the reward list, 1 for tabs, 2 for the
     * payment sheet, 3 for the favorite card, 4 for identity input and 5 for records. invoke
     * routes 5, and any value outside 0 to 4, to its else branch.
     */
    @JvmField
    val variant: Int

    /**
     * subject, partner, detail, extra and auxiliary are untyped slots whose content depends on
     * variant. For example, detail holds a Translations in variant 3, a String in variants 0, 2
     * and 4, and an OffersViewModel in variant 1. Each read in invoke must cast to the type its
     * own constructor stored, or it throws ClassCastException.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val partner: Any?

    @JvmField
    val detail: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val auxiliary: Any?

    @JvmField
    val flag: Boolean

    /**
     * Varies most across variants: the Lazy wrapping Translations in variants 1, 4 and 5, the
     * ClaimViewModel in 0, the CoroutineScope in 2 and the trailing click callback in 3.
     */
    @JvmField
    val provider: Any?

    constructor(
        viewModel: RecordsViewModel,
        filter: FilterState,
        listState: LazyListState,
        firstState: MutableValue,
        secondState: MutableValue,
        flag: Boolean,
        translations: Lazy<*>,
    ) {
        // Records constructor: variant 5 has no case of its own in invoke and is handled by the
        // else branch, which casts each field back to the type stored here.
        this.variant = 5
        subject = viewModel
        partner = filter
        detail = listState
        extra = firstState
        auxiliary = secondState
        this.flag = flag
        provider = translations
    }

    /**
     * Emits one favorite-contact card: the avatar, the name and id, the operator logo with either
     * the saved badge or the number, and two action buttons. scopeArg must be a ColumnScope,
     * because the card weights itself inside that column.
     */
    private fun favoriteCard(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // Casts follow the favorite-card constructor: detail holds a plain Translations, not a
        // Lazy, and extra and provider hold the leading and trailing click callbacks.
        val contact = subject as Contact
        val favoritesViewModel = partner as FavoritesViewModel
        val translations = detail as Translations
        val onLeadingClick = extra as Function0<*>
        val scope = auxiliary as CoroutineScope
        val onTrailingClick = provider as Function0<*>
        // The first invoke argument is the enclosing column's receiver; anything other than a
        // ColumnScope throws ClassCastException here.
        val columnArea = scopeArg as ColumnScope
        val composer = composerArg as Composer
        var changed = flagsArg as Int
        // Fallback avatar, used when flag is set but the contact has no usable avatar name.
        val defaultAvatar: Int = com.telmetec.R.drawable.avatar_m1
        // Bits masked by 6 record whether the column scope changed. When both are zero, the
        // composer is asked and 4 (changed) or 2 (same) is ORed in; for example, changed 0 with a
        // new scope becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(columnArea)) 4 else 2
        }
        // The second argument is false only when the bits under 0x13 equal exactly 18: bit 16 set,
        // the scope reported the same (2) and bit 1 clear. For example, changed 18 gives 18 and
        // the argument is false, while changed 20 gives 16 and it is true. When shouldExecute
        // returns false, the else branch skips the group.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val root = ModifierRoot.INSTANCE
            // The card row takes weight 6 inside the enclosing column. weight needs the
            // ColumnScope receiver, which is why the scope cast above is required.
            val cardRowModifier = with(columnArea) {
                b_2.m(c_2.c(c_2.d(root, 1.0f), 1.0f), Dimens.dp(10, composer), 0.0f, 2).weight(6.0f, true)
            }
            val start = Arrangements.start
            val centerVertically = Alignments.centerVertically
            // Row children start at the left and are centred vertically. Every later node of the
            // card nests inside this row until the final end(true) calls.
            val cardRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            // The key hash, local map and materialized modifier are captured before the node is
            // started, then applied to it by the setters below.
            val cardKeyHash = composer.compoundKeyHash
            val cardLocalMap = composer.currentLocalMap()
            val cardMaterialized = ModifierMaterializer.materialize(composer, cardRowModifier)
            val factory = NodeOps.factory
            // Node lifecycle: on first composition (inserting), a fresh layout node is created
            // from the factory; on recomposition, the node already in this slot is reused. Each
            // start must be matched later by one end(true), in reverse nesting order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeUtil.set(composer, cardRowPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            ComposeUtil.set(composer, cardLocalMap, setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                ComposeOutlines.update(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            ComposeUtil.set(composer, cardMaterialized, setModifier)
            val image: Any
            // Avatar choice: with flag false every card shows the star drawable. With flag true, a
            // null, blank or "default" (any case) avatar gives defaultAvatar. Any other name
            // becomes a path in the active asset folder ending in .png; for example, avatar "m3"
            // maps to m3.png there.
            if (flag) {
                val avatar = contact.avatar
                if (avatar != null && !avatar.isBlank()) {
                    val avatarName = contact.avatar
                    if (avatarName == null || !avatarName.equals("default", ignoreCase = true)) {
                        image = "file:///android_asset/active/" + contact.avatar + ".png"
                    } else {
                        image = defaultAvatar
                    }
                } else {
                    image = defaultAvatar
                }
            } else {
                image = com.telmetec.R.drawable.favorites_star_avator
            }
            val avatarModifier = c_2.n(root, Dimens.dp(38, composer))
            val rowScope = layout.RowScopeInstance
            // Coil's AsyncImage(model, contentDescription, modifier, transform, ...): the defaults mask 2040
            // leaves the first three passed.
            val avatarImageModifier = with(rowScope) { avatarModifier.weight(0.5f, true) }
            compose(composer) { AsyncImage(image, null, avatarImageModifier) }
            Spacers.space(7, 0, composer, 6, 2)
            val infoModifier = with(rowScope) { root.weight(2.0f, true) }
            // Info column: name, id and the number row stack top to bottom inside it.
            val infoPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val infoKeyHash = composer.compoundKeyHash
            val infoLocalMap = composer.currentLocalMap()
            val infoMaterialized = ModifierMaterializer.materialize(composer, infoModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, infoPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, infoLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                ComposeOutlines.update(infoKeyHash, composer, infoKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, infoMaterialized, setModifier)
            val name = contact.name
            val number = contact.number
            val contactId = contact.id
            // A null name shows as empty text; the text line is still emitted.
            val nameText = name ?: ""
            val typographyLocal = TypographyLocals.local
            AppText(
                nameText, (composer.consume(typographyLocal) as Typography).headlineSmall, null,
                Colors.secondaryText, null, 5, 0L, 3, 2, 0, composer, 113249280, 596,
            )
            Spacers.spacer(null, 0, 2, composer, 384, 3)
            // The id gets the same null handling as the name, and it is also the key used for the
            // saved-entry search below.
            val idText = contactId ?: ""
            AppText(
                idText, (composer.consume(typographyLocal) as Typography).bodyMedium, null,
                0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020,
            )
            // The number row sits under the id inside the info column and holds the operator logo,
            // then either the badge or the formatted number.
            val numberRowModifier = c_2.d(root, 1.0f)
            val numberRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            val numberRowKeyHash = composer.compoundKeyHash
            val numberRowLocalMap = composer.currentLocalMap()
            val numberRowMaterialized = ModifierMaterializer.materialize(composer, numberRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, numberRowPolicy, setMeasurePolicy)
            ComposeUtil.set(composer, numberRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != numberRowKeyHash) {
                ComposeOutlines.update(numberRowKeyHash, composer, numberRowKeyHash, setKeyHash)
            }
            ComposeUtil.set(composer, numberRowMaterialized, setModifier)
            // The logo is resolved by OperatorLogos.logoFor from the contact's network and number,
            // then loaded through AsyncImage like the avatar.
            val logo = OperatorLogos.logoFor(contact.network, number)
            val logoModifier = c_2.o(root, Dimens.dp(33, composer), Dimens.dp(14, composer))
            compose(composer) { AsyncImage(logo, null, logoModifier) }
            Spacers.space(6, 0, composer, 6, 2)
            // Look for a saved entry belonging to this contact.
            val iterator = favoritesViewModel.entries.iterator()
            // Linear search: match ends as the first entry whose contactId equals this contact's
            // id, or null when the iterator runs out, including for an empty list. Each element is
            // cast to SavedEntry, so another element type throws. Ids compare by equality, so two
            // null ids also count as a match.
            var match: Any? = null
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while ((match as SavedEntry).contactId != contactId)
            // A matching saved entry shows the badge surface. Otherwise a row with a vertical
            // divider and the formatted number is shown. Each branch has its own replace-group
            // key, so slot contents from one branch are never reused by the other.
            if (match != null) {
                composer.startReplaceGroup(526876027)
                // material3's Surface: of its 8 parameters the defaults mask 122 leaves modifier, color
                // and content passed.
                val badgeModifier = root.clip(Shapes.rounded(Dimens.dp(70, composer)))
                // The badge content lambda is remembered under a fixed key, so its instance stays
                // the same across recompositions.
                val badgeContent = ComposableLambdas.remember(1579387689, BadgeContent(translations, 5), composer)
                compose(composer) {
                    Surface(badgeModifier, color = Colors.badgeBackground, content = badgeContent as @Composable () -> Unit)
                }
                // end(false) closes the replace group opened above; no node was started in this
                // branch, so none is closed.
                composer.end(false)
            } else {
                // Fallback branch: a nested row node holding a vertical divider, a gap and the
                // formatted number, left to right.
                composer.startReplaceGroup(527564258)
                val loadingPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val loadingKeyHash = composer.compoundKeyHash
                val loadingLocalMap = composer.currentLocalMap()
                val loadingMaterialized = ModifierMaterializer.materialize(composer, root)
                val loadingFactory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(loadingFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtil.set(composer, loadingPolicy, NodeOps.setMeasurePolicy)
                ComposeUtil.set(composer, loadingLocalMap, NodeOps.setLocalMap)
                val loadingSetKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                    ComposeOutlines.update(loadingKeyHash, composer, loadingKeyHash, loadingSetKeyHash)
                }
                ComposeUtil.set(composer, loadingMaterialized, NodeOps.setModifier)
                Dividers.verticalDivider(c_2.f(root, 15f), 2, 0L, composer, 54, 4)
                Spacers.gap(5, composer, 6)
                // Only a non-null number is passed to NumberFormat.format; a null number shows as
                // empty text.
                val numberText = number?.let { NumberFormat.format(it) } ?: ""
                AppText(
                    numberText, (composer.consume(TypographyLocals.local) as Typography).headlineSmall, null,
                    Colors.primaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                )
                // The first end closes the nested row node and the second closes this branch's
                // replace group, so both branches leave the composer at the same depth.
                composer.end(true)
                composer.end(false)
            }
            // These two ends close the number row and then the info column, in reverse of the
            // order they were opened.
            composer.end(true)
            composer.end(true)
            // Actions row: weight 1 in the card row, with its children spread by spaceBetween.
            val actionsModifier = with(rowScope) { c_2.d(root, 1.0f).weight(1.0f, true) }
            val actionsPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
            val actionsKeyHash = composer.compoundKeyHash
            val actionsLocalMap = composer.currentLocalMap()
            val actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier)
            val actionsFactory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(actionsFactory)
            } else {
                composer.useNode()
            }
            val actionsSetMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeUtil.set(composer, actionsPolicy, actionsSetMeasurePolicy)
            val actionsSetLocalMap = NodeOps.setLocalMap
            ComposeUtil.set(composer, actionsLocalMap, actionsSetLocalMap)
            val actionsSetKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                ComposeOutlines.update(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash)
            }
            val actionsSetModifier = NodeOps.setModifier
            ComposeUtil.set(composer, actionsMaterialized, actionsSetModifier)
            // Inner buttons row, arranged to the end and aligned to the top, holding the two icon
            // buttons with a spacer between.
            val buttonsModifier = b_2.o(root, 0.0f, 0.0f, Dimens.dp(10, composer), 0.0f, 11)
            val buttonsPolicy = RowPolicies.rowPolicy(Arrangements.end, Alignments.top, composer, 6)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocalMap = composer.currentLocalMap()
            val buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(actionsFactory)
            } else {
                composer.useNode()
            }
            ComposeUtil.set(composer, buttonsPolicy, actionsSetMeasurePolicy)
            ComposeUtil.set(composer, buttonsLocalMap, actionsSetLocalMap)
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                ComposeOutlines.update(buttonsKeyHash, composer, buttonsKeyHash, actionsSetKeyHash)
            }
            ComposeUtil.set(composer, buttonsMaterialized, actionsSetModifier)
            // The leading handler is rebuilt only when the callback, scope, contact or view model
            // changed, or on first composition when the slot still holds the empty marker.
            // Otherwise the remembered FavoriteActions is reused and the button keeps the same
            // lambda instance. The trailing handler reads the next slot, so the two remember
            // blocks must stay in this order.
            val leadingChanged = composer.changed(onLeadingClick) or composer.changedInstance(scope) or
                composer.changedInstance(contact) or composer.changedInstance(favoritesViewModel)
            var leadingHandler = composer.rememberedValue()
            val empty = Composers.empty
            if (leadingChanged || leadingHandler === empty) {
                // The last argument is 0 here and 1 for the trailing button; together with the
                // callback, it is what distinguishes the two handlers.
                val actions = FavoriteActions(onLeadingClick, scope, contact, favoritesViewModel, 0)
                composer.updateRememberedValue(actions)
                leadingHandler = actions
            }
            ButtonDefaults.iconButton(
                leadingHandler as Function0<*>, c_2.n(root, Dimens.dp(20, composer)), false, null,
                FavoriteIcons.leadingIcon, composer, 196608, 28,
            )
            Spacers.space(20, 0, composer, 6, 2)
            val trailingChanged = composer.changed(onTrailingClick) or composer.changedInstance(scope) or
                composer.changedInstance(contact) or composer.changedInstance(favoritesViewModel)
            var trailingHandler = composer.rememberedValue()
            if (trailingChanged || trailingHandler === empty) {
                val actions = FavoriteActions(onTrailingClick, scope, contact, favoritesViewModel, 1)
                composer.updateRememberedValue(actions)
                trailingHandler = actions
            }
            ButtonDefaults.iconButton(
                trailingHandler as Function0<*>, c_2.n(root, Dimens.dp(20, composer)), false, null,
                FavoriteIcons.trailingIcon, composer, 196608, 28,
            )
            // These three ends close the buttons row, the actions row and the card row opened at
            // the start.
            composer.end(true)
            composer.end(true)
            composer.end(true)
        } else {
            // Skipping leaves the card emitted on the previous composition in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits the identity-number label, its hint and a text field for variant 4. It never reads
     * scopeArg, so only the bits under 0x11 of changed are tested, and the second shouldExecute
     * argument is false only when they equal 16.
     */
    private fun identityItem(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val inputOptions = subject as InputOptions
        val formController = partner as FormController
        val verificationViewModel = extra as VerificationViewModel
        val verificationState = auxiliary as VerificationState
        // Here detail holds the field's current text; it is passed through unchanged as the text
        // field's value.
        val value = detail as String
        val composer = composerArg as Composer
        val changed = flagsArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Spacers.spacer(null, 0, 20, composer, 384, 3)
            // provider is the Lazy wrapping Translations here. The second getString call below
            // relies on the smart cast made by the first.
            val translations = provider
            AppText(
                ((translations as Lazy<*>).value as Translations).getString("COMMON_SCREEN_lbl_cnic"),
                (composer.consume(TypographyLocals.local) as Typography).bodyLarge, null, 0L,
                null, 0, 0L, 0, 0, 0, composer, 0, 1020,
            )
            Spacers.spacer(null, 0, 8, composer, 384, 3)
            val hint = (translations.value as Translations).getString("COMMON_SCREEN_lbl_enter_valid_cnic")
            val pattern = InputPatterns.inputPattern
            // The change handler is rebuilt when the form controller, verification view model or
            // verification state changes, or when the slot holds the empty marker. Otherwise the
            // remembered InputChangeHandler keeps the same instance.
            val handlerChanged = composer.changedInstance(formController) or
                composer.changedInstance(verificationViewModel) or composer.changed(verificationState)
            var handler = composer.rememberedValue()
            if (handlerChanged || handler === Composers.empty) {
                handler = InputChangeHandler(formController, verificationViewModel, verificationState, 1)
                composer.updateRememberedValue(handler)
            }
            val onValueChange = handler as Function1<*, *>
            Widgets.textField(
                0L, 0.0f, null, flag, 0.0f, null, inputOptions, hint, onValueChange, false, null, value, 3, 0,
                0L, pattern, 15, 0L, null, null, null, null, composer, 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Entry point for all variants: the arguments are the scope receiver, the Composer and the
     * changed flags. The first is read as PaddingValues in variants 1 and 5, as ColumnScope in 3,
     * ignored in 2 and 4, and forwarded in 0.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Fields are copied into locals once, and each branch casts from these locals.
        val variant = this.variant
        val empty = Composers.empty
        val provider = this.provider
        val auxiliary = this.auxiliary
        val extra = this.extra
        val detail = this.detail
        val partner = this.partner
        val subject = this.subject
        when (variant) {
            // Each call builds a new CollectorCallback from the same seven values and invokes it
            // with the unchanged three arguments.
            0 -> {
                // Moved whole into CollectorCallback.kt (the daily-reward week, which builds); forwarded there.
                return CollectorCallback(
                    subject as List<*>, partner as ArrayList<*>, detail as String, extra as String, flag,
                    auxiliary as String, provider as ClaimViewModel,
                )(scopeArg, composerArg, flagsArg)
            }
            // Tab screen: a column below the top inset holding the tab row and the body for the
            // selected tab.
            1 -> {
                val tabs = subject as List<*>
                val selectedTab = partner as IntState
                val offersViewModel = detail as OffersViewModel
                val firstListState = extra as LazyListState
                val secondListState = auxiliary as LazyListState
                val padding = scopeArg as PaddingValues
                val composer = composerArg as Composer
                var changed = flagsArg as Int
                // Same flag handling as in favoriteCard, here for the PaddingValues argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only calculateTopPadding is read from the padding; its dp value is passed to
                    // the column modifier.
                    val topPadding = padding.calculateTopPadding().value
                    val columnModifier = c_2.d(b_2.o(ModifierRoot.INSTANCE, 0.0f, topPadding, 0.0f, 0.0f, 13), 1.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtil.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    ComposeUtil.set(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtil.set(composer, materialized, NodeOps.setModifier)
                    // The tab row is emitted with LocalContentColor set to Palette.tabContent, so
                    // content colour read inside TabRowContent comes from that entry unless it is
                    // overridden there.
                    ComposeUtil.provideLocal(
                        LocalContentColor.provides(Palette.tabContent),
                        ComposableLambdas.remember(1943118793, TabRowContent(3, selectedTab, tabs), composer),
                        composer, 56,
                    )
                    Spacers.space(0, 5, composer, 48, 1)
                    // The selected label is the tabs element at the IntState index. An index
                    // outside the list throws, and a non-String element fails the cast.
                    val selected = tabs[selectedTab.intValue] as String
                    // Tabs are matched by translated text: a label equal to the translated offers
                    // string opens offers, and a label matching neither string falls through to
                    // the empty group below.
                    if (selected == ((provider as Lazy<*>).value as Translations).getString("USAGE_SUMMARY_SCREEN_lbl_offers")) {
                        composer.startReplaceGroup(2075965132)
                        val analytics = Analytics.INSTANCE
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        // The result replaces the underscore, so user type "x" logs the label
                        // "Offers X clicked"; logEvent runs each time this branch executes.
                        val userType = Session.userType().uppercase(Locale.ROOT)
                        analytics.logEvent("Offers_clicked", "Offers _ clicked".replace("_", userType))
                        // flag chooses the list, which also takes the offers view model, over the
                        // grid. Each has its own replace-group key, so their slots are never
                        // mixed.
                        if (flag) {
                            composer.startReplaceGroup(2076376192)
                            OfferList.show(offersViewModel, firstListState, secondListState, composer, 0)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(2076563246)
                            OfferGrid.show(firstListState, secondListState, composer, 0)
                            composer.end(false)
                        }
                        composer.end(false)
                    } else {
                        if (selected == (provider.value as Translations).getString("VAS_PTCL_User_SCREEN_lbl_VAS")) {
                            composer.startReplaceGroup(2076808673)
                            val brand: String
                            // The theme flow is collected as state, so a theme change recomposes
                            // this branch and swaps screens. The chosen brand label then replaces
                            // the underscore in the logged label, as with the offers event.
                            if (ComposeUtil.collectAsState(ThemeState.theme, composer).value == AppTheme.BridavexTheme) {
                                composer.startReplaceGroup(2076923869)
                                BrandVasScreen.show(k0.e0_2.a(0, composer, 3), composer, 0)
                                composer.end(false)
                                brand = "NORTHWIND"
                            } else {
                                composer.startReplaceGroup(2077022728)
                                PartnerVasScreen.show(k0.e0_2.a(0, composer, 3), composer, 0)
                                composer.end(false)
                                brand = "EASTWIND"
                            }
                            Analytics.INSTANCE.logEvent(
                                "VAS_Offers_tab_clicked",
                                "VAS _ clicked".replace("_", brand),
                            )
                        } else {
                            // Any other tab opens an empty group, so the end(false) below always
                            // has a group to close.
                            composer.startReplaceGroup(2071026553)
                        }
                        composer.end(false)
                    }
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Payment-method sheet: a column with header texts, three payment options, a continue
            // button and a bottom spacer.
            2 -> {
                // Casts follow the payment-sheet constructor: detail is the selected type String,
                // auxiliary the Lazy translations and provider the CoroutineScope.
                val sheetState = subject as SheetState
                val visibleState = partner as MutableValue
                val paymentViewModel = extra as PaymentViewModel
                val selectedType = detail as String
                val scope = provider as CoroutineScope
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // SheetHelpers.sync is called with the sheet state and the visibility value
                    // each time the body executes, before any content is emitted.
                    SheetHelpers.sync(sheetState, visibleState)
                    Spacers.space(0, 20, composer, 48, 1)
                    val root = ModifierRoot.INSTANCE
                    val sheetModifier = c_2.d(root, 1.0f)
                    val top = Arrangements.top
                    val centerHorizontally = Alignments.centerHorizontally
                    val sheetPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48)
                    val sheetKeyHash = composer.compoundKeyHash
                    val sheetLocalMap = composer.currentLocalMap()
                    val sheetMaterialized = ModifierMaterializer.materialize(composer, sheetModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeUtil.set(composer, sheetPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeUtil.set(composer, sheetLocalMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                        ComposeOutlines.update(sheetKeyHash, composer, sheetKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeUtil.set(composer, sheetMaterialized, setModifier)
                    // Header column holding the title and subtitle, closed by the end(true) after
                    // the subtitle.
                    val headerModifier = b_2.m(c_2.d(root, 1.0f), Dimens.dp(25, composer), 0.0f, 2)
                    val headerPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocalMap = composer.currentLocalMap()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtil.set(composer, headerPolicy, setMeasurePolicy)
                    ComposeUtil.set(composer, headerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        ComposeOutlines.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    ComposeUtil.set(composer, headerMaterialized, setModifier)
                    // In this variant auxiliary is the Lazy translations; the later
                    // auxiliary.value call relies on this cast.
                    val title = ((auxiliary as Lazy<*>).value as Translations).getString("COMMON_SCREEN_btn_add_payment_method")
                    val typographyLocal = TypographyLocals.local
                    AppText(
                        title,
                        TextStyles.copy(
                            (composer.consume(typographyLocal) as Typography).headlineMedium, 0L,
                            Dimens.sp(18, composer), null, null, 0L, 0, 0L, null, 16777213,
                        ),
                        null, Colors.primaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012,
                    )
                    val titleSpacerModifier = c_2.n(root, Dimens.dp(8, composer))
                    Spacers.spacer(titleSpacerModifier, 0, 0, composer, 0, 6)
                    val subtitle = (auxiliary.value as Translations).getString("COMMON_SCREEN_lbl_choose_payment_type")
                    val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val subtitleColor = Colors.secondaryText
                    AppText(
                        subtitle, captionStyle, b_2.m(root, Dimens.dp(10, composer), 0.0f, 2), subtitleColor,
                        null, 0, Dimens.sp(17, composer), 0, 0, 0, composer, 3072, 944,
                    )
                    // Closes the header column.
                    composer.end(true)
                    Spacers.spacer(c_2.f(root, Dimens.dp(25, composer)), 0, 0, composer, 0, 6)
                    // The credit card and bank account options carry a type key plus an active and
                    // an inactive drawable. The digital wallet uses another constructor with one
                    // drawable and the number 2.
                    val creditCard = PaymentOption(
                        paymentViewModel.translations().get("COMMON_SCREEN_lbl_credit_card"),
                        com.telmetec.R.drawable.creditcard_active, "CreditCard",
                        com.telmetec.R.drawable.credit_card_inactive,
                    )
                    val digitalWallet = PaymentOption(
                        paymentViewModel.translations().get("COMMON_SCREEN_lbl_digital_wallet"),
                        com.telmetec.R.drawable.digital_wallet_inactive, 2,
                    )
                    val bankAccountLabel = paymentViewModel.translations().get("COMMON_SCREEN_lbl_bank_account")
                    // The options reach OptionSelector in this order: credit card, digital wallet,
                    // bank account.
                    val options = listOf(
                        *arrayOf(
                            creditCard, digitalWallet,
                            PaymentOption(
                                bankAccountLabel, com.telmetec.R.drawable.bank_account_active, "BankAccount",
                                com.telmetec.R.drawable.bank_account_inactive,
                            ),
                        ),
                    )
                    val selection = if (selectedType == "CreditCard") "CreditCard" else selectedType
                    // The selection handler is rebuilt only when the view model instance changes
                    // or on first composition.
                    val viewModelChanged = composer.changedInstance(paymentViewModel)
                    var selectionHandler = composer.rememberedValue()
                    if (viewModelChanged || selectionHandler === empty) {
                        selectionHandler = SelectionHandler(paymentViewModel, 15)
                        composer.updateRememberedValue(selectionHandler)
                    }
                    OptionSelector.show(options, selection, selectionHandler as Function1<*, *>, 0.0f, false, composer, 0)
                    Spacers.spacer(c_2.f(root, Dimens.dp(25, composer)), 0, 0, composer, 0, 6)
                    val buttonRowModifier = c_2.d(b_2.m(root, Dimens.dp(17, composer), 0.0f, 2), 1.0f)
                    val buttonRowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
                    val buttonRowKeyHash = composer.compoundKeyHash
                    val buttonRowLocalMap = composer.currentLocalMap()
                    val buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtil.set(composer, buttonRowPolicy, setMeasurePolicy)
                    ComposeUtil.set(composer, buttonRowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                        ComposeOutlines.update(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    ComposeUtil.set(composer, buttonRowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    val buttonModifier = c_2.f(qi.a_2.o(1.0f, androidx.compose.ui.Modifier, true), Dimens.dp(38, composer))
                    // The continue handler is recreated when the scope, sheet state, view model or
                    // flag changes, so it closes over the current values; otherwise the remembered
                    // ContinueAction is reused.
                    val inputsChanged = composer.changedInstance(scope) or composer.changed(sheetState) or
                        composer.changedInstance(paymentViewModel)
                    val showFlag = flag
                    val anyChanged = inputsChanged or composer.changed(showFlag)
                    var continueHandler = composer.rememberedValue()
                    if (anyChanged || continueHandler === empty) {
                        continueHandler = ContinueAction(scope, sheetState, paymentViewModel, showFlag)
                        composer.updateRememberedValue(continueHandler)
                    }
                    // The button receives the translation key itself, not translated text, and its
                    // label content is a remembered LabelContent built from the Lazy translations.
                    AppButton(
                        buttonModifier, "COMMON_SCREEN_btn_continue", continueHandler as Function0<*>, null, null,
                        0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.remember(114653273, LabelContent(auxiliary, 25), composer), composer,
                        48, 196608, 32760,
                    )
                    // end(true) closes the button row; the end(true) after the bottom spacer then
                    // closes the sheet column.
                    composer.end(true)
                    Spacers.spacer(c_2.n(root, Dimens.dp(40, composer)), 0, 0, composer, 0, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The favorite card and the identity input live in their own methods; both receive the
            // three arguments unchanged.
            3 -> return favoriteCard(scopeArg, composerArg, flagsArg)
            4 -> return identityItem(scopeArg, composerArg, flagsArg)
            else -> {
                // Records screen, for variant 5 and any other value: a box holding a padded
                // column, then an alert dialog when the view model asks for it.
                val recordsViewModel = subject as RecordsViewModel
                val filter = partner as FilterState
                val listState = detail as LazyListState
                val firstState = extra as MutableValue
                val secondState = auxiliary as MutableValue
                val padding = scopeArg as PaddingValues
                val composer = composerArg as Composer
                var changed = flagsArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The outer box holds only the column; the dialog is emitted after the box is
                    // closed.
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentLocalMap()
                    val root = ModifierRoot.INSTANCE
                    val boxMaterialized = ModifierMaterializer.materialize(composer, root)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeUtil.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeUtil.set(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeUtil.set(composer, boxMaterialized, setModifier)
                    // Both the top and bottom insets from the padding are passed to the column
                    // modifier.
                    val contentModifier = b_2.o(root, 0.0f, padding.calculateTopPadding().value, 0.0f, padding.calculateBottomPadding().value, 5)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtil.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeUtil.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeUtil.set(composer, columnMaterialized, setModifier)
                    // The header appears only when the view model has one. The two branches use
                    // neighbouring group keys, and the null case is an empty group.
                    val header = recordsViewModel.header
                    val showFlag = flag
                    if (header == null) {
                        composer.startReplaceGroup(1860486048)
                    } else {
                        composer.startReplaceGroup(1860486049)
                        Sections.header(
                            recordsViewModel, showFlag, (provider as Lazy<*>).value as Translations, composer, 0,
                        )
                    }
                    composer.end(false)
                    // The summary is always emitted and receives the view model's entries.
                    Sections.summary((provider as Lazy<*>).value as Translations, recordsViewModel.entries, composer, 0)
                    Spacers.gap(10, composer, 6)
                    val fillModifier = c_2.c
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // The content section receives the filter, list state, both mutable values,
                    // the view model, flag and translations, in this order.
                    Sections.content(
                        b_2.m(fillModifier.then(qi.a_2.o(1.0f, androidx.compose.ui.Modifier, true)), Dimens.dp(17, composer), 0.0f, 2),
                        filter, listState, firstState, recordsViewModel, secondState, showFlag,
                        provider.value as Translations, composer, 199680,
                    )
                    // Closes the column, then the box, before the dialog check, so the dialog is
                    // not a child of the box.
                    composer.end(true)
                    composer.end(true)
                    // dialogShown is collected as state, so a change to it recomposes this branch
                    // and shows or removes the dialog.
                    if (ComposeUtil.collectAsState(recordsViewModel.dialogShown, composer).value as Boolean) {
                        composer.startReplaceGroup(-1135897361)
                        // onDismiss has no inputs: it is created once, when the slot still holds
                        // the empty marker, and reused afterwards.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = Callback(27)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // material3's AlertDialog: of its 14 parameters the defaults mask 16284 leaves
                        // onDismissRequest, confirmButton, title and text passed.
                        val confirmButton = ComposableLambdas.remember(-1125663820, DialogText(provider, recordsViewModel), composer)
                        // The title and text both come from DialogContent, with last arguments 24
                        // and 25 and distinct remember keys.
                        val dialogTitle = ComposableLambdas.remember(-634048072, DialogContent(provider, 24), composer)
                        val dialogText = ComposableLambdas.remember(-511144135, DialogContent(provider, 25), composer)
                        compose(composer) {
                            AlertDialog(
                                onDismiss as () -> Unit, confirmButton as @Composable () -> Unit,
                                title = dialogTitle as @Composable () -> Unit, text = dialogText as @Composable () -> Unit,
                            )
                        }
                    } else {
                        // With the dialog hidden, an empty group keeps the end(false) below
                        // balanced.
                        composer.startReplaceGroup(-1140889477)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Tabs constructor (variant 1): detail holds the offers view model, and extra and auxiliary
     * hold the two list states, matching the casts in branch 1.
     */
    constructor(
        tabs: List<*>,
        selectedTab: IntState,
        flag: Boolean,
        offersViewModel: OffersViewModel,
        firstListState: LazyListState,
        secondListState: LazyListState,
        translations: Lazy<*>,
    ) {
        this.variant = 1
        subject = tabs
        partner = selectedTab
        this.flag = flag
        detail = offersViewModel
        extra = firstListState
        auxiliary = secondListState
        provider = translations
    }

    /**
     * Reward-list constructor (variant 0): auxiliary takes the reward key and provider the
     * ClaimViewModel, in the positions from which branch 0 passes them to CollectorCallback.
     */
    constructor(
        rewards: List<*>,
        claimedFlags: ArrayList<*>,
        today: String,
        progress: String,
        flag: Boolean,
        rewardKey: String,
        claimViewModel: ClaimViewModel,
    ) {
        this.variant = 0
        subject = rewards
        partner = claimedFlags
        detail = today
        extra = progress
        this.flag = flag
        auxiliary = rewardKey
        provider = claimViewModel
    }

    /**
     * Payment-sheet constructor (variant 2): the view model goes into extra and the selected type
     * into detail, not in parameter order, matching branch 2's casts.
     */
    constructor(
        sheetState: SheetState,
        visibleState: MutableValue,
        paymentViewModel: PaymentViewModel,
        selectedType: String,
        translations: Lazy<*>,
        scope: CoroutineScope,
        flag: Boolean,
    ) {
        this.variant = 2
        subject = sheetState
        partner = visibleState
        extra = paymentViewModel
        detail = selectedType
        auxiliary = translations
        provider = scope
        this.flag = flag
    }

    /**
     * Identity-input constructor (variant 4): detail holds the current text value and provider the
     * Lazy translations, as identityItem reads them.
     */
    constructor(
        flag: Boolean,
        inputOptions: InputOptions,
        formController: FormController,
        verificationViewModel: VerificationViewModel,
        verificationState: VerificationState,
        value: String,
        translations: Lazy<*>,
    ) {
        this.variant = 4
        this.flag = flag
        subject = inputOptions
        partner = formController
        extra = verificationViewModel
        auxiliary = verificationState
        detail = value
        provider = translations
    }

    /**
     * Favorite-card constructor (variant 3): translations are stored unwrapped, and the leading
     * and trailing callbacks go into extra and provider.
     */
    constructor(
        flag: Boolean,
        contact: Contact,
        favoritesViewModel: FavoritesViewModel,
        translations: Translations,
        onLeadingClick: Function0<*>,
        scope: CoroutineScope,
        onTrailingClick: Function0<*>,
    ) {
        this.variant = 3
        this.flag = flag
        subject = contact
        partner = favoritesViewModel
        detail = translations
        extra = onLeadingClick
        auxiliary = scope
        provider = onTrailingClick
    }
}
