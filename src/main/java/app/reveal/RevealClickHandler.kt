package app.reveal

class RevealClickHandler(
    private val onClick: (Any) -> Unit,
    private val dispatcher: (Any) -> Unit,
    private val onFinished: androidx.compose.runtime.MutableState<ActualRevealable?>,
) : suspend e0.w1_2.(v1.a_2) -> Unit {

    override suspend fun invoke(
        scope: e0.w1_2,
        offset: v1.a_2,
    ) {
        // With nothing revealed the tap is ignored. The key is read once, so every branch receives
        // the same key.
        val key = onFinished.value?.key ?: return

        // Taps inside the revealed area use the revealable's own handler, others go to the dispatcher.
        val action = if (onFinished.value?.area?.a(offset) == true) {
            onFinished.value?.onClick ?: onClick
        } else {
            dispatcher
        }
        action.invoke(key)
    }
}
