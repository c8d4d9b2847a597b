package tutorialitems

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.helpsupport.videodetail.VideoDetailItem

/** A video tutorial thumbnail's semantics (be/UiHelpers.kt VideoTutorialItem): described by the video's title. */
class TutorialSemantics(private val item: VideoDetailItem, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = item.title ?: ""
    }
}
