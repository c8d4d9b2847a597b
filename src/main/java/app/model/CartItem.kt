package app.model

import app.request.BaseDetailItem

/** The cart payload (CartListResponse); it adds nothing to BaseDetailItem. */
abstract class CartItem : BaseDetailItem()
