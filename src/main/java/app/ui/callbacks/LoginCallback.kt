/*
 * Adapts one view-model to several one-argument UI callbacks, with the variant fixed at
 * construction choosing, on each call, which handler gets the argument. Text handlers store the
 * string in the view-model and clear showInputError. Navigation handlers pass the string to
 * NavigationHelpers.navigate. Keyboard-action handlers forward to onPrimaryAction or
 * onSecondaryAction.
 */
package app.ui.callbacks

import app.contactinfo.ContactDetailsViewModel
import androidx.compose.foundation.text.KeyboardActionScope
import navigation.NavigationHelpers

public class LoginCallback(
    @JvmField
    val viewModel: ContactDetailsViewModel,
    // Selects which of the callbacks below this instance runs
    @JvmField
    val variant: Int,
) : Function1<Any?, Unit> {

   private fun invoke1(str: String): Unit {
      viewModel.inputText.value = str
      viewModel.showInputError.value = false
   }

   /**
    * Variants 1 and 2 both navigate with the string and differ only in the final argument.
    */
   private fun invoke2(str: String): Unit {
      NavigationHelpers.navigate(viewModel.getNavigator(), str, null, false, null, 1022)
   }

   private fun invoke3(str: String): Unit {
      NavigationHelpers.navigate(viewModel.getNavigator(), str, null, false, null, 1006)
   }

   private fun invoke4(str: String): Unit {
      viewModel.inputText.value = str
      viewModel.showInputError.value = false
   }

   private fun invoke5(str: String): Unit {
      viewModel.secondaryInput = str
      viewModel.showInputError.value = false
   }

   private fun invoke6(eventArgs: KeyboardActionScope): Unit {
      viewModel.onPrimaryAction()
   }

   /**
    * A non-empty string replaces savedInput through a compare-and-set loop that retries if the
    * value changed between read and write. An empty string leaves savedInput as it was but still
    * updates latestInput and the error flag, so "" gives latestInput "" with savedInput unchanged.
    */
   private fun invoke7(str: String): Unit {
      if (str.length > 0) {
         val number = viewModel.savedInput
         while (true) {
            val value = number.value
            if (number.compareAndSet(value, str.toString())) {
               break
            }
         }
      }
      viewModel.latestInput = str
      viewModel.showInputError.value = false
   }

   private fun invoke8(eventArgs: KeyboardActionScope): Unit {
      viewModel.onSecondaryAction()
   }

   /**
    * Variants 0 to 6 map to the handlers in order, and any other value, negative included, runs
    * onSecondaryAction. An argument of the wrong type for the chosen handler fails with
    * ClassCastException.
    */
   override fun invoke(p1: Any?): Unit {
      when (variant) {
         0 -> invoke1(str = p1 as String)
         1 -> invoke2(str = p1 as String)
         2 -> invoke3(str = p1 as String)
         3 -> invoke4(str = p1 as String)
         4 -> invoke5(str = p1 as String)
         5 -> invoke6(eventArgs = p1 as KeyboardActionScope)
         6 -> invoke7(str = p1 as String)
         else -> invoke8(eventArgs = p1 as KeyboardActionScope)
      }
   }
}
