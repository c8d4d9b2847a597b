package model

/**
 * Declared in no file; written from its caller app.pagination.ProvisioningItemContent (mode 1): one card of a list,
 * its header (CardHeader.header: the title) and details (CardWidgets.details); CreditItemData adds the description.
 */
interface CreditItem {
    val title: String
    val details: String
}
