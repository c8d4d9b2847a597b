package details

import app.request.BaseDetailItem

/** Base of the TrackOrderProductItemResponse payload. */
abstract class CustomerDetails : BaseDetailItem()
