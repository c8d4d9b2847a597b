/*
 * Turns one captured object plus an index into a one-argument callback whose behaviour is picked
 * by kind. Kind 0 flips the link flag of a bundle option and resubmits the list, 1 selects a
 * bottom-navigation tab, 2 pins or unpins a contact event within a limit, and any other kind
 * reformats typed text for a captured callback. Each branch casts captured without a check, so it
 * must match the kind.
 */
package app.toggle

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.bottomnav.CurvedBottomNavigation
import app.contactinfo.ContactInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentViewModel
import app.home.SubmitListUpdate
import app.forms.showError
import app.topbar.TopBarItem

class ActionHandler(
    val index: Int,
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Unit> {

    /**
     * Kind 3 reaches the else branch, where index is the longest text accepted and function is the
     * callback.
     */
    constructor(index: Int, function: Function1<*, *>) : this(index, 3, function)

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val vm = captured as PaymentViewModel
                val staxClassInt = vm.bundleOptions.value as List<TopBarItem>
                staxClassInt[index].isLink = staxClassInt[index].isLink.not()
                val isLink = staxClassInt[index].isLink
                val updated = vm.bundleOptions.value.toMutableList()
                val selfReportText = updated[index] as TopBarItem
                selfReportText.isLink = isLink
                // The list is emptied now, and the copy reaches SubmitListUpdate later, in a
                // coroutine on the main dispatcher.
                vm.bundleOptions.value = emptyList()
                CoroutineScope(Dispatchers.Main).launch { SubmitListUpdate(vm, ArrayList(updated))() }
            }
            1 -> {
                val nav = captured as CurvedBottomNavigation
                val items = nav.navBottomItemViews
                nav.selectItem(index, true, items)
            }
            2 -> {
                val vm = captured as ContactInfoViewModel
                val checked = p1 as Boolean
                val existing = vm.events.value ?: return
                val updated = existing.toMutableList()
                updated[index].isPinned = if (checked) "1" else "0"
                val pinnedCount = updated.count { it.isPinned == "1" }
                // Up to step + 1 events may be pinned. With step 2, a fourth pin gives 4 > 3, so
                // it is undone and the error is shown with each underscore in the label replaced
                // by 2.
                if (pinnedCount > vm.step.plus(1)) {
                    updated[index].isPinned = "0"
                    showError(
                        vm.analyticsTracker.value.getLabel(
                            "SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_cannot_add_more_pin"
                        ).replace("_", vm.step.toString()),
                    )
                }
                vm.events.value = emptyList()
                vm.events.value = updated
            }
            else -> {
                val callback = captured as Function1<TextFieldValue, Unit>
                val fieldValue = p1 as TextFieldValue
                val text = fieldValue.annotatedString.text
                val hasDot = text.contains(".", false)
                val hasComma = text.contains(",", false)
                val hasSpace = text.contains(" ", false)
                // Text with a dot, comma or space, or longer than index counting its dashes, is
                // dropped without calling back.
                if (hasDot.not() && hasComma.not() && hasSpace.not() && text.length <= index) {
                    val clean = fieldValue.annotatedString.text.replace("-", "")
                    // Groups the digits as 5-7-rest
                    val formatted = buildString {
                        // pos counts output characters, dashes included, so 15 digits become
                        // 12345-6789012-345, and the cursor goes after the last character.
                        var pos = 0
                        clean.forEach { ch ->
                            if (pos == 5 || pos == 13) {
                                append("-")
                                pos++
                            }
                            append(ch)
                            pos++
                        }
                    }
                    callback(
                        TextFieldValue(
                            formatted,
                            TextRange(formatted.length, formatted.length),
                        ),
                    )
                }
            }
        }
    }
}
