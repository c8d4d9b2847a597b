package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of NotificationHistoryItemResponse: the fields it overrides. */
abstract class TextFieldKeyInputKt : BaseEntity() {
    abstract val bannerImage: String?
    abstract val smallImage: String?
    abstract val redirectionType: String?
    abstract val fcmId: String?
    abstract val description: String?
    abstract val notificationId: String?
    abstract val language: String?
    abstract val msisdn: String?
    abstract val title: String?
    abstract val status: String?
    abstract val sendTime: String?
}
