package app.model.base

import app.request.BaseDetailItem

/** A response payload (BaseDetailItem) under the name some DTOs extend; it adds nothing. */
abstract class Payload : BaseDetailItem()
