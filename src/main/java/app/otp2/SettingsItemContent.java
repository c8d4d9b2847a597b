/*
 * Composable lambda that replays one call to OtpDialogKt.OtpDialog with thirteen values captured
 * at construction. After these it passes the composer, the stored changedFlags with bit 0 set
 * through c_2.u, and a constant 0. It has no branches and keeps no state beyond its final fields.
 */
package app.otp2;

import c1.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int titleRes;
    public final int iconRes;
    public final String subtitle;
    public final Function1 onChange;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final boolean showDivider;
    public final boolean selected;
    public final String label;
    public final boolean loading;
    public final Function0 onRetry;
    public final int changedFlags;

    /**
     * Values are forwarded by position, so the parameter order here must stay in step with the
     * argument order in invoke; for example, function02 and function03 become the seventh and
     * eighth arguments.
     */
    public SettingsItemContent(boolean z, Function0 function0, int i, int i2, String str, Function1 function1, Function0 function02, Function0 function03, boolean z2, boolean z3, String str2, boolean z4, Function0 function04, int i3) {
        this.enabled = z;
        this.onClick = function0;
        this.titleRes = i;
        this.iconRes = i2;
        this.subtitle = str;
        this.onChange = function1;
        this.onEdit = function02;
        this.onDelete = function03;
        this.showDivider = z2;
        this.selected = z3;
        this.label = str2;
        this.loading = z4;
        this.onRetry = function04;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 turns 0 into 1 and leaves odd values as they are; the final 0 is the
        // same on every call.
        OtpDialogKt.OtpDialog(enabled, onClick, titleRes, iconRes, subtitle, onChange, onEdit, 
                onDelete, showDivider, selected, label, loading, onRetry, composer, 
                c_2.u(changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
