package app.model

import app.request.BaseDetailItem

/**
 * The cart entry a checkout keeps with its saved card (CartProductResponse); it adds nothing to
 * BaseDetailItem. Callers cast it to the response type to read its fields.
 */
abstract class SavedCardItem : BaseDetailItem()
