/*
 * Loads the settings menu and publishes the sorted children of each "provisionsettings" entry as
 * provisionOptions, leaving out "restorenumber" when the UI state disallows it and "blocknumber"
 * otherwise.
 */
package app.billing

import app.home.SortComparator
import kotlinx.coroutines.CoroutineScope
import provisionvm.CalteTiaViewModel

class LoadProvisionSettingsLambda(
	val viewModel: CalteTiaViewModel
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val data = viewModel.accountManager.getSettingList()
		// A later matching entry overwrites an earlier one, and a null childMenu there sets the
		// options to null.
		data?.childMenu?.let { list ->
			list.filter { it.identifier.equals(
					"provisionsettings",
					false
				) }
				.forEach { fragment ->
					viewModel.provisionOptions.value =
						fragment.childMenu?.sortedWith(SortComparator(2))?.filterNot {
							if (!viewModel.uiState.value.isAllowed) it.identifier.equals(
								"restorenumber",
								false
							) else it.identifier.equals(
								"blocknumber",
								false
							)
						}
				}
		}
	}
}
