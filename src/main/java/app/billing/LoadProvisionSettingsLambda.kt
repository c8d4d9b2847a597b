package app.billing

import callbacks.ItemComparator
import kotlinx.coroutines.CoroutineScope

class LoadProvisionSettingsLambda(
	val viewModel: BillingViewModel
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val data = viewModel.store.value.localStore.loadMenu()
		// Matching is case-sensitive; each matching fragment overwrites provisionOptions, so the
		// last one wins.
		data?.children?.let { list ->
			list.filter { it.key.equals(
					"provisionsettings",
					false
				) }
				.forEach { fragment ->
					viewModel.provisionOptions.value =
						fragment.children?.sortedWith(ItemComparator(2))?.filterNot {
							// When blocked, the restorenumber entry is dropped, otherwise
							// blocknumber.
							if (viewModel.modeState.value.blocked) it.key.equals(
								"restorenumber",
								false
							) else it.key.equals(
								"blocknumber",
								false
							)
						}
				}
		}
	}
}
