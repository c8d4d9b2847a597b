package app.config3

/**
 * Written from its call (declared in no file): `UnitFunctionOne(21)`, the page-loaded callback
 * PaymentWebViewScreens' WebViewScreen hands to the web view; it captures nothing and returns Unit.
 */
class UnitFunctionOne(val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
    }
}
