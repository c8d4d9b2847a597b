package app.request

/** Base of the response payloads; PaymentErrors shows server errors only for payloads of this kind. */
abstract class BaseDetailItem
