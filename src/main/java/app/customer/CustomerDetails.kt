package app.customer

/** The base of the response payloads (customer details among them) under the name its users import. */
typealias CustomerDetails = app.request.BaseDetailItem
