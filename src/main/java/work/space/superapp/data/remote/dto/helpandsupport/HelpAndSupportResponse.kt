/*
 * Serializable help-and-support payload whose two nullable lists are kept private and read only
 * through the HelpAndSupportContent getter overrides below.
 */
package work.space.superapp.data.remote.dto.helpandsupport

import kotlinx.serialization.Serializable
import base.HelpAndSupportContent
import app.helpsupport.videodetail.ListDetailItemResponse

@Serializable
data class HelpAndSupportResponse(
    private val list: List<ListDetailItemResponse?>?,
    private val tutorialList: List<VideoDetailItem?>?
): HelpAndSupportContent(){
    /**
     * Both getters return the stored lists as received, so a null list or null entries reach
     * callers unchanged.
     */
    override fun getList(): List<ListDetailItemResponse?>? {
        return list
    }

    override fun getTutorialList(): List<VideoDetailItem?>? {
        return tutorialList
    }

}
