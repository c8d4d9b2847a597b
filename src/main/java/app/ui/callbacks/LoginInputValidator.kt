/*
 * Checks the login input when the keyboard action fires: it must be non-empty and pass
 * AppUtils.isValidNumber. If it passes, the error flag is cleared and submit runs; otherwise the
 * flag is set and a localized message is shown. The variant only picks the message key, so both
 * variants apply the same check.
 */
package app.ui.callbacks

import appstate.AppUtils
import app.contactinfo.ContactDetailsViewModel
import app.language.LocalizedLabels
import androidx.compose.foundation.text.KeyboardActionScope
import ui2.showError

public class LoginInputValidator(
   private val viewModel: ContactDetailsViewModel,
   private val stringProvider: LocalizedLabels,
   private val variant: Int,
) : Function1<Any?, Unit> {

   private fun invoke1(eventArgs: KeyboardActionScope): Unit {
      // The length check short-circuits, so empty input never reaches isValidNumber and always
      // takes the error branch.
      if (viewModel.loginInput.value.length != 0 && AppUtils.isValidNumber(viewModel.loginInput.value)) {
         viewModel.showInputError.value = false
         viewModel.submit()
      } else {
         viewModel.showInputError.value = true
         showError(stringProvider.getLabel(key = "COMMON_SCREEN_lbl_enter_valid_number"))
      }
   }

   private fun invoke2(eventArgs: KeyboardActionScope): Unit {
      if (viewModel.loginInput.value.length != 0 && AppUtils.isValidNumber(viewModel.loginInput.value)) {
         viewModel.showInputError.value = false
         viewModel.submit()
      } else {
         viewModel.showInputError.value = true
         showError(stringProvider.getLabel(key = "COMMON_SCREEN_lbl_enter_valid_login_id"))
      }
   }

   override fun invoke(p1: Any?): Unit {
      // Variant 0 shows the valid-number label and every other value shows the login-id label.
      if (variant != 0) invoke2(eventArgs = p1 as KeyboardActionScope)
      else invoke1(eventArgs = p1 as KeyboardActionScope)
   }
}
