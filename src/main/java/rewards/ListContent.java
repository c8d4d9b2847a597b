/*
 * Wraps three list-rendering composables behind one Function2. Kind 0 draws
 * RewardsHistoryKt.historyList, kind 1 LoyaltyScreensKt.offerImagesList, and any other kind
 * ScreenUtils.ListContent. Each receives c1.c_2.u(1), the composer and the same items and
 * modifier. The first constructor takes the kind from its last int, and the second always sets
 * kind 2.
 */
package rewards;

import app.rewards.ui.ScreenUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int kind;
    public final List $items;
    public final androidx.compose.ui.Modifier modifier;

    public ListContent(List list, androidx.compose.ui.Modifier modifier2, int i, int i2) {
        this.kind = i2;
        this.$items = list;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                RewardsHistoryKt.historyList(c1.c_2.u(1), composer, this.$items, this.modifier);
                return Unit.INSTANCE;
            case 1:
                LoyaltyScreensKt.offerImagesList(c1.c_2.u(1), composer, this.$items, this.modifier);
                return Unit.INSTANCE;
            default:
                ScreenUtils.ListContent(c1.c_2.u(1), composer, this.$items, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the modifier before the list, which is the reverse of the first constructor.
     */
    public ListContent(androidx.compose.ui.Modifier modifier2, List list, int i) {
        this.kind = 2;
        this.modifier = modifier2;
        this.$items = list;
    }
}
