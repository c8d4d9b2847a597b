package app.actions5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.ValidationFormState
import app.checkout4.FieldUpdateHandler
import app.checkout4.ValidatedFieldItem
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import components.AppText
import components.AppTextField

/**
 * PersonalDetailsContent's list, declared nowhere and written from its two calls. The SIM checkout (kind 0): the first
 * commit's NameAndPhoneFields (name, contact number) and CnicAndAddressFields (CNIC; the delivery address for home
 * delivery to a city that delivers). The device checkout (kind 1): the first commit's ValidatedFieldItem (name, contact
 * number), then the e-mail and CNIC rows, written (no file holds them). Each field shows its value and hint and its
 * error flag; edits go through StateUpdateCallback / FieldUpdateHandler (the written rows' built at each edit, [edit]).
 */
class PersonalDetailsItems private constructor(
    private val kind: Int,
    private val cnicValue: TextFieldValue?,
    private val texts: List<String>,
    private val labels: Lazy<LocalizedLabels>,
    private val viewModel: CheckoutViewModel,
    private val data: Any,
    private val formState: ValidationFormState,
    private val flags: List<Boolean>,
) : (LazyListScope) -> Unit {

    /** SIM checkout: name, name hint, contact number, its hint, CNIC, its error text and hint, delivery type, address. */
    constructor(
        name: String, nameHint: String, contactNumber: String, contactHint: String, cnic: String, cnicError: String,
        cnicHint: String, deliveryType: String, address: String, labels: Lazy<LocalizedLabels>, viewModel: CheckoutViewModel,
        data: BridavexConnectionCheckoutData, formState: ValidationFormState, nameError: Boolean, contactError: Boolean,
        cnicErrorFlag: Boolean,
    ) : this(0, null, listOf(name, nameHint, contactNumber, contactHint, cnic, cnicError, cnicHint, deliveryType, address),
        labels, viewModel, data, formState, listOf(nameError, contactError, cnicErrorFlag))

    /** Device checkout: the CNIC, name, name hint, contact number, its hint, e-mail, its hint, the CNIC's hint. */
    constructor(
        cnic: TextFieldValue, name: String, nameHint: String, contactNumber: String, contactHint: String, email: String,
        emailHint: String, cnicHint: String, labels: Lazy<LocalizedLabels>, viewModel: CheckoutViewModel,
        data: DevicesCheckoutData, formState: ValidationFormState, secondaryState: ValidationFormState, nameEnabled: Boolean,
        contactEnabled: Boolean, cnicEnabled: Boolean,
    ) : this(1, cnic, listOf(name, nameHint, contactNumber, contactHint, email, emailHint, cnicHint), labels, viewModel,
        data, formState, listOf(nameEnabled, contactEnabled, cnicEnabled))

    override fun invoke(scope: LazyListScope) {
        val t = texts
        if (kind == 0) {
            val sim = data as BridavexConnectionCheckoutData
            scope.item { NameAndPhoneFields(flags[0], t[0], viewModel, sim, formState, t[1], labels, 0)(this, currentComposer, 0) }
            scope.item { NameAndPhoneFields(flags[1], t[2], viewModel, sim, formState, t[3], labels, 1)(this, currentComposer, 0) }
            scope.item { CnicAndAddressFields(t[4], flags[2], t[5], viewModel, sim, formState, t[6], labels)(this, currentComposer, 0) }
            scope.item { CnicAndAddressFields(sim.selectedCity, t[7], sim, formState.address, t[8], viewModel, formState, labels)(this, currentComposer, 0) }
        } else {
            val device = data as DevicesCheckoutData
            val strings = labels.value
            scope.item { ValidatedFieldItem(flags[0], t[0], viewModel, device, formState, t[1], labels, 0)(this) }
            scope.item { ValidatedFieldItem(flags[1], t[2], viewModel, device, formState, t[3], labels, 1)(this) }
            scope.item {
                AppText(strings.getLabel("CHECKOUT_SCREEN_lbl_email_optional"), MaterialTheme.typography.bodyMedium)
                AppTextField(Modifier.fillMaxWidth().testTag("checkoutEmail"), value = t[4], placeholder = t[5],
                    onValueChange = { edit(2, it) })
            }
            scope.item {
                AppText(strings.getLabel("COMMON_SCREEN_lbl_cnic"), MaterialTheme.typography.bodyMedium)
                AppTextField(Modifier.fillMaxWidth().testTag("checkoutCnic"), value = cnicValue!!.text, placeholder = t[6],
                    keyboardType = KeyboardType.Number,
                    onValueChange = { edit(1, TextFieldValue(it)) })
            }
        }
    }

    /**
     * The e-mail's and CNIC's edit: a FieldUpdateHandler built at the edit over the view model's checkout data and flags
     * as they are then (a field may still hold the handler of its first composition, whose data predates the other fields).
     */
    private fun edit(handlerKind: Int, value: Any) =
        FieldUpdateHandler(viewModel, viewModel.checkout.value, viewModel.validationState.value, handlerKind)(value)
}
