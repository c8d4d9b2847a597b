package vd0

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.core4.CoreBase
import dto.login.verification.CnicVerificationResponse

/**
 * R8's class `a_2` (written from its caller, MiscUtils.loginVerificationScreen, which passes it as its list's
 * content): the question's answers, each with a radio button; choosing one keeps its index in [selectedIndex].
 */
class AnswerOptions(private val kind: Int, private val state: CoreBase, private val selectedIndex: MutableState<Int>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed((state as CnicVerificationResponse).answer.orEmpty()) { index, answer ->
            Row {
                RadioButton(selectedIndex.value == index, { selectedIndex.value = index })
                Text(answer)
            }
        }
    }
}
