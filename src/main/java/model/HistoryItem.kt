package model

import app.request.BaseDetailItem

/** Base of the UsageTabsResponse payload. */
abstract class HistoryItem : BaseDetailItem()
