package app.ui.screens2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.actions.StateUpdateCallback;
import app.mapkey.MapStateKey;
import app.map.MapState;
import app.map.MapStateFactory;
import app.forms.SnackbarMessages;
import app.profile.flow.AddNewNumberViewModel;
import app.language.LocalizedLabels;
import app.timing2.FilterViewModel;
import app.profile3.ProfileViewModel;
import app.shop.EmptyTask;
import app.shop.EmptyTaskCallback;
import app.swipe.SwipeViewModel;
import app.carousel2.GetCarousalItemListResponse;
import app.analytics4.ClickToRouteNavigator;
import app.analytics4.ClickToRouteModel;
import unnamed.SwitchLambda;

/**
 * The type of target depends on variant, and a wrong pairing throws ClassCastException in invoke.
 * Variants 0, 2, 3 and 6 return the built MapState instead of Unit.
 */
public final class DeferredAction implements Function0 {
    public final int variant;

    public final Object target;

    public DeferredAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MapStateKey mapStateKey = MapState.key;
                // A new MapState is created on each call and is configured by target before being
                // returned.
                MapState mapState = MapStateFactory.create();
                ((StateUpdateCallback) this.target).invoke(mapState);
                return mapState;
            }
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2: {
                MapStateKey mapStateKey = MapState.key;
                MapState mapState = MapStateFactory.create();
                ((StateUpdateCallback) this.target).invoke(mapState);
                return mapState;
            }
            case 3: {
                MapStateKey mapStateKey = MapState.key;
                MapState mapState = MapStateFactory.create();
                ((StateUpdateCallback) this.target).invoke(mapState);
                return mapState;
            }
            case 4:
                // The view model is put into loading before the page is reset to 0 and the
                // selected index is toggled with -1.
                SwipeViewModel swipeViewModel = (SwipeViewModel) this.target;
                swipeViewModel.startLoading();
                swipeViewModel.setPageIndex(0);
                swipeViewModel.toggleSelectedIndex(-1);
                return Unit.INSTANCE;
            case 5:
                // The label is looked up on every call, so a changed label set shows on the next
                // message.
                SnackbarMessages.showMessage(((AddNewNumberViewModel) this.target).getLabels().getLabel("ADD_NEW_NUMBER_SCREEN_lbl_new_number_added"), 0L, 253);
                return Unit.INSTANCE;
            case 6: {
                MapStateKey mapStateKey = MapState.key;
                MapState mapState = MapStateFactory.create();
                ((SwitchLambda) this.target).invoke(mapState);
                return mapState;
            }
            case 7:
                // Variants 7 and 8 resolve their Lazy labels here, on first use, unless already
                // resolved.
                SnackbarMessages.showMessage(((LocalizedLabels) ((Lazy) ((FilterViewModel) this.target).labels).getValue()).getLabel("MANAGE_ACCOUNT_SCREEN_lbl_changes_saved"), 0L, 253);
                return Unit.INSTANCE;
            case 8:
                SnackbarMessages.showMessage(((LocalizedLabels) ((Lazy) ((ProfileViewModel) this.target).labels).getValue()).getLabel("MANAGE_ACCOUNT_SCREEN_lbl_number_unlinked_successfully"), 0L, 253);
                return Unit.INSTANCE;
            case 9:
                // Variant 9 treats target as the coroutine scope itself.
                CoroutineLauncher.launch((CoroutineScope) this.target, null, new EmptyTask(2, null), 3).invokeOnCompletion(EmptyTaskCallback.INSTANCE);
                return Unit.INSTANCE;
            default:
                GetCarousalItemListResponse carousalItem = (GetCarousalItemListResponse) this.target;
                // All eight arguments come from the carousel item. Their order must match the
                // ClickToRouteModel constructor.
                ClickToRouteNavigator.routeClick(new ClickToRouteModel(carousalItem.redirectionType, carousalItem.isZeroRated, carousalItem.pageTitle, carousalItem.deeplinkUrl, carousalItem.title, carousalItem.deeplinkIdentifier, carousalItem.dialerCode, carousalItem.deeplinkParams));
                return Unit.INSTANCE;
        }
    }
}
