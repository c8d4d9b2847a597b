package filters

/** The transaction-history filter sheet's state; a fresh instance means no filter chosen. */
class FilterOptions
