package loans

/** The loans (advance balance) service as PaymentViewModel holds it through Koin; it calls none of it itself. */
class Api
