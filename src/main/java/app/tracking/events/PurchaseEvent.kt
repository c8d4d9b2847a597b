package app.tracking.events

/** The purchase the subscribe chooser reports (app/screens/PaymentResultScreen.kt): the cart's payment model (rule 1). */
typealias PurchaseEvent = app.cart.PaymentDataModel
