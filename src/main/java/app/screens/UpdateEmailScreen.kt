package app.screens

import layout.HorizontalAlignElement
import buttoncontent.ButtonLabel
import layout.ColumnScopeInstance
import contact.UpdateContactViewModel
import dimens.Dimens
import runtime.compose
import emailfield.EmailFieldLambdas
import emailsubmit.EmailSubmit
import filters.InputFilters
import graphics.Colors
import graphics.Shapes
import injection.Injection
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutHelpers
import material.Typography
import material.TypographyLocals
import node.NodeSetters
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import unnamed.ComposeOutlines
import theme.AppColors
import localization.Translations
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import widgets.Widgets
import c1.*
import app.forms.AppText
import components.AppButton

fun UpdateEmailScreen(
    modifier: Modifier,
    viewModel: UpdateContactViewModel,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-640242311)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(viewModel)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val translations = Injection.inject(Translations::class.java)
        val outerModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.b_2.o(
                modifier, Dimens.dp(17, composer), 0.0f, Dimens.dp(17, composer), Dimens.dp(40, composer), 2
            ).then(androidx.compose.foundation.layout.c_2.c),
            Colors.WHITE, Shapes.RECTANGLE
        )
        val center = Arrangements.CENTER
        val centerHorizontally = Alignments.CENTER_HORIZONTALLY
        val outerPolicy = ColumnPolicies.measurePolicy(center, centerHorizontally, composer, 54)
        val outerHash = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap()
        val outerMaterialized = ComposedModifiers.materialize(composer, outerModifier)
        val constructor = NodeSetters.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
        ComposeRuntime.set(composer, outerPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP
        ComposeRuntime.set(composer, outerLocals, setLocalMap)
        val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != outerHash) {
            ComposeOutlines.applyKeyHash(outerHash, composer, outerHash, setKeyHash)
        }
        val setModifier = NodeSetters.SET_MODIFIER
        ComposeRuntime.set(composer, outerMaterialized, setModifier)
        val base = EmptyModifier.INSTANCE
        val innerModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0.0f, Dimens.dp(33, composer), 0.0f, 0.0f, 13
        )
        val innerPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val innerHash = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap()
        val innerMaterialized = ComposedModifiers.materialize(composer, innerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposeRuntime.set(composer, innerPolicy, setMeasurePolicy)
        ComposeRuntime.set(composer, innerLocals, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != innerHash) {
            ComposeOutlines.applyKeyHash(innerHash, composer, innerHash, setKeyHash)
        }
        ComposeRuntime.set(composer, innerMaterialized, setModifier)
        val title = (translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address")
        val primaryColor = AppColors.TEXT_PRIMARY
        val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
        AppText(
            title, (composer.consume(typographyLocal) as Typography).titleLarge,
            HorizontalAlignElement(centerHorizontally), primaryColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
        )
        val subtitle = (translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_add_recover_email")
        val secondaryColor = AppColors.TEXT_SECONDARY
        val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
        val topPadding = Dimens.dp(17, composer)
        AppText(
            subtitle, subtitleStyle,
            with(ColumnScopeInstance) { androidx.compose.foundation.layout.b_2.o(
                    base, Dimens.dp(10, composer), topPadding, Dimens.dp(10, composer), 0.0f, 8
                ).align(centerHorizontally) },
            secondaryColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
        )
        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, Dimens.dp(40, composer)))
        AppText(
            (translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_email"),
            (composer.consume(typographyLocal) as Typography).bodyLarge, null, primaryColor, null, 0, 0L, 0, 0,
            0, composer, 3072, 1012
        )
        // The field border turns red while showInputError is true and uses the normal field
        // border otherwise.
        val borderColor = if (ComposeRuntime.collectAsState(viewModel.showInputError, composer).value as Boolean) {
            Colors.RED
        } else {
            AppColors.FIELD_BORDER
        }
        val fieldModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.t(base), 1.0f),
            0.0f, Dimens.dp(8, composer), 0.0f, 0.0f, 13
        )
        val placeholder = (translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_placeholder_enter_email")
        val emailPattern = android.util.Patterns.EMAIL_ADDRESS
        val valueChanged = composer.changedInstance(viewModel)
        var valueChange = composer.rememberedValue()
        val empty = Composers.EMPTY
        // The value-change and filter lambdas are both keyed on the view model, so
        // swapping view models rebinds them.
        if (valueChanged || valueChange === empty) {
            valueChange = EmailFieldLambdas(viewModel, 4)
            composer.updateRememberedValue(valueChange)
        }
        val onValueChange = valueChange as Function1<Any?, Unit>
        val filterChanged = composer.changedInstance(viewModel)
        var filterValue = composer.rememberedValue()
        if (filterChanged || filterValue === empty) {
            filterValue = EmailFieldLambdas(viewModel, 5)
            composer.updateRememberedValue(filterValue)
        }
        val onFilter = filterValue as Function1<Any?, Any?>
        var keyboard = composer.rememberedValue()
        if (keyboard === empty) {
            keyboard = InputFilters(7)
            composer.updateRememberedValue(keyboard)
        }
        Widgets.textField(
            fieldModifier, placeholder, "", null, 6, 0, false, null, false, 0L, null, 0L, 0L, borderColor,
            null, onValueChange, false, false, 0, onFilter, null, keyboard as Function1<Any?, Any?>, null, null,
            emailPattern, null, 0, 0, composer, 24960, 0, 48, 248995816
        )
        // The hint under the field uses the secondary colour, the same as the subtitle.
        AppText(
            (translations.value as Translations).getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_otp_willbe_sent_onemail"),
            (composer.consume(typographyLocal) as Typography).bodyMedium,
            androidx.compose.foundation.layout.b_2.o(base, 0.0f, Dimens.dp(9, composer), 0.0f, 0.0f, 13),
            secondaryColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
        )
        composer.end(true)
        // The button sits outside the inner column, which was closed just above, so it is
        // laid out by the outer centred column.
        val buttonModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimens.dp(38, composer)
        )
        val submitChanged = composer.changedInstance(viewModel)
        var submit = composer.rememberedValue()
        if (submitChanged || submit === empty) {
            submit = EmailSubmit(viewModel, 9)
            composer.updateRememberedValue(submit)
        }
        // The button receives the raw translation key, while its visible label comes from
        // ButtonLabel.
        AppButton(
            buttonModifier, "UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email", submit as Function0<Unit>, null,
            null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
            ComposableLambdaFactory.remember(-630194433, ButtonLabel(translations, 29), composer), composer, 48,
            196608, 32760
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c, _ -> UpdateEmailScreen(modifier, viewModel, c, changed or 1) }
    }
}

