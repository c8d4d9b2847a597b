package base

import app.request.BaseDetailItem

/** Base of the CoverageMapResponse payload. */
abstract class BaseCoverageMapResponse : BaseDetailItem()
