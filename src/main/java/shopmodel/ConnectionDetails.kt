package shopmodel

/**
 * The number chosen on the SIM number screen (another version's ShopViewModel.connectionForm, declared in no file): the
 * number, the category it was found under and its price; empty until one is picked.
 */
data class ConnectionDetails(val number: String = "", val category: String = "", val price: String = "")
