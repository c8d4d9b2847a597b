package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SavedOffersItemResponse: the fields it overrides. */
abstract class TextFieldKeyInputKttextFieldKeyInput1 : BaseEntity() {
    abstract val onnet: String?
    abstract val data: String?
    abstract val social: String?
    abstract val sms: String?
    abstract val offnet: String?
    abstract val validity: String?
    abstract val date: String?
    abstract val amount: String?
    abstract val offerName: String?
    abstract val id: String?
}
