package catalog

/** The cart product base (shop.dto.CartProductResponse extends it) under the name these callers import. */
typealias CatalogItem = app.model.SavedCardItem
