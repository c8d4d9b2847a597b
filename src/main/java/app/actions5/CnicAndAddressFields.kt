/*
 * Renders one of two checkout form rows, chosen by kind: a labelled CNIC input seeded from cnic,
 * or a delivery address input that appears only when several conditions hold. Which constructor is
 * called fixes kind, and each call to invoke reads kind, casts its untyped composer and flag
 * arguments, then draws the matching row. Each input's change handler is a StateUpdateCallback
 * over viewModel, checkoutData and state. It is kept and reused across calls until one of those
 * three keys reports a change or no callback has been stored yet.
 */
package app.actions5

import e3.z_2
import spacing.Spacers as Spacing
import kotlin.Lazy
import kotlin.jvm.functions.Function3
import kotlin.text.Regex
import app.sync.CheckoutViewModel
import shop.dto.BridavexCheckOutCityListItemResponse
import app.language.LocalizedLabels
import app.forms.TextComposables
import app.forms.ValidationPatterns
import app.util4.AppHelpers
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import androidx.compose.runtime.Composer

/** List item with the CNIC input when [kind] is 0, otherwise the delivery address input. */
class CnicAndAddressFields : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed per instance by the constructor: the second constructor sets 0 (CNIC row) and the
     * first sets 1 (address row). invoke treats any value other than 0 as the address row.
     */
    val kind: Int
    val cnic: String
    /**
     * In the address row this must equal the exact string "Home Delivery"; the CNIC row passes it
     * straight into cnicField.
     */
    val deliveryMode: String
    val checkoutData: BridavexConnectionCheckoutData
    val enabled: Boolean
    val hint: String
    val viewModel: CheckoutViewModel
    val state: ValidationFormState
    /**
     * Typed Any, but both constructors store a Lazy<LocalizedLabels> here. Each use casts it back
     * and reads value, which initializes the labels on first access.
     */
    val labels: Any

    /**
     * Address-row constructor. Both constructors take the same eight parameter types. This one
     * puts deliveryMode and checkoutData before enabled and hint, and that order is what makes a
     * call resolve here.
     */
    constructor(
        cnic: String,
        deliveryMode: String,
        checkoutData: BridavexConnectionCheckoutData,
        enabled: Boolean,
        hint: String,
        viewModel: CheckoutViewModel,
        state: ValidationFormState,
        labels: Lazy<LocalizedLabels>
    ) {
        this.kind = 1
        this.cnic = cnic
        this.deliveryMode = deliveryMode
        this.checkoutData = checkoutData
        this.enabled = enabled
        this.hint = hint
        this.viewModel = viewModel
        this.state = state
        this.labels = labels
    }

    /**
     * itemScope is never read. composerArg and changedArg are cast to Composer and Int, so any
     * other type throws ClassCastException. Every path returns Unit.
     */
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val emptyLength = 0
                // The row is drawn only when composer.Q accepts these bits of changed; otherwise
                // composer.T() is the only call made.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.verticalSpacer(null, 0, 20, composer, 384, 3)
                    TextComposables.styledText(
                        ((labels as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_cnic"),
                        (composer.l(qc_2.a) as pc).j, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacing.verticalSpacer(null, 0, 8, composer, 384, 3)
                    val text = cnic
                    // For cnic "12345" the cursor is 5. For an empty string the fallback
                    // emptyLength is 0, which equals the length anyway, so the cursor is always
                    // text.length.
                    val cursor = if (text.length != 0) text.length else emptyLength
                    // Field value with the cursor placed at the end of the text.
                    val fieldValue = z_2(text, androidx.compose.ui.text.TextRange(cursor, cursor))
                    val cnicRegex: Regex = ValidationPatterns.postalCodePattern
                    // The three key checks are joined with non-short-circuiting or, so each runs
                    // on every pass even when an earlier one is already true.
                    val changedKeys = composer.j(viewModel) or composer.j(checkoutData) or composer.h(state)
                    var callback = composer.N()
                    // A new callback is built when a key changed or when the stored value is
                    // identical to c1.m_2.a, and is then handed to k0; otherwise the stored one is
                    // reused. The last argument 3 sets this CNIC callback apart from the address
                    // (7), name (2) and phone (1) callbacks.
                    if (changedKeys || callback === c1.m_2.a) {
                        callback = StateUpdateCallback(viewModel, checkoutData, state, 3)
                        composer.k0(callback)
                    }
                    app.forms.AppText.cnicField(
                        0L, 0.0f, null, enabled, 0.0f, null, fieldValue, deliveryMode, callback as Function1<*, *>,
                        false, null, hint, 3, 0, 0L, cnicRegex, 15, 0L, null, null, null, null, composer, 0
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
                    // The address block is shown only for home delivery to a city that supports it.
                    if (cnic.length > 0 && deliveryMode == "Home Delivery") {
                        val data = checkoutData
                        val city: BridavexCheckOutCityListItemResponse? = data.selectedCityList
                        // If selectedCityList is null, the safe call makes this comparison false.
                        // Only the exact string "1" passes.
                        if (city?.isDeliverable == "1") {
                            // 1681281447 is passed only when the address is drawn; both fallback
                            // branches pass 1672592395. All three paths then reach
                            // composer.q(false).
                            composer.Z(1681281447)
                            val labelsHolder = labels
                            TextComposables.styledText(
                                ((labelsHolder as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_delivery_address"),
                                (composer.l(qc_2.a) as pc).k, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                            )
                            Spacing.verticalSpacer(null, 0, 4, composer, 384, 3)
                            val height = AppHelpers.sdpToDp(90, composer)
                            // The placeholder and the error text both read the same
                            // CHECKOUT_SCREEN_lbl_enter_your_address label.
                            val placeholderText = (labelsHolder.value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")
                            val errorText = (labelsHolder.value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_enter_your_address")
                            val changedKeys = composer.j(viewModel) or composer.j(data) or composer.h(state)
                            var callback = composer.N()
                            if (changedKeys || callback === c1.m_2.a) {
                                // Same reuse rule as the CNIC callback, keyed on data (the same
                                // object as checkoutData), with 7 as the last argument.
                                callback = StateUpdateCallback(viewModel, data, state, 7)
                                composer.k0(callback)
                            }
                            TextComposables.appTextField(
                                0L, 0.0f, null, enabled, height, null, hint, errorText, callback as Function1<*, *>,
                                false, null, placeholderText, 0, 0, 0L, null, 100, null, 0L, false, null, null, null,
                                null, false, composer, 0, 12582912, 0, 268301863
                            )
                        } else {
                            composer.Z(1672592395)
                        }
                    } else {
                        composer.Z(1672592395)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }

    /**
     * CNIC-row constructor. Here enabled comes second and hint seventh, which is how a call
     * resolves to it rather than to the address-row constructor.
     */
    constructor(
        cnic: String,
        enabled: Boolean,
        deliveryMode: String,
        viewModel: CheckoutViewModel,
        checkoutData: BridavexConnectionCheckoutData,
        state: ValidationFormState,
        hint: String,
        labels: Lazy<LocalizedLabels>
    ) {
        this.kind = 0
        this.cnic = cnic
        this.enabled = enabled
        this.deliveryMode = deliveryMode
        this.viewModel = viewModel
        this.checkoutData = checkoutData
        this.state = state
        this.hint = hint
        this.labels = labels
    }
}
