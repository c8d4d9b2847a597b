package app.model

import app.request.BaseDetailItem

/** One question of the device questionnaire (DevicesQuestionItemResponse); it adds nothing to BaseDetailItem. */
abstract class DeviceQuestionBase : BaseDetailItem()
