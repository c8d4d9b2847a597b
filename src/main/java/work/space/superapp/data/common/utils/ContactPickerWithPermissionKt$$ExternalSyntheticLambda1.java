/*
 * Wraps a contact-picker action, an Intent, a Context, a String, a one-argument callback and a
 * MutableState into a one-argument function. Each call passes these six values in that fixed
 * order, followed by the call's argument cast to Boolean, to
 * ContactPickerLambdas.rememberLauncherForActivityResult$lambda$2$lambda$1, and returns that
 * method's result unchanged. The captured values are set once in the constructor, so only the
 * Boolean differs from call to call.
 */
package work.space.superapp.data.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import shared.ContactPickerAction;
import shared.ContactPickerLambdas;

public final /* synthetic */ class ContactPickerWithPermissionKt$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ ContactPickerAction f$0;
    public final /* synthetic */ Intent f$1;
    public final /* synthetic */ Context f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ MutableState f$5;

    /**
     * Parameter order here must match the order in which invoke forwards the fields, because the
     * target method takes them by position.
     */
    public /* synthetic */ ContactPickerWithPermissionKt$$ExternalSyntheticLambda1(ContactPickerAction contactPickerAction, Intent intent, Context context, String str, Function1 function1, MutableState mutableState) {
        this.f$0 = contactPickerAction;
        this.f$1 = intent;
        this.f$2 = context;
        this.f$3 = str;
        this.f$4 = function1;
        this.f$5 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Boolean argument, while a null argument
        // passes the cast and reaches the target as null.
        return ContactPickerLambdas.rememberLauncherForActivityResult$lambda$2$lambda$1(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Boolean) obj);
    }
}
