package base

import app.request.BaseDetailItem

/** Base of the CoverageCityResponse payload. */
abstract class BaseCoverageCityResponse : BaseDetailItem()
