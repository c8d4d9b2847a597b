/*
 * Composable lambda that forwards three captured objects and two ints to one of four composables,
 * picked by branch. Branch 0 goes to TranslationListItemKt.TranslationListItem, 1 to
 * OfferComposables.renderOfferTitle, and 2 to CircleCardsKt.tabRow. Value 3 and any other value go
 * to AppHelpers2.RenderOtpInput. Each branch casts the Object fields to the types it expects, and
 * the incoming Integer flag is only type-checked.
 */
package app.otp2;

import app.language.LocalizedLabels;
import app.recharge.SavedCardItemListResponse;
import app.util4.AppHelpers2;
import app.ui.circlecards.CircleCardsKt;
import ui.offers.OfferComposables;

import c1.c_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBranchAction implements Function2 {
    public final int branch;
    /**
     * Used as a plain int argument in branch 0 and default. In branches 1 and 2 it is the value
     * that gets bit 0 set and goes through c_2.u.
     */
    public final int flags;
    public final Object receiver;
    public final Object argument;
    public final Object callback;
    /**
     * Plays the opposite role to flags: it goes through c_2.u in branch 0 and default, and is
     * passed raw as the last argument in branches 1 and 2.
     */
    public final int changedFlags;

    public ComposableBranchAction(int i, Function1 function1, String str, Function0 function0, int i2) {
        // Set to 3, which no case names, so this constructor always leads to the default branch
        // and RenderOtpInput.
        branch = 3;
        flags = i;
        receiver = function1;
        argument = str;
        callback = function0;
        changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0:
                LocalizedLabels localizedLabels = (LocalizedLabels) receiver;
                SavedCardItemListResponse savedCardItemListResponse = (SavedCardItemListResponse) argument;
                Function0 function0 = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changedFlags 8 becomes 9 before c_2.u, while flags is passed as the
                // third argument.
                TranslationListItemKt.TranslationListItem(localizedLabels, savedCardItemListResponse, flags, function0, composer, c_2.u(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) receiver;
                Function1 function1 = (Function1) argument;
                String str = (String) callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here flags takes bit 0, so 0 becomes 1, and changedFlags is passed last
                // unchanged.
                OfferComposables.renderOfferTitle(modifier2, function1, str, composer2, c_2.u(flags | 1), changedFlags);
                return Unit.INSTANCE;
            case 2:
                MutableIntState state = (MutableIntState) receiver;
                List list = (List) argument;
                Function1 function12 = (Function1) callback;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CircleCardsKt.tabRow(state, list, function12, composer3, c_2.u(flags | 1), changedFlags);
                return Unit.INSTANCE;
            default:
                Function1 function13 = (Function1) receiver;
                String str2 = (String) argument;
                Function0 function02 = (Function0) callback;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The int comes first here, followed by the three objects in field order.
                AppHelpers2.RenderOtpInput(flags, function13, str2, function02, composer4, c_2.u(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor and the only way to reach branches 1 and 2. Nothing checks that the
     * objects match the chosen branch's casts until invoke runs, where a mismatch throws
     * ClassCastException.
     */
    public ComposableBranchAction(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.branch = i3;
        this.receiver = obj;
        this.argument = obj2;
        this.callback = obj3;
        this.flags = i;
        this.changedFlags = i2;
    }

    /**
     * Dedicated branch-0 constructor; its argument order differs from the general one, with the
     * int placed third.
     */
    public ComposableBranchAction(LocalizedLabels localizedLabels, SavedCardItemListResponse savedCardItemListResponse, int i, Function0 function0, int i2) {
        this.branch = 0;
        this.receiver = localizedLabels;
        this.argument = savedCardItemListResponse;
        this.flags = i;
        this.callback = function0;
        this.changedFlags = i2;
    }
}
