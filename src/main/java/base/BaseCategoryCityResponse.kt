package base

import app.request.BaseDetailItem

/** Base of the CategoryCityResponse payload. */
abstract class BaseCategoryCityResponse : BaseDetailItem()
