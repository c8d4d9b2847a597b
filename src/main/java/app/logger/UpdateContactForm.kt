package app.logger

import layout.HorizontalAlignElement
import components.AppButton
import components.AppText
import components.InputPatterns
import contact.UpdateContactViewModel
import contactactions.ContinueAction
import contactinput.ContactInputChange
import dimens.Dimens
import widgets.Widgets
import inputfilters.DigitFilter
import spacing.SpacerOutlines
import localization.Translations
import buttoncontent.ButtonLabel
import theme.AppColors
import c1.*
import z0.*
import w1.*
import p1.c
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The contact number form (update_contact_number; ContentLambda kind 1, over ContactDetailsViewModel), moved whole
 * out of the unbuilt app/logger/TypedBase.kt.
 */
fun updateContactForm(
    modifier: Modifier,
    viewModel: UpdateContactViewModel,
    composer: Composer,
    changed: Int
) {
    composer.b0(1500320102)
    val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val translations = ha.b_2.x(Translations::class.java)
        val formModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.b_2.o(
                modifier, Dimens.scaled(17, composer), 0.0f, Dimens.scaled(17, composer),
                Dimens.scaled(40, composer), 2
            ).c(androidx.compose.foundation.layout.c_2.c),
            Color.f, w1.h0_2.a
        )
        val arrangement = i0.h_2.g
        val horizontalAlignment = p1.c_2.n
        val outerPolicy = i0.q_2.a(arrangement, horizontalAlignment, composer, 54)
        val outerKeyHash = composer.P
        val outerLocals = composer.n()
        val outerMaterialized = p1.a_2.c(composer, formModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, outerLocals, setLocals)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != outerKeyHash) {
            unnamed.d_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, outerMaterialized, setModifier)
        val modifierCompanion = p1.o_2.b
        val innerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        val innerPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val innerKeyHash = composer.P
        val innerLocals = composer.n()
        val innerMaterialized = p1.a_2.c(composer, innerModifier)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
        c1.c_2.q(composer, innerLocals, setLocals)
        if (composer.O || composer.N() != innerKeyHash) {
            unnamed.d_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, innerMaterialized, setModifier)
        i0.c_2.a(
            composer,
            androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(33, composer))
        )
        val title = (translations.value as Translations)
            .getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no")
        val titleColor = AppColors.titleText
        val typography = z0.qc_2.a
        AppText(
            title, (composer.l(typography) as z0.pc).e, HorizontalAlignElement(horizontalAlignment),
            titleColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
        )
        i0.c_2.a(
            composer,
            androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(35, composer))
        )
        AppText(
            (translations.value as Translations)
                .getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_mobile_number"),
            (composer.l(typography) as z0.pc).k, null, titleColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
        )
        // hasError switches the border to Color.g. Otherwise the field uses fieldBorder.
        val borderColor = if (c1.c_2.e(viewModel.showInputError, composer).value as Boolean) {
            Color.g
        } else {
            AppColors.fieldBorder
        }
        SpacerOutlines.verticalGap(8, composer, modifierCompanion, composer)
        val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        val placeholder = (translations.value as Translations)
            .getString("UPDATE_CONTACT_DETAILS_SCREEN_placeholder_contact_number")
        val digitsPattern = InputPatterns.digits
        val valueChanged = composer.j(viewModel)
        var onValueChange = composer.N()
        val empty = c1.m_2.a
        if (valueChanged || onValueChange === empty) {
            onValueChange = ContactInputChange(viewModel, 6)
            composer.k0(onValueChange)
        }
        val valueCallback = onValueChange as Function1<*, *>
        val focusChanged = composer.j(viewModel)
        var onFocusChange = composer.N()
        if (focusChanged || onFocusChange === empty) {
            onFocusChange = ContactInputChange(viewModel, 7)
            composer.k0(onFocusChange)
        }
        val focusCallback = onFocusChange as Function1<*, *>
        // The input filter is remembered once and never rebuilt.
        var inputFilter = composer.N()
        if (inputFilter === empty) {
            inputFilter = DigitFilter(12)
            composer.k0(inputFilter)
        }
        Widgets.textField(
            fieldModifier, placeholder, "", null, 4, 0, false, null, false, 0L, null, 0L, 0L, borderColor,
            null, valueCallback, false, false, 0, focusCallback, null, inputFilter as Function1<*, *>, null,
            null, digitsPattern, null, 11, 0, composer, 24966, 0, 1572912, 181886952
        )
        i0.c_2.a(
            composer,
            androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(9, composer))
        )
        val hint = (translations.value as Translations)
            .getString("UPDATE_CONTACT_DETAILS_SCREEN_lbl_otp_willbe_sent_oncontact_number")
        val hintColor = AppColors.hintText
        AppText(
            hint, (composer.l(typography) as z0.pc).l, null, hintColor, null, 0, 0L, 0, 0, 0, composer,
            3072, 1012
        )
        // The inner column is closed before the button, so the button is laid out in the
        // outer column.
        composer.q(true)
        val buttonModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
            Dimens.scaled(38, composer)
        )
        val continueChanged = composer.j(viewModel)
        var onContinue = composer.N()
        if (continueChanged || onContinue === empty) {
            onContinue = ContinueAction(viewModel, 11)
            composer.k0(onContinue)
        }
        AppButton(
            buttonModifier, "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue", onContinue as Function0<*>, null,
            null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
            k1.h_2.d(188942880, ButtonLabel(translations, 8), composer), composer, 48, 196608, 32760
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { c: Composer, _: Int -> updateContactForm(modifier, viewModel, c, changed or 1) }
    }
}

