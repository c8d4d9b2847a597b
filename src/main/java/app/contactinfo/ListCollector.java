/*
 * Reacts to emitted lists by leaving for the dashboard once a list is non-empty. Kind 0 only
 * navigates; any other kind first calls refresh, loadMore and dialNumber on the view model's
 * contact repository. In both cases, navigation to the dashboard route in root_graph is followed
 * by cancelling the held scope. Empty lists do nothing.
 */
package app.contactinfo;

import app.navhost.NavHostState;
import app.screens3.DashboardScreen;
import app.table.CoroutineScopeHolder;
import eo.CoroutineScopeFactory;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListCollector implements FlowCollector {
    public final int kind;

    public final ContactDetailsViewModel viewModel;

    public final CoroutineScopeHolder navigationTarget;

    public ListCollector(ContactDetailsViewModel contactdetailsviewmodel, CoroutineScopeHolder coroutinescopeholder, int kind) {
        this.kind = kind;
        this.viewModel = contactdetailsviewmodel;
        this.navigationTarget = coroutinescopeholder;
    }

    @Override
    public Object emit(final Object obj, final Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The emitted value must be a List; any other type throws ClassCastException here.
                if (!((List) obj).isEmpty()) {
                    NavHostState.navigate(this.viewModel.getNavigator(), DashboardScreen.instance.route.toRoute(), "root_graph", false, null, 1016);
                    // Cancelled only after navigate is called, so the navigation call is issued
                    // before the scope stops.
                    CoroutineScopeFactory.cancel(this.navigationTarget, null);
                    break;
                }
                break;
            case 1:
            default:
                if (!((List) obj).isEmpty()) {
                    ContactDetailsViewModel contactdetailsviewmodel = this.viewModel;
                    contactdetailsviewmodel.getContactRepository().refresh();
                    contactdetailsviewmodel.getContactRepository().loadMore();
                    // The current value of phoneNumber is read at emit time and must be a String
                    // or null.
                    contactdetailsviewmodel.getContactRepository().dialNumber((String) contactdetailsviewmodel.phoneNumber.getValue());
                    NavHostState.navigate(contactdetailsviewmodel.getNavigator(), DashboardScreen.instance.route.toRoute(), "root_graph", false, null, 1016);
                    CoroutineScopeFactory.cancel(this.navigationTarget, null);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
