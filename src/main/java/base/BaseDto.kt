package base

import app.request.BaseDetailItem

/** Base of the ImagesListResponse and PointsItemHistoryResponse payload. */
abstract class BaseDto : BaseDetailItem()
