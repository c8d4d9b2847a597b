/*
 * Turns one navigation or dialog step on a CheckoutViewModel into a no-argument callback, with
 * mode choosing the step. Most modes make a single call such as navigateTo, navigateUp, popUpTo or
 * setDialogVisible(false), and several modes share the same call. Modes 1 and 26 dismiss first,
 * then pass runAfter another PresenterActionLambda on the same presenter, whose mode picks a route
 * from SessionState.isEnabled. Any mode above 28 or below 0 navigates to the CartScreen
 * destination's route.
 */
package app.ixvivan;

import app.checkout2.MapScreen;
import app.screens3.CartScreen;
import app.shop.ShopScreenKt;
import app.sync.CheckoutViewModel;
import session.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresenterActionLambda implements Function0<Unit> {
    public final int mode;
    /**
     * Every branch acts on this one presenter, and the follow-up lambdas built in modes 1 and 26
     * reuse it.
     */
    public final CheckoutViewModel presenter;

    public PresenterActionLambda(CheckoutViewModel presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                // The route is read from SessionState at invoke time, so the same instance can
                // pick enabledRoute on one call and disabledRoute on a later one.
                boolean enabled = SessionState.isEnabled();
                this.presenter.replaceWith(enabled ? ShopScreenKt.enabledRoute : ShopScreenKt.disabledRoute);
                return Unit.INSTANCE;
            case 1:
                this.presenter.dismiss();
                // Queuing mode 0 instead of choosing a route here defers the SessionState check
                // until runAfter runs that lambda, which then calls replaceWith with the chosen
                // route.
                this.presenter.runAfter(new PresenterActionLambda(this.presenter, 0));
                return Unit.INSTANCE;
            case 2:
                boolean enabled2 = SessionState.isEnabled();
                this.presenter.replaceWith(enabled2 ? ShopScreenKt.enabledRoute : ShopScreenKt.disabledRoute);
                return Unit.INSTANCE;
            case 3:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 4:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 5:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 6:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 7:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 8:
                this.presenter.popUpTo(ShopScreenKt.rootRoute);
                return Unit.INSTANCE;
            case 9:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 10:
                this.presenter.popUpTo(ShopScreenKt.rootRoute);
                return Unit.INSTANCE;
            case 11:
                this.presenter.setDialogVisible(false);
                return Unit.INSTANCE;
            case 12:
                // State is reset before the dialog is hidden, unlike modes 11 and 13, which only
                // hide it.
                this.presenter.resetState();
                this.presenter.setDialogVisible(false);
                return Unit.INSTANCE;
            case 13:
                this.presenter.setDialogVisible(false);
                return Unit.INSTANCE;
            case 14:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 15:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 16:
                this.presenter.navigateTo(ShopScreenKt.detailRoute);
                return Unit.INSTANCE;
            case 17:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 18:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 19:
                this.presenter.popUpTo(ShopScreenKt.listRoute);
                return Unit.INSTANCE;
            case 20:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 21:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 22:
                this.presenter.navigateTo(MapScreen.mapKey);
                return Unit.INSTANCE;
            case 23:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 24:
                this.presenter.navigateUp();
                return Unit.INSTANCE;
            case 25:
                this.presenter.navigateTo(ShopScreenKt.mainRoute);
                return Unit.INSTANCE;
            case 26:
                this.presenter.dismiss();
                // Mode 26 mirrors mode 1 but queues mode 28, which uses navigateTo where mode 0
                // uses replaceWith.
                this.presenter.runAfter(new PresenterActionLambda(this.presenter, 28));
                return Unit.INSTANCE;
            case 27:
                this.presenter.navigateTo(ShopScreenKt.startRoute);
                return Unit.INSTANCE;
            case 28:
                boolean enabled3 = SessionState.isEnabled();
                this.presenter.navigateTo(enabled3 ? ShopScreenKt.enabledRoute : ShopScreenKt.disabledRoute);
                return Unit.INSTANCE;
            default:
                // The route is looked up from CartScreen's destination on each call, not captured
                // when the lambda is built.
                this.presenter.navigateTo(CartScreen.instance.getDestination().route());
                return Unit.INSTANCE;
        }
    }
}
