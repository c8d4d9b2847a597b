package ext

import app.request.BaseDetailItem

/** Base of the CategoryResponse payload. */
abstract class ExtHelper : BaseDetailItem()
