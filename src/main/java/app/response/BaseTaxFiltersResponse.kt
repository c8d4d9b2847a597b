package app.response

import app.request.BaseDetailItem

/** Base of the DalmeRaFiltersResponse payload. */
abstract class BaseTaxFiltersResponse : BaseDetailItem()
