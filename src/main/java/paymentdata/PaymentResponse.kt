package paymentdata

/** A payment's answer, handed on as it came (SuspendDispatcher kind 21); declared in no file. */
class PaymentResponse
