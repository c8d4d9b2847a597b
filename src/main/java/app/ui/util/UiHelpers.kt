package app.ui.util

import app.request.BaseDetailItem

/** Base of the UsageDetailsResponse payload. */
abstract class UiHelpers : BaseDetailItem()
