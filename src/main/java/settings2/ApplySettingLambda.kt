package settings2

import store.FeedState
import store.MutableStore
import store.Settings2

object ApplySettingLambda : (FeedState) -> Unit {
    // Marks the state by storing Unit under the flag key.
    override fun invoke(state: FeedState) {
        (state as MutableStore).set(Settings2.flagKey, Unit)
        return
    }
}
