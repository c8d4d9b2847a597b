/*
 * Composable content function with two modes set by the constructor. Kind 0 forwards to the
 * Indicator composable with slider state, colors and a modifier. Kind 1 draws a rounded, clipped,
 * sized and bordered box with a remembered click handler and recharge card content inside. invoke
 * takes the Composer and the change flags as its two arguments and returns Unit in both modes.
 */
package ui.widgets;

import app.paymentsuccess.RechargeCardContent;
import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;
import app.rewards.ui.ScreenUtils;
import app.ui.offers.OffersScreenUtils;
import app.util4.AppHelpers;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shape.DimensionKt;

import ui.helpsupport.ButtonColors;

import material.ButtonDefaults;

import lambdas.ComposableLambdaFactory;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final long color;
    public final Object content;
    public final Object payload;
    public final long tint;

    /**
     * Sets kind 0, where content must be a SliderState and payload a Modifier. The trailing int
     * argument is ignored.
     */
    public ContentLambda(boolean z, SliderState sliderState, Modifier modifier, long j, long j2, int i) {
        this.kind = 0;
        this.enabled = z;
        this.content = sliderState;
        this.payload = modifier;
        this.color = j;
        this.tint = j2;
    }

    /**
     * Kind 1: content holds the callback and payload holds the string. Both feed the remembered
     * ButtonColors handler, and the string also goes to the inner card content.
     */
    public ContentLambda(long j, Function1 function1, String str, boolean z, long j2) {
        this.kind = 1;
        this.color = j;
        this.content = function1;
        this.payload = str;
        this.enabled = z;
        this.tint = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposerUtils.updateChangedFlags(1);
                CollectorCallback.Indicator(this.enabled, (SliderState) this.content, (Modifier) this.payload, this.color, this.tint, composer, flags);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.content;
                String str = (String) this.payload;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute allows it, given whether the low two flag
                // bits differ from 2. Otherwise the composer skips to the end of the group.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    RoundedCornerShape shape = DimensionKt.INSTANCE.rounded(10);
                    // Clips the empty modifier to a rounded shape of 10, then applies sizes of 34
                    // and 48 converted by sdpToDp, in that nesting order.
                    Modifier sized = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(ScreenUtils.clip(ModifierCompanion.EMPTY, shape), AppHelpers.INSTANCE.sdpToDp(34, composer2)), AppHelpers.INSTANCE.sdpToDp(48, composer2));
                    RoundedCornerShape borderShape = DimensionKt.INSTANCE.rounded(10);
                    // Adds a border of width 2 in the color field, using a second rounded shape of
                    // the same radius.
                    Modifier bordered = OffersScreenUtils.border(sized, 2, this.color, borderShape);
                    // The non-short-circuit | makes both changed calls run on every pass. The
                    // handler is rebuilt only when the callback or the string changed, or when
                    // nothing is stored yet.
                    boolean changed = composer2.changed(function1) | composer2.changed(str);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerEmpty.Empty) {
                        remembered = new ButtonColors(function1, str, 3);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The inner card lambda is remembered under a fixed key and receives tint, the
                    // string and enabled. The clickable box built from the bordered modifier and
                    // the remembered handler wraps it.
                    ButtonDefaults.Container(androidx.compose.foundation.d_2.b(bordered, null, (Function0) remembered, 7), null, null, null, null, ComposableLambdaFactory.rememberLambda(-2105070957, new RechargeCardContent(this.tint, str, this.enabled), composer2), composer2, 196608, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
