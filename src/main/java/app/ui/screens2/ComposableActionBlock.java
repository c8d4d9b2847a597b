package app.ui.screens2;

import java.util.List;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.topbar.TopBarItem;
import app.menu.Item;
import app.navigation.FilterScreenKt;
import app.offers.ui.VasOfferCard;
import app.offers.ui.ItemDetailScreenKt;
import bv.UiHelpersKt;
import app.ui.compose.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two untyped slots take different types per variant. For example, variant 0 expects a
 * Function1 in first and a List in second, while variant 2 expects a Function1 and a TopBarItem. A
 * mismatch throws ClassCastException in invoke, not at construction.
 */
public final class ComposableActionBlock implements Function2 {
    public final int variant;

    public final Object second;

    public final boolean flag;

    public final int changedFlags;

    public final Object first;

    /**
     * The caller must pair variant with matching slot types. Variants 1 and 3 are only reachable
     * through this constructor.
     */
    public ComposableActionBlock(Object first, boolean flag, Object second, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                // OR-ing 1 sets the lowest bit of the stored flags; for example, 6 becomes 7.
                UiHelpersKt.OptionListContent(this.flag, (Function1) first, (List) second, (Composer) composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                FilterScreenKt.FilterOptionContent(ComposerUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer, (String) first, (Function0) second, this.flag);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                UiHelpersKt.TopBarItemContent((TopBarItem) second, this.flag, (Function1) first, (Composer) composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                VasOfferCard.VasOfferCardContent((Item) first, this.flag, (List) second, (Composer) composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) changed).intValue();
                ItemDetailScreenKt.ItemDetailContent(ComposerUtils.updateChangedFlags(this.changedFlags | 1), (Composer) composer, (Function0) second, (Item) first, this.flag);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                // Variant 5 forwards changedFlags unchanged as a plain argument and uses a fixed
                // 3073 for the composer flags.
                UiHelpers.TextInputContent(this.changedFlags, ComposerUtils.updateChangedFlags(3073), (Composer) composer, (String) second, (Function1) first, this.flag);
                return Unit.INSTANCE;
        }
    }

    public ComposableActionBlock(TopBarItem topBarItem, boolean flag, Function1 function1, int changedFlags) {
        this.variant = 2;
        this.second = topBarItem;
        this.flag = flag;
        this.first = function1;
        this.changedFlags = changedFlags;
    }

    public ComposableActionBlock(boolean flag, Function1 function1, List list, int changedFlags) {
        this.variant = 0;
        this.flag = flag;
        this.first = function1;
        this.second = list;
        this.changedFlags = changedFlags;
    }

    /**
     * The second int is never stored. This constructor always yields variant 5.
     */
    public ComposableActionBlock(int changedFlags, int ignored, String str, Function1 function1, boolean flag) {
        this.variant = 5;
        this.changedFlags = changedFlags;
        this.second = str;
        this.flag = flag;
        this.first = function1;
    }

    public ComposableActionBlock(Item item, Function0 function0, boolean flag, int changedFlags) {
        this.variant = 4;
        this.first = item;
        this.second = function0;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
}
