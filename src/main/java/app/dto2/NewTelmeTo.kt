package app.dto2

import kotlinx.serialization.Serializable

/** A number verified for linking, handed to the add-number profile screen as its newTelmeTo argument (JSON). */
@Serializable
data class NewTelmeTo(val msisdn: String?, val subscriberType: String?, val network: String?, val email: String?)
