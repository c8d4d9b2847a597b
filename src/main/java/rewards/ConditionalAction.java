/*
 * A zero-argument action that picks one of two callbacks from flags captured at construction.
 */
package rewards;

import response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean $isHidden;
    public final boolean $isVisible;
    public final Function0 $onHide;
    public final Function0 $onShow;

    public ConditionalAction(boolean z, boolean z2, BaseResponse analyticsEvent, Function0 function0, Function0 function02) {
        this.$isVisible = z;
        this.$isHidden = z2;
        this.$onShow = function0;
        this.$onHide = function02;
    }

    @Override
    public final Object invoke() {
        // isVisible takes priority: onShow runs whenever it is true. onHide runs only when both
        // flags are false, and with isVisible false and isHidden true nothing runs.
        if (this.$isVisible) {
            this.$onShow.invoke();
        } else if (!this.$isHidden) {
            this.$onHide.invoke();
        }
        return Unit.INSTANCE;
    }
}
