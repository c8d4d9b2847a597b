/*
 * Supplies a two-argument composable body that draws a ScreenTopBar with the stored label and
 * icon, a fixed drawable, and a pair of click actions bound to the stored CheckoutViewModel. The
 * constructor stores tag, label, view model and icon; invoke casts its arguments to a Composer and
 * an int flag word, picks the action pair from the tag, and either renders or skips the group.
 * Both actions are kept in the composition through rememberedValue and updateRememberedValue. They
 * are rebuilt when changedInstance reports a different view model instance or the slot holds
 * c1.m_2.a. Tags 0 to 3 use PlaceOrderAction, while tag 4 and every other tag use FavoriteAction.
 */
package app.account.ui;

import app.ixvivan.PlaceOrderAction;
import app.favorites.FavoriteAction;
import app.forms.TextComposables;
import app.sync.CheckoutViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    /**
     * Chooses the action pair in invoke: 0 gives PlaceOrderAction with 3 and 4, 1 gives 9 and 10,
     * 2 gives 14 and 15, 3 gives 23 and 24, 4 gives FavoriteAction with 14 and 15, and any other
     * value gives FavoriteAction with 25 and 26.
     */
    public final int tag;
    public final String label;
    /**
     * Passed into both action objects and checked with changedInstance on each run; a different
     * instance makes both cached actions be rebuilt.
     */
    public final CheckoutViewModel viewModel;
    /**
     * Passed unchanged as the thirteenth ScreenTopBar argument; being an Integer, a null value is
     * not checked here.
     */
    public final Integer icon;

    /**
     * Parameter order differs from field order: label, view model, icon, then tag.
     */
    public ButtonContent(String label, CheckoutViewModel checkoutViewModel, Integer icon, int tag) {
        this.tag = tag;
        this.label = label;
        this.viewModel = checkoutViewModel;
        this.icon = icon;
    }

    /**
     * Throws ClassCastException if the first argument is not a Composer or the second is not a
     * Number; the second becomes the int flag word used for the skip decision.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 startAction;
        Function0 endAction;
        int tag = this.tag;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Tags 0 to 4 each return from their own case; anything else falls through to the block
        // after the switch.
        switch (tag) {
            case 0: {
                // shouldExecute gets false as its first argument only when the low two bits of
                // changed equal 2, and gets the low bit as its second: changed = 2 gives (false,
                // 0), changed = 3 gives (true, 1). When it returns false, the body is skipped.
                if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
                    // The end icon is the same drawable resource in every tag; only the actions
                    // vary by tag, and the label and icon come from the fields.
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    CheckoutViewModel checkoutViewModel = this.viewModel;
                    // Each changedInstance and rememberedValue call consumes its own slot in
                    // order, so the start action is read and written before the end action;
                    // swapping the two blocks would hand each cached value to the other role on
                    // the next run.
                    boolean startChanged = composer.changedInstance(checkoutViewModel);
                    Object startCached = composer.rememberedValue();
                    Object empty = c1.m_2.a;
                    // Rebuilt when the view model instance differs from the last run or the slot
                    // holds c1.m_2.a; otherwise the cached object is cast back to Function0.
                    if (startChanged || startCached == empty) {
                        startAction = new PlaceOrderAction(checkoutViewModel, 3);
                        // Storing the new action lets later runs reuse it for as long as the same
                        // view model instance is passed.
                        composer.updateRememberedValue(startAction);
                    } else {
                        startAction = (Function0)startCached;
                    }
                    // A second, independent check of the same view model, tied to the end action's
                    // slot.
                    boolean endChanged = composer.changedInstance(checkoutViewModel);
                    Object endCached = composer.rememberedValue();
                    if (endChanged || endCached == empty) {
                        endAction = new PlaceOrderAction(checkoutViewModel, 4);
                        composer.updateRememberedValue(endAction);
                    } else {
                        endAction = (Function0)endCached;
                    }
                    // Argument positions matter: label second, end icon fifth, start and end
                    // actions sixth and seventh, icon thirteenth, composer fifteenth; the nulls,
                    // false values, zero longs and trailing ints are the same in every branch.
                    TextComposables.ScreenTopBar(
                            null,
                            this.label,
                            null,
                            null,
                            endIcon,
                            startAction,
                            endAction,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            this.icon,
                            false,
                            composer,
                            0,
                            0,
                            24349
                    );
                    return Unit.INSTANCE;
                }
                // Reached when shouldExecute returns false: the group, including both cached
                // actions, is left as it was.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    CheckoutViewModel checkoutViewModel = this.viewModel;
                    boolean startChanged = composer.changedInstance(checkoutViewModel);
                    Object startCached = composer.rememberedValue();
                    Object empty = c1.m_2.a;
                    // Same caching as tag 0, written by reassigning the cached variable so that
                    // one cast below covers both a fresh and a reused action.
                    if (startChanged || startCached == empty) {
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 9);
                        composer.updateRememberedValue(created);
                        startCached = created;
                    }
                    startAction = (Function0)startCached;
                    boolean endChanged = composer.changedInstance(checkoutViewModel);
                    Object endCached = composer.rememberedValue();
                    if (endChanged || endCached == empty) {
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 10);
                        composer.updateRememberedValue(created);
                        endCached = created;
                    }
                    endAction = (Function0)endCached;
                    TextComposables.ScreenTopBar(
                            null,
                            this.label,
                            null,
                            null,
                            endIcon,
                            startAction,
                            endAction,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            this.icon,
                            false,
                            composer,
                            0,
                            0,
                            24349
                    );
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    CheckoutViewModel checkoutViewModel = this.viewModel;
                    boolean startChanged = composer.changedInstance(checkoutViewModel);
                    Object startCached = composer.rememberedValue();
                    Object empty = c1.m_2.a;
                    if (startChanged || startCached == empty) {
                        // Tag 2 uses PlaceOrderAction with 14 and 15; tag 4 passes the same
                        // numbers, but to FavoriteAction.
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 14);
                        composer.updateRememberedValue(created);
                        startCached = created;
                    }
                    startAction = (Function0)startCached;
                    boolean endChanged = composer.changedInstance(checkoutViewModel);
                    Object endCached = composer.rememberedValue();
                    if (endChanged || endCached == empty) {
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 15);
                        composer.updateRememberedValue(created);
                        endCached = created;
                    }
                    endAction = (Function0)endCached;
                    TextComposables.ScreenTopBar(
                            null,
                            this.label,
                            null,
                            null,
                            endIcon,
                            startAction,
                            endAction,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            this.icon,
                            false,
                            composer,
                            0,
                            0,
                            24349
                    );
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    CheckoutViewModel checkoutViewModel = this.viewModel;
                    boolean startChanged = composer.changedInstance(checkoutViewModel);
                    Object startCached = composer.rememberedValue();
                    Object empty = c1.m_2.a;
                    if (startChanged || startCached == empty) {
                        // Tag 3 builds PlaceOrderAction with 23 and 24; the rest matches tag 2.
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 23);
                        composer.updateRememberedValue(created);
                        startCached = created;
                    }
                    startAction = (Function0)startCached;
                    boolean endChanged = composer.changedInstance(checkoutViewModel);
                    Object endCached = composer.rememberedValue();
                    if (endChanged || endCached == empty) {
                        Function0 created = new PlaceOrderAction(checkoutViewModel, 24);
                        composer.updateRememberedValue(created);
                        endCached = created;
                    }
                    endAction = (Function0)endCached;
                    TextComposables.ScreenTopBar(
                            null,
                            this.label,
                            null,
                            null,
                            endIcon,
                            startAction,
                            endAction,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            this.icon,
                            false,
                            composer,
                            0,
                            0,
                            24349
                    );
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
                    Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
                    CheckoutViewModel checkoutViewModel = this.viewModel;
                    boolean startChanged = composer.changedInstance(checkoutViewModel);
                    Object startCached = composer.rememberedValue();
                    Object empty = c1.m_2.a;
                    if (startChanged || startCached == empty) {
                        // From tag 4 on, the actions come from FavoriteAction instead of
                        // PlaceOrderAction; the caching and rendering are unchanged.
                        Function0 created = new FavoriteAction(checkoutViewModel, 14);
                        composer.updateRememberedValue(created);
                        startCached = created;
                    }
                    startAction = (Function0)startCached;
                    boolean endChanged = composer.changedInstance(checkoutViewModel);
                    Object endCached = composer.rememberedValue();
                    if (endChanged || endCached == empty) {
                        Function0 created = new FavoriteAction(checkoutViewModel, 15);
                        composer.updateRememberedValue(created);
                        endCached = created;
                    }
                    endAction = (Function0)endCached;
                    TextComposables.ScreenTopBar(
                            null,
                            this.label,
                            null,
                            null,
                            endIcon,
                            startAction,
                            endAction,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            this.icon,
                            false,
                            composer,
                            0,
                            0,
                            24349
                    );
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Default path for every tag outside 0 to 4, including negative values.
        if (composer.shouldExecute(!((changed & 3) == 2), changed & 1)) {
            Integer endIcon = com.telmetec.R.drawable.shop_topbar_end_icon;
            CheckoutViewModel checkoutViewModel = this.viewModel;
            boolean startChanged = composer.changedInstance(checkoutViewModel);
            Object startCached = composer.rememberedValue();
            Object empty = c1.m_2.a;
            if (startChanged || startCached == empty) {
                // FavoriteAction with 25 and 26 serves every tag not handled in the switch.
                Function0 created = new FavoriteAction(checkoutViewModel, 25);
                composer.updateRememberedValue(created);
                startCached = created;
            }
            startAction = (Function0)startCached;
            boolean endChanged = composer.changedInstance(checkoutViewModel);
            Object endCached = composer.rememberedValue();
            if (endChanged || endCached == empty) {
                Function0 created = new FavoriteAction(checkoutViewModel, 26);
                composer.updateRememberedValue(created);
                endCached = created;
            }
            endAction = (Function0)endCached;
            TextComposables.ScreenTopBar(
                    null,
                    this.label,
                    null,
                    null,
                    endIcon,
                    startAction,
                    endAction,
                    false,
                    0L,
                    0L,
                    0L,
                    0L,
                    this.icon,
                    false,
                    composer,
                    0,
                    0,
                    24349
            );
            return Unit.INSTANCE;
        }
        // Skipped group for the default path, handled as in each case.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
