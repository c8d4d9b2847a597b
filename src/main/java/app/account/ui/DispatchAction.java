/*
 * Renders one of six screen-level composables chosen by tag, each given the stored Function1 and
 * the Composer from the first argument. The incoming int is read and dropped. The flag value
 * passed on is computed from a constant through c1.c_2.u: 1 for most tags, and 7 for tag 1 and the
 * fallback.
 */
package app.account.ui;

import app.coroutines.LocationOffersScreensKt;
import app.remote.MiscUtils;
import app.logger.TypedBase;
import app.ui4.UiUtils;
import bv.UiHelpersKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every tag expects a Composer and an int-valued second argument. A mismatch throws
 * ClassCastException. Tag 4 (Vico's chart drag callback) is in DispatchActionLibraryMembers.kt.
 */
public final class DispatchAction implements Function2 {
    /**
     * Tags 0, 1, 2, 3 and 5 have their own case; 4 and every other value reach filterSection.
     */
    public final int tag;
    /**
     * Handed unchanged as the first argument of whichever composable the tag selects.
     */
    public final Function1 action;

    public DispatchAction(int changed, int tag, Function1 function1) {
        this.tag = tag;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer)first;
                ((Number)second).intValue();
                // The flag comes from c1.c_2.u(1) rather than from the second argument, so callers
                // cannot change it.
                int flags = c1.c_2.u(1);
                ShopScreenKt.NewDevicesScreen(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)first;
                ((Number)second).intValue();
                // Tag 1 uses 7 instead of 1, the same constant as the fallback.
                int flags = c1.c_2.u(7);
                LocationOffersScreensKt.SearchBar(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)first;
                ((Number)second).intValue();
                int flags = c1.c_2.u(1);
                MiscUtils.troubleshootSection(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)first;
                ((Number)second).intValue();
                int flags = c1.c_2.u(1);
                UiUtils.ContactPickerButton(this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)first;
                ((Number)second).intValue();
                int flags = c1.c_2.u(1);
                TypedBase.SettingsScreen(this.action, composer, flags);
                return Unit.INSTANCE;
            }
        }
        // Fallback for tag 4 and any unlisted tag, calling filterSection with a flag built from 7.
        Composer composer = (Composer)first;
        ((Number)second).intValue();
        int flags = c1.c_2.u(7);
        UiHelpersKt.filterSection(this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
