package app.ui.screens2;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerState;

import app.coroutines.CoroutineScopeFactory;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherHolder;

import kotlinx.coroutines.Dispatchers;
import app.sync.CheckoutViewModel;
import app.sync.SaveFilteredOffersLambda;
import app.screens.ScreenHelpersKt;
import app.renretix.ShopScreensKt;
import app.launch.LaunchScreens;
import app.menu.Section;
import ixsavex.response.IxsaVexItemResponse;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHandler implements Function2 {
    public final int variant;

    public final CheckoutViewModel viewModel;

    /**
     * Both constructors set identical fields; the extra int here is never stored.
     */
    public ActionHandler(CheckoutViewModel viewModel, int ignored, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public ActionHandler(CheckoutViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int currentVariant = this.variant;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        // Variants 0, 2 and the default render screen contents. Variant 1 composes the map itself.
        // Variant 3 treats first as a Section and composes nothing.
        switch (currentVariant) {
            case 0:
                ((Integer) second).intValue();
                ScreenHelpersKt.CheckoutScreenContent(checkoutViewModel, (Composer) first, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer mapComposer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                if (mapComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    LatLng latLng = (LatLng) ComposerUtils.collectAsState(checkoutViewModel.locationFlow, mapComposer).getValue();
                    // If locationFlow holds no value yet, each coordinate falls back to 0.0,
                    // giving LatLng(0.0, 0.0).
                    double latitude = latLng != null ? latLng.latitude : 0.0d;
                    LatLng position = new LatLng(latitude, latLng != null ? latLng.longitude : 0.0d);
                    MapComposables.Marker(MarkerState.Companion.invoke(position), mapComposer);
                } else {
                    mapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) second).intValue();
                LaunchScreens.LaunchContent(checkoutViewModel, (Composer) first, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Section section = (Section) first;
                ((Integer) second).intValue();
                String name;
                // A null section or a null name both become an empty string, so the save coroutine
                // never receives null.
                if (section == null || (name = ((IxsaVexItemResponse) section).name) == null) {
                    name = "";
                }
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                // This launches on a scope built here from Dispatchers.IO, not on one
                // tied to the caller.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.io), null, new SaveFilteredOffersLambda(checkoutViewModel, name, null), 3);
                return Unit.INSTANCE;
            default:
                ((Integer) second).intValue();
                ShopScreensKt.ShopContent(checkoutViewModel, (Composer) first, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
