package listing

import app.request.BaseDetailItem

/** One add-on of an offer's add-on list (AddonListItemResponse); it adds nothing to BaseDetailItem. */
abstract class AddonListItemBase : BaseDetailItem()
