package app.response

import app.request.BaseDetailItem

/** Base of the MonthListFilterResponse payload. */
abstract class BaseMonthListResponse : BaseDetailItem()
