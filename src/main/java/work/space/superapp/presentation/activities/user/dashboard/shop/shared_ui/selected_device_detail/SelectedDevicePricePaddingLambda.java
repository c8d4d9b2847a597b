/*
 * Adapts a PaddingValues-based Function3 to SelectedDeviceDetailLambdas.priceScreenPaddingContent.
 * It forwards six captured values, then padding, Composer and Integer, and returns the callee's
 * result.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.shared_ui.selected_device_detail;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import common.SelectedDeviceDetailLambdas;

public final class SelectedDevicePricePaddingLambda implements Function3 {

    public final String firstText;
    public final String secondText;
    /**
     * The list reference is passed through as given; this class never reads or copies it.
     */
    public final List items;
    public final String thirdText;
    public final String fourthText;
    public final Lazy lazyValue;

    public SelectedDevicePricePaddingLambda(String firstText, String secondText, List items, String thirdText, String fourthText, Lazy lazyValue) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.items = items;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must arrive as padding, Composer, Integer, or a ClassCastException is thrown.
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        // The four strings share a type, so keeping this order in line with the callee's
        // parameters is the only guard against mixing them up.
        return SelectedDeviceDetailLambdas.priceScreenPaddingContent(this.firstText, this.secondText, this.items, this.thirdText, this.fourthText, this.lazyValue, paddingValues, composer, changed);
    }
}
