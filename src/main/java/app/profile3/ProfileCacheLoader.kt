package app.profile3

import kotlin.jvm.internal.Ref

// Reads the cached profile data into the given reference.
class ProfileCacheLoader(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: ProfileViewModel
) {

    suspend fun load() {
        val value = viewModel.accountRepo.value
        // The result goes into the shared reference for the caller to read after load returns.
        resultRef.element = value.store.read()
    }
}
