package app.model

import app.request.BaseDetailItem

/** The checkout city list payload (CheckOutCityListResponse); it adds nothing to BaseDetailItem. */
abstract class ShopListItem : BaseDetailItem()
