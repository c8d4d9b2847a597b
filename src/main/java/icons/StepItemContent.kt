/*
 * Renders one lazy-list item of a troubleshooting flow, picking between two header blocks by a
 * fixed trigger value. Each branch reads the observed step state, so the item recomposes when that
 * state changes. Both branches render nothing once the final result reports the step "done".
 */
package icons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.auth2.HeaderSection
import app.screens2.TroubleshootSteps
import app.screens2.TroubleshootStepsAlternate
import work.space.superapp.theme.Spacer
import app.provisioning.model.ExecuteStepOneData
import app.issues.ui.IssueHeader
import app.troubleshoot.TroubleshootResult
import app.troubleshoot2.TroubleShootMainResponse

class StepItemContent(
    val finalResult: TroubleshootResult?,
    val renderTrigger: State<ExecuteStepOneData?>,
    // 0 renders the step-two item, any other value the step-three item
    val fallbackTrigger: Int
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (fallbackTrigger) {
            0 -> {
                val state = renderTrigger.value
                // Shows only at "step-two" with isStepThree exactly false, so a null state hides
                // it. A finalResult that is not a TroubleShootMainResponse fails the cast.
                if (state?.step != "step-two" || state?.isStepThree != false || (finalResult as TroubleShootMainResponse?)?.step == "done") return
                TroubleshootSteps()
                Spacer(height = 20)
                HeaderSection(stepValue = renderTrigger.value)
            }

            else -> {
                val state = renderTrigger.value
                // Needs isStepThree exactly true, so a null state or a null flag hides the item.
                if (state?.isStepThree != true || (finalResult as TroubleShootMainResponse?)?.step == "done") return
                TroubleshootStepsAlternate()
                Spacer(height = 20)
                IssueHeader()
            }
        }
    }
}
