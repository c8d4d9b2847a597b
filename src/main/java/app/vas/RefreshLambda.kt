package app.vas

import data.*

/**
 * One-shot call to [Repository.disable].
 */
class RefreshLambda(
    private val repository: Repository,
) {
    /**
     * Always disables and never enables; nothing else is touched.
     */
    suspend operator fun invoke() {
        this.repository.disable()
    }
}
