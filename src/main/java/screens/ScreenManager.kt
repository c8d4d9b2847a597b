package screens

/** The payment screens' Koin-provided screen holder; PaymentViewModel only keeps a reference to it. */
class ScreenManager
