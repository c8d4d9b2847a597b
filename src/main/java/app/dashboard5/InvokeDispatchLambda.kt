/*
 * Suspending block whose only step is asking the account view model to load its data.
 */
package app.dashboard5

import app.home.AccountViewModel

class InvokeDispatchLambda(val viewModel: AccountViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.loadData()
    }
}
