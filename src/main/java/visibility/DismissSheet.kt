package visibility

import androidx.compose.runtime.MutableState

/** The SIM number screen's sheet closing (declared in no file): whatever the sheet reports, it is hidden. */
class DismissSheet(private val visible: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        visible.value = false
    }
}
