package app.devicefilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import dimens.scaledDp
import filter.DeviceFilterData

/**
 * The sheet's body (DeviceFilterScreen calls it, no file declares it), written from that call: the questionnaire's
 * question at currentStep with its answers (QuestionsSection); an answer goes to onSelect and onFilterChange and moves
 * to the next question, the last one's answer closes the sheet (onDismiss).
 */
@Composable
fun DeviceFilterContent(
    filterData: DeviceFilterData,
    onFilterChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    currentStep: MutableIntState,
) {
    val questions = filterData.questionnaire.filterNotNull()
    val question = questions.getOrNull(currentStep.intValue) ?: return
    Column(Modifier.padding(20.scaledDp)) {
        QuestionsSection(
            title = question.question ?: "",
            questions = question.answers.filterNotNull(),
            subtitle = "${currentStep.intValue + 1}/${questions.size}",
            onSelect = { answer ->
                onSelect(answer)
                onFilterChange(answer)
                if (currentStep.intValue + 1 < questions.size) currentStep.intValue++ else onDismiss()
            }
        )
    }
}
