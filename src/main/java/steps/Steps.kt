package steps

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.compose

/** The step of a flow SheetScreenContent's plan options marks, declared nowhere (it names FIRST only). */
enum class Step { FIRST }

/** The step marker, declared nowhere, written from its call: the step's number. */
object StepIndicators {
    fun StepIndicator(step: Step, composer: Composer, changed: Int) = compose(composer) { Text("${step.ordinal + 1}") }
}
