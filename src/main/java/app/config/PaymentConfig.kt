package app.config

/**
 * The payment settings the subscribe chooser (app/screens/PaymentResultScreen.kt) reads, declared in no file: the
 * gateway a payment takes when no pending payment names one (*guess*: the card page's, the only gateway the app opens).
 */
object PaymentConfig {
    const val defaultGateway = "webview"
}
