package app.ui.screens2

class ResetFlagAction(val rescheduleAlarms: (Boolean) -> Unit) : suspend (eo.e0_2) -> Unit {
    override suspend operator fun invoke(scope: eo.e0_2) {
        // Each run passes false to rescheduleAlarms, whatever the scope.
        rescheduleAlarms(false)
    }
}
