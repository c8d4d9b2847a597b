package catalog

/** A catalogue category: its name and its items (SuspendDispatcher kind 16 reads them); declared in no file. */
class ProductCategory(val name: String?, val items: List<Any?>?) : categories.Category

/** A product's details, which SuspendDispatcher kind 3 hands to its callback as the answer holds them. */
class ProductDetails
