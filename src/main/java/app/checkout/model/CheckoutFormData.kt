package app.checkout.model

/** The contact step's outcome: the backend status ("" when missing) and its message. */
data class StatusData(val status: String, val message: String)

/** The lead/contact fields of the checkout; only the payment method is kept when the landline form is saved. */
data class ContactDetails(
    val name: String? = null,
    val mobile: String? = null,
    val accountNumber: String? = null,
    val paymentMethod: String? = null
)

/** The bill lookup request; every id starts empty. */
data class BillRequestData(
    val accountId: String = "",
    val entityId: String = "",
    val ownerNumber: String = "",
    val primaryAppId: String = "",
    val secondaryAppId: String = "",
    val billNumber: String = ""
)

/** A city, area or society picker's state; the checkout view model only creates it. */
class DropdownState
