package rewards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.analytics4.AnalyticsTracker
import app.model.OfferState
import app.model.RewardsViewModel
import java.util.Locale

/**
 * Lambda shared by the service chips. In mode 0 it is LazyRow content that adds a
 * single item for the offer; in mode 1 it handles a chip tap: it fires a tracking
 * event keyed by the tapped label and updates the active chip index and label.
 */
internal class ServiceChipHandler : (Any?) -> Unit {

    // kind = 0: LazyRow content, kind = 1: chip tap
    private var kind: Int = 0
    private var position: Int = 0
    private var source: Any? = null
    private var viewModel: RewardsViewModel? = null
    private var state: MutableState<String>? = null

    constructor(offerState: OfferState, viewModel: RewardsViewModel, position: Int) {
        kind = 0
        source = offerState
        this.viewModel = viewModel
        this.position = position
    }

    constructor(position: Int, source: MutableIntState, state: MutableState<String>) {
        kind = 1
        this.position = position
        this.source = source
        this.state = state
    }

    /**
     * The mode decides what value must be: a LazyListScope for mode 0, a String for mode 1. Any
     * other type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val offerState = source as OfferState
            // viewModel is set only by the mode-0 constructor, so this assertion holds only in
            // that mode.
            val model = viewModel!!
            (value as LazyListScope).item {
                OfferItem(offerState, model, position)
            }
            return
        }
        val label = value as String
        // The underscore is replaced by the label. For example, "Data" gives "VAS Service Data
        // clicked", while the event key stays fixed.
        AnalyticsTracker.instance.trackAction(
            "VAS_Service_clicked",
            "VAS Service _ clicked".replace("_", label)
        )
        (source as MutableIntState).intValue = position
        // Locale.ROOT keeps lowercasing independent of the device locale; for example, " Data " is
        // stored as "data".
        state?.value = label.trim().toString().lowercase(Locale.ROOT)
    }
}
