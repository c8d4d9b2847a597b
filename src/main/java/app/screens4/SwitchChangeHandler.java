/*
 * Handles a switch change on the settings screen. Kind 0 only logs the new value and the biometric
 * flag, any other kind stores the notification choice, and both then call callback with firstArg
 * and secondArg.
 */
package app.screens4;

import app.billing.SettingsViewModel;
import app.debug.DebugText;
import app.remote2.PreferenceStore;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchChangeHandler implements Function1 {
    public final SettingsViewModel viewModel;
    public final Function2 callback;
    public final String firstArg;
    public final String secondArg;
    public final int kind;

    public SwitchChangeHandler(SettingsViewModel viewModel, Function2 callback, String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object newValue) {
        // newValue must be a non-null Boolean; null throws while unboxing, and any other type
        // throws while casting.
        switch (this.kind) {
            case 0: {
                Boolean isChecked = (Boolean) newValue;
                DebugText.INSTANCE.of(String.valueOf(isChecked.booleanValue()));
                DebugText.INSTANCE.of(String.valueOf(this.viewModel.bioEnabledState.getValue().booleanValue()));
                this.callback.invoke(this.firstArg, this.secondArg);
                return Unit.INSTANCE;
            }
            default: {
                boolean isChecked = ((Boolean) newValue).booleanValue();
                // The value is stored inverted as text: checked true saves "false" under
                // notificationStatus, and unchecked saves "true".
                this.viewModel.notificationEnabledState.setValue((Boolean) newValue);
                boolean paused = !isChecked;
                String.valueOf(paused);
                // preferenceStore is held as a Lazy and resolved here when the value is written.
                Object pref = ((Lazy) this.viewModel.preferenceStore).getValue();
                ((PreferenceStore) pref).putLocalString("notificationStatus", String.valueOf(paused));
                this.callback.invoke(this.firstArg, this.secondArg);
                return Unit.INSTANCE;
            }
        }
    }
}
