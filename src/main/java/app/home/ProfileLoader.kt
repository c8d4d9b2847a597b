package app.home

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Written from its one caller, the balance card's refresh (`app/dashboard4/BalanceActionCallback.kt`), which starts
 * it when `HomeViewModel2.shouldReloadProfile` is set. The first commit's body (reading the profile again) has no
 * file, and nothing sets that flag yet: this only takes the request ([reload]) and clears the flag.
 */
class ProfileLoader(
    val reload: Boolean,
    val viewModel: HomeViewModel2,
    val handled: Ref.BooleanRef,
    val label: Ref.ObjectRef<String>,
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handled.element = reload
        viewModel.shouldReloadProfile.value = false
    }
}
