package customer

import app.request.BaseDetailItem

/** Base of the HistoryAndSavingEntityDataResponse payload. */
abstract class CustomerDetails : BaseDetailItem()
