package listing

import app.request.BaseDetailItem

/** One add-on category of an offer (AddonsItemResponse: name and its add-on list); it adds nothing to BaseDetailItem. */
abstract class AddonsItemBase : BaseDetailItem()
