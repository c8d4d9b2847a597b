/*
 * Composable lambda that passes its captured list, texts, click handler, weight and visibility to
 * PaymentMethodsSection, along with the composer given as the first invoke argument.
 */
package app.recharge.ui;

import c1.c_2;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final String title;
    public final float weight;
    public final boolean visible;
    public final String subtitle;
    public final Function1 onClick;
    public final List items;

    public ListContent(List items, String title, String subtitle, Function1 onClick, float weight, boolean visible, int changed) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.weight = weight;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The result of c_2.u(1) is the final int argument; the second invoke argument is not
        // read.
        int cf = c_2.u(1);
        Composer composer = (Composer)v1;
        PaymentMethodsSection.PaymentMethodsSection(items, title, subtitle, onClick, weight, visible, composer, cf);
        return Unit.INSTANCE;
    }
}
