package app.checkout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.ValidationFormState
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel

// CheckoutForm's reads of another version's form fields (declared nowhere; this version's fixed-line checkout keeps no
// customer role, current number or division, owner data, saved form or all-details step): written from those
// reads as empty (no value, not saved, not all details). Its connectionId is PaymentFormParts.kt's.
val PtclConnectionCheckOutData.role: String get() = ""
val PtclConnectionCheckOutData.currentNumber: String get() = ""
val PtclConnectionCheckOutData.divisionId: String get() = ""
val ValidationFormState.ownerData: Any? get() = null
val ValidationFormState.savedForm: Boolean get() = false
val ValidationFormState.isAllDetails: Boolean get() = false

/**
 * CheckoutForm's list (declared nowhere, written from its call): the first commit's PersonalInfoFields rows (name, contact
 * number, CNIC), each writing the fixed-line checkout data through its FieldChangeHandler. No file holds an e-mail row for
 * this data; the other version's fields above change nothing here.
 */
fun LazyListScope.validationFields(
    ownerData: Any?, role: String, viewModel: CheckoutViewModel, checkoutRequest: PtclConnectionCheckOutData,
    state: ValidationFormState, nameHint: String, labels: Lazy<LocalizedLabels>, savedForm: Boolean, currentNumber: String,
    subTitle: String, connectionId: String, emailHint: String, divisionId: String, isAllDetails: Boolean, cnicHint: String,
) {
    item { PersonalInfoFields(true, checkoutRequest.name, viewModel, checkoutRequest, state, nameHint, labels, 0)(this) }
    item { PersonalInfoFields(true, checkoutRequest.contactNumber, viewModel, checkoutRequest, state, subTitle, labels, 1)(this) }
    item { PersonalInfoFields(checkoutRequest.cnic, true, viewModel, checkoutRequest, state, cnicHint, labels)(this) }
}
