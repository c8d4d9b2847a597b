/*
 * Holds a SIM number search state in two forms: selected fields with the charge range as Float,
 * and api fields with the same kinds of values kept as Strings. It also carries the category and
 * number-type option lists, each pairing a localized label with a code. Category codes run 1
 * through 4 starting with all. In the type list the non entry has code 4, and at start, at end and
 * anywhere take 1, 2 and 3.
 */
package app.checkout.model

data class BuySimSelectedData(
    val selectedNumberIndex: String,
    val selectedNumberType: String,
    val enteredNumber: String,

    val selectedCateGoryIndex: String,
    val selectedPage: String,
    val selectedMinCharges: Float,
    val selectedMaxCharges: Float,
    val selectedCateGory: String,

    val apiNumberInput: String,
    val apiNumberIndex: String,
    val apiCateGoryIndex: String,
    val apiPage: String,
    val apiMinCharges: String,
    val apiMaxCharges: String,

    val listOFCateGory:List<ViewModel2>,
    val listOfType:List<ViewModel2>
) {
    /**
     * Builds the default state from CheckoutConfig. Indexes, page and category codes start at "1",
     * so the selected type label at start matches type code "1". Entered and api number inputs are
     * empty. The api charge strings truncate the configured amounts with toInt, so a maximum of
     * 99.9 becomes "99". Each label is read from the locale service at construction time.
     */
    constructor():this(
        "1",
        CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_at_start"),
        "",
        "1",
        "1",
        CheckoutConfig.minimumAmount,
        CheckoutConfig.maximumAmount,
        CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_all"),
        "",
        "1",
        "1",
        "1",
        CheckoutConfig.minimumAmount.toInt().toString(),
        CheckoutConfig.maximumAmount.toInt().toString(),
        listOf(
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_all"),
                "1"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_standard"),
                "2"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_golden"),
                "3"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_platinum"),
                "4"
            )
        ), listOf(
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_non"),
                "4"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService()
                    .getString("SHOP_CONNECTION_SCREEN_lbl_at_start"),
                "1"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_ad_end"),
                "2"
            ),
            ViewModel2(
                CheckoutConfig.getLocaleService().getString("SHOP_CONNECTION_SCREEN_lbl_anywhere"),
                "3"
            )
        )
    )
}
