/*
 * Shows or hides the sheet, then sets the flag to match once the animation has ended; hiding also
 * sets AppUtils.isRegistered to false.
 */
package app.dashboard3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import appstate.AppUtils

@OptIn(ExperimentalMaterial3Api::class)
suspend fun toggleFlagJob(isChecked: Boolean, stage: SheetState, isFlagTaken: MutableState<Boolean>)
{
	
	if (isChecked)
	{
		stage.show()
		isFlagTaken.value = true
	}
	else
	{
		stage.hide()
		AppUtils.isRegistered = false
		isFlagTaken.value = false
	}
}
