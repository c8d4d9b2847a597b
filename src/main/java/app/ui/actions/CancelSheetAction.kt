package app.ui.actions

import app.subscription.VasListingViewModel

/**
 * The cancel button of BiometricSheetContent's confirmation sheets (declared in no file, written from its calls): runs
 * onCancel and lowers the sheet's flag as the confirm button (DismissSheetAction) does; kind 0 the VAS sheet's
 * (onAction), any other the bolt-on sheet's (onBoltOnAction).
 */
class CancelSheetAction(val model: VasListingViewModel, val onCancel: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        onCancel()
        if (kind == 0) model.onAction?.invoke(false) else model.onBoltOnAction?.invoke(false)
    }
}
