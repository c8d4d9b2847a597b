package cards

/**
 * The store locator's location-dialog callback (RewardTask mode 7), declared nowhere, written from its call: an empty
 * callback, as the other location modes pass (WarmupTask 22, RootDetectionCheck 11 and 14 return Unit and do nothing).
 * [kind] is the caller's index.
 */
class ImageCard(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
