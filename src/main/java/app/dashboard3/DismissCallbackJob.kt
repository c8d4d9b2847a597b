/*
 * Waits until the sheet has finished hiding, then passes false to onOfferClick so that its handler
 * can clear the flags.
 */
package app.dashboard3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlin.Lazy

import app.home.HomeViewModel

@OptIn(ExperimentalMaterial3Api::class)
suspend fun dismissCallbackJob(stage: SheetState, lazyHomeVM: Lazy<HomeViewModel>)
{
	stage.hide()
	
	lazyHomeVM.value.onOfferClick?.invoke(false) // Notify about dismiss
}
