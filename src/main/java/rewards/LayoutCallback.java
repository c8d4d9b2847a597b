package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.RewardsViewModel;
import androidx.compose.ui.Modifier;
import app.home.MenuData;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import bv.UiHelpersKt;

/**
 * Defers one of two composable calls, fixed by which constructor ran. The first constructor sets
 * code 0 and later draws a PointStatusRow from icon and text ids, a Modifier and a
 * RewardsViewModel. The second sets code 1 and draws a FilteredItemList from MenuData, the ids and
 * a string. The fields first and second hold different types for each code and are cast back in
 * invoke.
 */
public final class LayoutCallback implements Function2 {
    public final int changedFlags;
    /**
     * A Modifier under code 0 and MenuData under code 1; the cast in invoke relies on this
     * pairing.
     */
    public final Object first;
    public final int iconRes;
    /**
     * A RewardsViewModel under code 0 and a String under code 1.
     */
    public final Object second;
    public final int switchId;
    public final int textRes;

    public LayoutCallback(int i, int i2, Modifier modifier2, RewardsViewModel rewardsViewModel, int i3) {
        this.switchId = 0;
        this.iconRes = i;
        this.textRes = i2;
        this.first = modifier2;
        this.second = rewardsViewModel;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                RewardsViewModel viewModel = (RewardsViewModel) this.second;
                Composer composer = (Composer) obj;
                // The stored flags are OR-ed with 1 before conversion; for example, a stored 6
                // becomes 7.
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                RewardsHistoryKt.PointStatusRow(this.iconRes, this.textRes, modifier, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                MenuData menuData = (MenuData) this.first;
                String str = (String) this.second;
                Composer composer = (Composer) obj;
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                UiHelpersKt.FilteredItemList(menuData, this.iconRes, this.textRes, str, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Note the different argument order from the first constructor: MenuData comes first and the
     * string fourth.
     */
    public LayoutCallback(MenuData menuData, int i, int i2, String str, int i3) {
        this.switchId = 1;
        this.first = menuData;
        this.iconRes = i;
        this.textRes = i2;
        this.second = str;
        this.changedFlags = i3;
    }
}
