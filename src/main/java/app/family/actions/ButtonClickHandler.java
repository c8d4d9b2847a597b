/*
 * Bundles the click actions of a family-member screen into one no-argument function, and the
 * branch number fixed at construction picks which action invoke() runs. Each branch reads the
 * current values of the two MutableState holders and forwards them to a callback fetched fresh
 * from the view model, skipping the call when that callback is null. Some branches first log a
 * screen-view event, and the last two may also change the subscription through the view model.
 * invoke() always returns Unit.INSTANCE to satisfy the Kotlin Function0 contract.
 */
package app.family.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.raldetia.ActionType;
import app.raldetia.FamilyMember;
import app.raldetia.RaldeTiaViewModel;

import app.analytics4.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.catalog.Item;

public final class ButtonClickHandler implements Function0 {
    // Selects which click action invoke() performs
    public final int branch;
    public final RaldeTiaViewModel viewModel;
    /**
     * Its meaning depends on the branch: cast to FamilyMember in branches 0 to 4, passed untyped
     * in 5 and default, and unboxed as a Boolean in 6.
     */
    public final MutableState firstState;
    /**
     * Cast to String in branches 0 to 4 and to Item in branch 5 onward, so a value of the wrong
     * type makes the cast throw ClassCastException.
     */
    public final MutableState secondState;

    public ButtonClickHandler(RaldeTiaViewModel viewModel, MutableState firstState, MutableState secondState, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0, 1 and 2 do the same callback call and differ only in that case 0 also logs an
        // analytics event; cases 3 and 4 relate the same way.
        switch (this.branch) {
            case 0: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Add Member Cancel Clicked");
                Function3 thirdAction = this.viewModel.getOnThirdAction();
                if (thirdAction != null) {
                    // Boolean.FALSE leads every callback call in this class except the TRUE passed
                    // in branch 6's fallback.
                    thirdAction.invoke(Boolean.FALSE, (FamilyMember) this.firstState.getValue(), (String) this.secondState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function3 thirdAction = this.viewModel.getOnThirdAction();
                if (thirdAction != null) {
                    thirdAction.invoke(Boolean.FALSE, (FamilyMember) this.firstState.getValue(), (String) this.secondState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function3 thirdAction = this.viewModel.getOnThirdAction();
                if (thirdAction != null) {
                    thirdAction.invoke(Boolean.FALSE, (FamilyMember) this.firstState.getValue(), (String) this.secondState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function4 confirmAction = this.viewModel.getOnOfferConfirm();
                if (confirmAction != null) {
                    // The empty string fills the callback's second parameter; only the member and
                    // the text come from state.
                    confirmAction.invoke(Boolean.FALSE, "", (FamilyMember) this.firstState.getValue(), (String) this.secondState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Add Member Confirmation Cancel Clicked");
                Function4 confirmAction = this.viewModel.getOnOfferConfirm();
                if (confirmAction != null) {
                    confirmAction.invoke(Boolean.FALSE, "", (FamilyMember) this.firstState.getValue(), (String) this.secondState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function3 selectedAction = this.viewModel.getOnOfferSelectedAction();
                if (selectedAction != null) {
                    selectedAction.invoke(Boolean.FALSE, (Item) this.secondState.getValue(), this.firstState.getValue());
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Manage Unsubscribe Clicked");
                RaldeTiaViewModel model = this.viewModel;
                Function3 selectedAction = model.getOnOfferSelectedAction();
                State flagState = this.firstState;
                State itemState = this.secondState;
                if (selectedAction != null) {
                    selectedAction.invoke(Boolean.FALSE, (Item) itemState.getValue(), flagState.getValue());
                }
                // Unboxing throws NullPointerException if firstState holds null. When the flag is
                // true the subscription is re-enabled; otherwise the first action receives TRUE
                // and the item.
                if (((Boolean) flagState.getValue()).booleanValue()) {
                    model.enableSubscription();
                } else {
                    Function2 firstAction = model.getOnFirstAction();
                    if (firstAction != null) {
                        firstAction.invoke(Boolean.TRUE, (Item) itemState.getValue());
                    }
                }
                return Unit.INSTANCE;
            }
            // Any branch value outside 0 to 6 lands here, not only 7.
            default: {
                AnalyticsTracker.instance.trackScreenView("IxveZo Manage Buy Agin Clicked");
                RaldeTiaViewModel model = this.viewModel;
                Function3 selectedAction = model.getOnOfferSelectedAction();
                State itemState = this.secondState;
                if (selectedAction != null) {
                    selectedAction.invoke(Boolean.FALSE, (Item) itemState.getValue(), this.firstState.getValue());
                }
                Item item = (Item) itemState.getValue();
                // With an item present, onOfferSelected gets it with true, ActionType.OptOutBundle
                // and false; with null, enableSubscription runs instead.
                if (item != null) {
                    model.onOfferSelected(item, true, ActionType.OptOutBundle, false);
                } else {
                    model.enableSubscription();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
