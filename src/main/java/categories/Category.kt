package categories

/** A category of the catalogue (SuspendDispatcher kind 16 matches one by name; catalog.ProductCategory is one). */
interface Category

/** The categories answer SuspendDispatcher kind 5 hands to its screen model (categoryscreen.CategoryUpdateTask). */
class CategoryPayload(val categories: List<Category>?)
