/*
 * Runs the view model's success handling and then validates the reference's current value, the
 * same pair the first ResultCollector triggers.
 */
package work.space.superapp.presentation.viewModels.dashbaord.payments

import kotlin.jvm.internal.Ref

internal class SubmitScheduleLambda(
    private val viewModel: SchedulePaymentViewModel,
    private val reference: Ref.ObjectRef<String>
) {
    suspend fun invokeLambda() {
        viewModel.onApiSuccess()
        viewModel.validateReference(reference.element)
    }
}
