package base

import app.helpsupport.videodetail.ListDetailItemResponse
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HelpAndSupportResponse: the lists it returns. */
abstract class HelpAndSupportContent : BaseEntity() {
    abstract fun getList(): List<ListDetailItemResponse?>?
    abstract fun getTutorialList(): List<VideoDetailItem?>?
}
