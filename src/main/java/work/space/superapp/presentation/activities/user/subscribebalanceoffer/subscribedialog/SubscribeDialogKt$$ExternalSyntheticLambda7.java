/*
 * Captures nine values for the subscribe dialog and forwards them, with a Composer and an Integer
 * of change flags, to a static method on SubscribeDialogContent each time it is invoked. The
 * capture set matches the balance success dialog lambda in its first five positions. Positions
 * five and six differ: here they hold a List and an OfferInnerItemEntity instead of an ArrayList
 * and a ShareHelper.
 */
package work.space.superapp.presentation.activities.user.subscribebalanceoffer.subscribedialog;

import android.app.Activity;
import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import ui.OfferScreenState;
import ui.ScreenshotCapturer;
import ui.SubscribeDialogContent;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class SubscribeDialogKt$$ExternalSyntheticLambda7 implements Function2 {
    public final ScreenshotCapturer f$0;
    public final Activity f$1;
    public final OfferScreenState f$2;
    public final Picture f$3;
    public final Lazy f$4;
    public final List f$5;
    public final OfferInnerItemEntity f$6;
    public final String f$7;
    public final MutableState f$8;

    /**
     * Each parameter lands in the field of the same index, and invoke relies on that index order
     * when it builds the forwarded argument list.
     */
    public SubscribeDialogKt$$ExternalSyntheticLambda7(ScreenshotCapturer screenshotCapturer, Activity activity, OfferScreenState screenState, Picture picture, Lazy lazyValue, List items, OfferInnerItemEntity offerInnerItemEntity, String message, MutableState dialogState) {
        this.f$0 = screenshotCapturer;
        this.f$1 = activity;
        this.f$2 = screenState;
        this.f$3 = picture;
        this.f$4 = lazyValue;
        this.f$5 = items;
        this.f$6 = offerInnerItemEntity;
        this.f$7 = message;
        this.f$8 = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Both call arguments are cast before forwarding, so a non-Composer or non-Integer
        // argument throws ClassCastException.
        return SubscribeDialogContent.$r8$lambda$qAoulePZE5_uTdvKZ5MqXiTfsUY(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) composer, (Integer) changed);
    }
}
