package app.ui.screens2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sync.CheckoutViewModel;
import app.checkout.model.ConnectionCheckOutData;
import androidx.compose.ui.focus.FocusManager;
import app.ixvivan.IxviVanCallbacks;

/**
 * On invoke this runs PredictionTextUpdate on scope. It then hooks IxviVanCallbacks with tag
 * 1 onto the job.
 */
public final class PredictionSelector implements Function0 {

    public final FocusManager controller;

    public final ConnectionCheckOutData checkoutData;

    public final CheckoutViewModel viewModel;

    public final CoroutineScope scope;

    public final AutocompletePrediction prediction;

    public PredictionSelector(CoroutineScope scope, CheckoutViewModel viewModel, ConnectionCheckOutData checkoutData, AutocompletePrediction prediction, FocusManager controller) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.checkoutData = checkoutData;
        this.prediction = prediction;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FocusManager controller = this.controller;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        // The handler is attached to the job that launch returns. It receives the same view model
        // and prediction instance as the coroutine.
        CoroutineLauncher.launch(this.scope, null, new PredictionTextUpdate(checkoutViewModel, this.checkoutData, this.prediction, controller, null), 3).invokeOnCompletion(new IxviVanCallbacks(1, checkoutViewModel, this.prediction));
        return Unit.INSTANCE;
    }
}
