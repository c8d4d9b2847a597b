/*
 * Routes callback values from the billing screen by variant: 0 resets the form and navigates to
 * the given route, 1 only navigates, 2 submits the code through TaskRunner, 3 opens the failure
 * route, 4 validates an amount input, and any other variant ends processing, resets the form and
 * pops back to the home route. p1 is cast to the type each variant expects, so a mismatched value
 * throws ClassCastException.
 */
package app.billing

import forms.FormState
import navigation.Navigation
import routes.FailureRoute
import routes.HomeRoute
import tasks.TaskRunner

class ViewModelActionLambda(
	val viewModel: BillingViewModel,
	val variant: Int
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (variant) {
			0 -> {
				val info = p1 as String
				val state = FormState()
				viewModel.updateState(state)
				Navigation.navigate(viewModel.navigator(), info, null, false, null, 1022)
			}
			1 -> {
				val info = p1 as String
				Navigation.navigate(viewModel.navigator(), info, null, false, null, 1022)
			}
			2 -> {
				val info = p1 as String
				TaskRunner.run(null, SubmitCodeLambda(viewModel, info, null))
			}
			3 -> {
				p1 as Throwable
				Navigation.navigate(viewModel.navigator(), FailureRoute.instance.screen.route(), null, false, null, 1022)
			}
			4 -> {
				val input = p1 as String
				val value = viewModel.packageInfo.value
				// Example: package amount "100" and input "25" give total 125; input "1234567" or
				// "abc" shows the error and leaves 100; a non-numeric package amount counts as 0.
				var total = value?.amount?.toIntOrNull() ?: 0
				if (input.length > 0) {
					var parsed = true
					try {
						if (input.length <= 6) {
							total += Integer.parseInt(input)
						}
					} catch (e: Exception) {
						e.printStackTrace()
						parsed = false
					}
					if (input.length > 6 || !parsed) {
						viewModel.setErrorVisible(true)
						viewModel.setError(viewModel.labels().getLabel("COMMON_SCREEN_lbl_field_not_empty"))
					} else {
						viewModel.setErrorVisible(false)
						viewModel.setError("")
					}
				} else {
					viewModel.setErrorVisible(true)
					viewModel.setError(viewModel.labels().getLabel("COMMON_SCREEN_lbl_field_not_empty"))
				}
				viewModel.updateState(
					viewModel.formState.value.copy(
						total = total.toString(),
						amount = if (input.isBlank()) "0" else input
					)
				)
			}
			else -> {
				p1 as Boolean
				viewModel.setProcessing(false)
				viewModel.updateState(FormState())
				val upto = HomeRoute.instance.screen.route()
				Navigation.popUpTo(viewModel.navigator(), upto, 2)
			}
		}
		return Unit
	}
}
