/*
 * Sets the navigator's arguments to a one-entry map keyed "success".
 */
package app.billing

class SuccessEventLambda(
	val viewModel: BillingViewModel
) {
	suspend operator fun invoke() {
		viewModel.navigator().setArguments(
			mapOf(
				Pair(
					"success",
					""
				)
			)
		)
	}
}
