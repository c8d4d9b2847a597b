package app.survey.model

import app.request.BaseDetailItem

/** Base of the ValmeVoResponse payload. */
abstract class PlanWrapper : BaseDetailItem()
