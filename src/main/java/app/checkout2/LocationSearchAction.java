/*
 * Action that, on each call, builds a ResolveAddressCoroutine for the stored context, coordinates,
 * view model and checkout data and starts it through CoroutineLauncher.launch, returning Unit
 * without using any result.
 */
package app.checkout2;

import android.content.Context;

import app.ixvivan.PresenterActionLambda;

import app.checkout.model.PtclConnectionCheckOutData;
import app.sync.CheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

public final class LocationSearchAction implements Function0 {
   public final Context context;
   public final double latitude;
   public final double longitude;
   public final PtclConnectionCheckOutData position;
   public final CheckoutViewModel viewModel;

   public LocationSearchAction(Context context, double latitude, double longitude, CheckoutViewModel viewModel, PtclConnectionCheckOutData position) {
      this.context = context;
      this.latitude = latitude;
      this.longitude = longitude;
      this.viewModel = viewModel;
      this.position = position;
   }

   public final Object invoke() {
      CheckoutViewModel viewModel = this.viewModel;
      ResolveAddressCoroutine task = new ResolveAddressCoroutine(this.context, this.latitude, this.longitude, viewModel, this.position);
      // The launch gets a PresenterActionLambda over the same view model with kind 22, and a block
      // that calls resolve on the task.
      CoroutineLauncher.launch(new PresenterActionLambda(viewModel, 22), () -> { task.resolve(); return Unit.INSTANCE; });
      return Unit.INSTANCE;
   }
}
