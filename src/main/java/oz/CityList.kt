package oz

import app.request.BaseDetailItem

/**
 * A city the checkout city dropdown offers (BridavexCheckOutCityListItemResponse); it adds nothing
 * to BaseDetailItem. Callers cast it to the response type to read its fields.
 */
abstract class CityList : BaseDetailItem()
