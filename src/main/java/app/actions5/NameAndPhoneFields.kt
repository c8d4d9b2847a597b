/*
 * Renders one labelled, regex-checked text input for the checkout form: the full-name row when
 * kind is 0, and the contact-number row for any other kind. Both rows follow the same sequence: a
 * spacer, a localized heading, a smaller spacer, then appTextField with an error text, a
 * validation pattern and a change callback. The callback is a StateUpdateCallback bound to
 * viewModel, checkoutData and state. It is stored and reused until one of those three keys reports
 * a change.
 */
package app.actions5

import spacing.Spacers as Spacing
import kotlin.Lazy
import kotlin.jvm.functions.Function3
import kotlin.text.Regex
import app.sync.CheckoutViewModel
import app.language.LocalizedLabels
import app.forms.TextComposables
import app.forms.ValidationPatterns
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import androidx.compose.runtime.Composer

/** List item with a labelled, regex-validated input: full name when [kind] is 0, contact number otherwise. */
class NameAndPhoneFields(
    enabled: Boolean,
    placeholder: String,
    viewModel: CheckoutViewModel,
    checkoutData: BridavexConnectionCheckoutData,
    state: ValidationFormState,
    tag: String,
    labels: Lazy<LocalizedLabels>,
    kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * kind comes straight from the caller. Only 0 selects the name row, so any other number,
     * negative included, yields the phone row.
     */
    val kind: Int = kind
    val enabled: Boolean = enabled
    val placeholder: String = placeholder
    val viewModel: CheckoutViewModel = viewModel
    val checkoutData: BridavexConnectionCheckoutData = checkoutData
    val state: ValidationFormState = state
    val tag: String = tag
    /**
     * Stored as Any and cast back to Lazy<*> in invoke; reading value resolves the LocalizedLabels
     * the first time.
     */
    val labels: Any = labels

    /**
     * The first argument is unused. composerArg and changedArg must be a Composer and an Int, or
     * the casts throw ClassCastException. Both branches return Unit.
     */
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Both rows are drawn only when composer.Q accepts these bits of changed; the else
                // branch calls composer.T() alone.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The name row opens with a 24 spacer and the phone row with 20. The gap under
                    // each heading is 8 in both rows.
                    Spacing.verticalSpacer(null, 0, 24, composer, 384, 3)
                    val labelsHolder = labels
                    TextComposables.styledText(
                        ((labelsHolder as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_full_name"),
                        (composer.l(qc_2.a) as pc).j, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacing.verticalSpacer(null, 0, 8, composer, 384, 3)
                    // Name input is checked against ValidationPatterns.namePattern, with
                    // COMMON_SCREEN_lbl_valid_name as the error text.
                    val nameRegex: Regex = ValidationPatterns.namePattern
                    val errorText = (labelsHolder.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_valid_name")
                    // The keys are joined with non-short-circuiting or, so all three checks run on
                    // each pass.
                    val changedKeys = composer.j(viewModel) or composer.j(checkoutData) or composer.h(state)
                    var callback = composer.N()
                    if (changedKeys || callback === c1.m_2.a) {
                        // The last argument 2 marks the name callback. The phone row builds the
                        // same callback with 1.
                        callback = StateUpdateCallback(viewModel, checkoutData, state, 2)
                        composer.k0(callback)
                    }
                    // placeholder and tag are used the same way in both rows. Only the label, the
                    // pattern, the error text and the numeric pairs 1/20 and 4/11 differ.
                    TextComposables.appTextField(
                        0L, 0.0f, null, enabled, 0.0f, null, placeholder, errorText, callback as Function1<*, *>,
                        false, null, tag, 1, 0, 0L, nameRegex, 20, null, 0L, false, null, null, null, null, false,
                        composer, 0, 12585984, 0, 268228151
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.verticalSpacer(null, 0, 20, composer, 384, 3)
                    val labelsHolder = labels
                    TextComposables.styledText(
                        ((labelsHolder as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_contact_number"),
                        (composer.l(qc_2.a) as pc).j, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacing.verticalSpacer(null, 0, 8, composer, 384, 3)
                    // Phone input uses ValidationPatterns.phonePattern, with
                    // COMMON_SCREEN_lbl_enter_valid_number as the error text.
                    val phoneRegex: Regex = ValidationPatterns.phonePattern
                    val errorText = (labelsHolder.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                    val changedKeys = composer.j(viewModel) or composer.j(checkoutData) or composer.h(state)
                    var callback = composer.N()
                    if (changedKeys || callback === c1.m_2.a) {
                        callback = StateUpdateCallback(viewModel, checkoutData, state, 1)
                        composer.k0(callback)
                    }
                    TextComposables.appTextField(
                        0L, 0.0f, null, enabled, 0.0f, null, placeholder, errorText, callback as Function1<*, *>,
                        false, null, tag, 4, 0, 0L, phoneRegex, 11, null, 0L, false, null, null, null, null, false,
                        composer, 0, 12585984, 0, 268228151
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
