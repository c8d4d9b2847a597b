/*
 * Acts on the view model's current mode, then hides the dialog whichever branch ran.
 */
package app.profile2

import app.actions.SimNavigationCallbackImpl
import app.coroutines.CoroutineLauncher
import app.navhost.NavHostState
import app.screens3.AddNewNumberScreen
import app.screens3.ProfileDetailsScreen
import app.sim.IxviVanNavigation
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Runs the action for the current mode: navigate back, open the add-number screen, or either
 * unlock the selected profile or open its details. Hides the dialog afterwards.
 */
class OnActionClickLambda(val viewModel: ProfileViewModel) {
	suspend fun run() {
		val model = viewModel
		val navHost = model.navLazy
		// If the mode matches none of these cases, the only effect is hiding the dialog.
		when (model.mode) {
			ProfileScreenState.Exit -> (navHost.value as NavHostState).navigateBack(null)
			ProfileScreenState.AddProfileNumber -> (navHost.value as NavHostState).navigateTo(AddNewNumberScreen.instance.destination.route(), null, false, "Add New Number Screen")
			ProfileScreenState.SelectProfile -> {
				val selected = model.selected
				val message = model.message
				val lockType = selected?.lockType
				// Details open directly when nothing is selected, the lock type is null, or
				// CoroutineLauncher.hasValue rejects it. Otherwise the unlock request is started
				// through CoroutineLauncher.launch.
				if (selected == null || lockType == null || !CoroutineLauncher.hasValue(lockType)) {
					ProfileDetailsScreen.instance.destination.navigate(SimNavigationCallbackImpl(message, selected, model, 13), IxviVanNavigation(model, 10))
				} else {
					// Both refs are passed to ProcessUnlockLambda, which hands them on to its
					// collector.
					val resultRef = ObjectRef<Any?>()
					resultRef.element = ""
					val resultFlag = BooleanRef()
					CoroutineLauncher.launch(null) { ProcessUnlockLambda(model, selected, resultFlag, resultRef).run() }
				}
			}
		}
		// Reached after every branch, including right after the launch call returns.
		model.setDialogVisible(false)
	}
}
