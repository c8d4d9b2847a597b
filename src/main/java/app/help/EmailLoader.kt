package app.help

import androidx.compose.runtime.MutableState
import app.plans.PlanRepository
import navigation.savable.UserProfileDetails

/**
 * Loads the account email through [PlanRepository.fetchPackages] and writes it to
 * the target state, falling back to a default address when none is returned.
 */
internal class EmailLoader(
    private val service: Lazy<PlanRepository>,
    private val targetState: MutableState<String>
) {
    suspend fun load() {
        val response: UserProfileDetails? = service.value.fetchPackages()
        // A null response and a null email both fall back to the fixed address, so the state
        // always receives a value.
        targetState.value = response?.email ?: "user@mail.example"
    }
}
