package app.contact

import app.helpsupport.videodetail.VideoDetailItem
import w2.u_2
import w2.w_2

class SemanticsLabelSetter(
    val contactDetails: VideoDetailItem,
    val mode: Int,
) : Function1<w_2, Unit> {
    override fun invoke(semantics: w_2) {
        // Mode 0 labels with the title; any other mode uses tutorialId. Null becomes an empty
        // label.
        when (mode) {
            0 -> {
                u_2.f(semantics, contactDetails.title ?: "")
            }
            else -> {
                u_2.f(semantics, contactDetails.tutorialId ?: "")
            }
        }
    }
}
