package oz

import app.request.BaseDetailItem

/** The installation time slots payload (TimeFilterResponse); it adds nothing to BaseDetailItem. */
abstract class BaseTimeFilter : BaseDetailItem()
