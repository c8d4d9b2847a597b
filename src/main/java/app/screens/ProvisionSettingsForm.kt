package app.screens

import checks.Preconditions
import com.telmetec.R
import layout.LayoutWeightElement
import dimens.Dimens
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import runtime.compose
import runtime.composeValue
import fieldlambdas.FieldLambdas
import graphics.Colors
import images.Images
import injection.Injection
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.Typography
import material.TypographyLocals
import node.NodeSetters
import provisioning.AmountChanged
import provisioning.CalteTiaViewModel
import provisionstate.ProvisionState
import restarts.GroupRestart
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import semantics.SemanticsModifiers
import unnamed.ComposeOutlines
import theme.AppColors
import localization.Translations
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.Widgets
import c1.*
import app.forms.AppText

/**
 * The credit limit upgrade form (amount field, then the note of the new limit), moved here whole from
 * app/screens/AppUtils.kt's companion (AppUtils does not build; its ProvisionSettings forwards here).
 */
fun ProvisionSettings(calteTiaViewModel: CalteTiaViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1014028402)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composer.changedInstance(calteTiaViewModel)) 4 else 2)
    } else {
        changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val state = composeValue(composer) { calteTiaViewModel.state.collectAsStateWithLifecycle() }.value as ProvisionState
        val translations = Injection.inject(Translations::class.java)
        val base = EmptyModifier.INSTANCE
        val columnModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimens.dp(17, composer), 0.0f, 2
        )
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            // The layout node is created only on first insertion. Later compositions reuse
            // it, and the setters below update it in place.
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP
        ComposeRuntime.set(composer, columnLocals, setLocalMap)
        val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
        // The key hash is written only on insertion or when the remembered hash differs,
        // which avoids a node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            ComposeOutlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(composer, columnMaterialized, setModifier)
        val amountLabel = (translations.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_amount_to_add")
        val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
        AppText(
            amountLabel, (composer.consume(typographyLocal) as Typography).bodyLarge, null, 0L, null, 0, 0L,
            0, 0, 0, composer, 0, 1020
        )
        val rowModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0.0f, Dimens.dp(5, composer), 0.0f, 0.0f, 13
        )
        val rowArrangement = Arrangements.START
        val centerVertically = Alignments.CENTER_VERTICALLY
        val rowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
        ComposeRuntime.set(composer, rowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            ComposeOutlines.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        ComposeRuntime.set(composer, rowMaterialized, setModifier)
        val fieldBase = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        var semanticsBlock = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = FieldLambdas(27)
            composer.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = SemanticsModifiers.semantics(fieldBase, false, semanticsBlock as Function1<Any?, Unit>)
        // The weight must be positive. 1.0f is passed here, so the check always passes.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        val fieldModifier = semanticsModifier.then(LayoutWeightElement(1.0f, true))
        val borderColor = AppColors.FIELD_BORDER
        val showError = ComposeRuntime.collectAsState(calteTiaViewModel.showError, composer).value as Boolean
        val errorMessage = ComposeRuntime.collectAsState(calteTiaViewModel.errorMessage, composer).value
        val viewModelChanged = composer.changedInstance(calteTiaViewModel)
        var valueChange = composer.rememberedValue()
        if (viewModelChanged || valueChange === empty) {
            valueChange = AmountChanged(calteTiaViewModel, 4)
            composer.updateRememberedValue(valueChange)
        }
        val onValueChange = valueChange as Function1<Any?, Unit>
        var filter = composer.rememberedValue()
        if (filter === empty) {
            filter = FieldLambdas(28)
            composer.updateRememberedValue(filter)
        }
        val onFilter = filter as Function1<Any?, Any?>
        var keyboard = composer.rememberedValue()
        if (keyboard === empty) {
            keyboard = FieldLambdas(29)
            composer.updateRememberedValue(keyboard)
        }
        Widgets.textField(
            fieldModifier, "Rs. 500", null, null, 3, 0, showError, errorMessage, false, 0L, null, 0L, 0L,
            borderColor, null, onValueChange, false, false, 0, onFilter, null, keyboard as Function1<Any?, Any?>,
            null, null, null, null, 6, 0, composer, 24624, 805309440, 1572912, 198663980
        )
        // Closes the row that holds the amount field. The two later ends close the info
        // row and then the outer column, in that order.
        composer.end(true)
        spacing.AppUtils.spacer(0, 10, composer, 48, 1)
        val infoRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
        val infoRowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer, 48)
        val infoRowHash = composer.compoundKeyHash
        val infoRowLocals = composer.currentCompositionLocalMap()
        val infoRowMaterialized = ComposedModifiers.materialize(composer, infoRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(composer, infoRowPolicy, setMeasurePolicy)
        ComposeRuntime.set(composer, infoRowLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != infoRowHash) {
            ComposeOutlines.applyKeyHash(infoRowHash, composer, infoRowHash, setKeyHash)
        }
        ComposeRuntime.set(composer, infoRowMaterialized, setModifier)
        Images.image(Images.painter(R.drawable.info_green, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
        spacing.AppUtils.spacer(5, 0, composer, 6, 2)
        AppText(
            (translations.value as Translations)
                .getString("PROVISIONING_SETTINGS_SCREEN_lbl_your_credit_limited_willbe_updated")
                .replace("_", "Rs. " + state.amount),
            (composer.consume(typographyLocal) as Typography).bodyMedium, null, 0L, null, 0, 0L, 0, 0, 0,
            composer, 0, 1020
        )
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // Both GroupRestart and the restart blocks elsewhere rerun the group with the
        // original changed flags.
        recomposeScope.updateScope(GroupRestart(changed, 6, calteTiaViewModel))
    }
}
