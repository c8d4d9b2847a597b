/*
 * Collects the view model's login flow and hands each emitted value to a LoginResultCollector with
 * loader and dialog enabled.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.flow.onStart
import model.AppLanguage

private suspend fun LoginFlowLambda(viewModel: LoginMainViewModel, lang: AppLanguage) {
    viewModel.createLoginFlowHolder().loginFlow()
            .onStart {
                // onStart runs before the flow's first value, once for each collection.
                startLoginLoader(true)
            }
            .collect(
                    LoginResultCollector(
                            showLoader = true,
                            showDialog = true,
                            viewModel = viewModel,
                            lang = lang
                    )
            )
}
