package model

import app.request.BaseDetailItem

/** Base of the RemainingUsagePtclResponse payload. */
abstract class PlanState : BaseDetailItem()
