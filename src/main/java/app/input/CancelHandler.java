/*
 * Cancellation listener whose kind selects the action. Kind 0 treats target as a TextInputService,
 * possibly null, and resets both the selection and the deletion preview of its current state to
 * TextRangeUtils.ZERO. Every other kind casts target to PaymentJobHandle and cancels it with a
 * null cause.
 */
package app.input;

import android.os.CancellationSignal;

import coroutines.PaymentJobHandle;

import fieldstate.ViewModel;

import richtext.TextRangeUtils;

import textselection.TextInputService;

public final class CancelHandler implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                TextInputService textInputService = (TextInputService) this.target;
                if (textInputService != null) {
                    ViewModel viewModel = textInputService.state;
                    if (viewModel != null) {
                        viewModel.setSelectionPreview(TextRangeUtils.ZERO);
                    }
                    // state is read again rather than reused, so each preview reset does its own
                    // null check.
                    ViewModel viewModel2 = textInputService.state;
                    if (viewModel2 != null) {
                        viewModel2.setDeletionPreview(TextRangeUtils.ZERO);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((PaymentJobHandle) this.target).cancel(null);
                return;
        }
    }
}
