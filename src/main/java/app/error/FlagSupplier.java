package app.error;

import app.screens3.DeepLinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result is chosen by kind.
 */
public final class FlagSupplier implements Function0 {
    public final boolean flag;
    // 0 returns the flag; any other value opens the call summary screen when the flag is set
    public final int kind;

    public FlagSupplier(int i2, boolean z10) {
        this.kind = i2;
        this.flag = z10;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.flag);
            default:
                // Navigation happens only when the flag is set; Unit is returned either way.
                if (this.flag) {
                    DeepLinkRouter.INSTANCE.navigate("call_summary_screen", "", null, null);
                }
                return Unit.INSTANCE;
        }
    }
}
