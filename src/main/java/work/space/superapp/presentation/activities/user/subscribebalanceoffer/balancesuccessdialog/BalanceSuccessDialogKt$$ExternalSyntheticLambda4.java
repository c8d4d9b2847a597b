/*
 * Captures nine values for the balance success dialog at construction and forwards them on each
 * call, with a Composer and an Integer of change flags, to a static method on
 * BalanceSuccessDialogContent. The values include a screenshot capturer, an Activity, a Picture, a
 * list and a share helper. The ArrayList field holds the caller's list object itself, so later
 * changes to that list are visible when invoke runs.
 */
package work.space.superapp.presentation.activities.user.subscribebalanceoffer.balancesuccessdialog;

import android.app.Activity;
import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import ui.BalanceSuccessDialogContent;
import ui.OfferScreenState;
import ui.ScreenshotCapturer;
import ui.ShareHelper;

public final class BalanceSuccessDialogKt$$ExternalSyntheticLambda4 implements Function2 {
    public final ScreenshotCapturer f$0;
    public final Activity f$1;
    public final OfferScreenState f$2;
    public final Picture f$3;
    public final Lazy f$4;
    public final ArrayList f$5;
    public final ShareHelper f$6;
    public final String f$7;
    public final MutableState f$8;

    /**
     * Field order mirrors parameter order, and invoke passes f$0 through f$8 in that sequence, so
     * a reorder here must be matched in the call.
     */
    public BalanceSuccessDialogKt$$ExternalSyntheticLambda4(ScreenshotCapturer screenshotCapturer, Activity activity, OfferScreenState screenState, Picture picture, Lazy lazyValue, ArrayList items, ShareHelper shareHelper, String message, MutableState dialogState) {
        this.f$0 = screenshotCapturer;
        this.f$1 = activity;
        this.f$2 = screenState;
        this.f$3 = picture;
        this.f$4 = lazyValue;
        this.f$5 = items;
        this.f$6 = shareHelper;
        this.f$7 = message;
        this.f$8 = dialogState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Returns whatever the content method returns. The two call arguments are cast to Composer
        // and Integer first.
        return BalanceSuccessDialogContent.$r8$lambda$_lkl4KPyq_j7C22kZzluyOx_Mko(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) composer, (Integer) changed);
    }
}
