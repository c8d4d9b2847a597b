/*
 * Fetches packages from the plan repository and stores the result in menuLoader, replacing any
 * earlier value.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class ProfileLoadLambda(val viewModel: HomeViewModel)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val profile = viewModel.planRepoLazy.value.fetchPackages()
        viewModel.menuLoader = profile
    }
}
