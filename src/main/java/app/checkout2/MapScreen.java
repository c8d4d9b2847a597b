/*
 * Composable checkout screen. ContentScreen resolves a CheckoutViewModel from the current
 * ViewModelStoreOwner through Koin, reads the landline connection data and cart items from it, and
 * parses the saved coordinates with fixed fallbacks. It hands a remembered CheckoutStepTwoLogger
 * to EffectRunner, then lays out a scaffold from a toolbar lambda showing the cart item count, a
 * CheckoutButtonContent carrying the location and data, and a ScreenLambda using the labels. When
 * the group restarts, the screen calls itself again with the lowest changed bit set.
 */
package app.checkout2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.model.CartItem;
import app.checkout.ScreenLambda;
import app.checkout.model.PtclConnectionCheckOutData;
import app.language.LocalizedLabels;
import app.screens2.ComposeScreens;
import app.screens3.ConnectionCheckoutConfirmationForm;
import runtime.ComposerUtils;
import app.sync.CheckoutViewModel;
import app.screens2.CheckoutBarsKt;

import lambdas.ComposableLambdaFactory;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import graphics.Colors;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import material.ScaffoldDefaults;

import parsing.IntParser;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EffectRunner;
import androidx.compose.runtime.ScopeUpdateScope;

import shop.dto.CartListResponse;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.viewmodel.GetViewModelKt;

import p5.LocalViewModelStoreOwnerProvider;

public abstract class MapScreen {
   /**
    * Route string of ConnectionCheckoutConfirmationForm, read once when the class loads.
    */
   public static final String mapKey = ConnectionCheckoutConfirmationForm.INSTANCE.route.route();

   public static final void ContentScreen(int changed, Composer composer) {
      composer.startRestartGroup(-185633695);
      // The body runs only when the composer says it should; otherwise the group is skipped to its
      // end.
      if (composer.shouldExecute(changed != 0, changed & 1)) {
         // Labels stay lazy; the lambdas below call getValue when they need them.
         Lazy labels = ComposeScreens.lazyInject(LocalizedLabels.class);
         composer.startReplaceableGroup(-1614864554);
         ViewModelStoreOwner owner = LocalViewModelStoreOwnerProvider.current(composer);
         // Without an owner there is no store to take the view model from, so this is an error.
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         // Owners with a default factory supply their creation extras; any other owner gets empty
         // extras.
         CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
         Scope koin = KoinApplicationKt.currentKoinScope(composer, 0);
         composer.startReplaceableGroup(-924953623);
         // The view model comes from the owner's store, so recompositions under the same owner get
         // the instance it already holds.
         ViewModel instance = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), owner.getViewModelStore(), null, extras, null, koin, null);
         composer.endReplaceGroup();
         composer.endReplaceGroup();
         CheckoutViewModel viewModel = (CheckoutViewModel)instance;
         PtclConnectionCheckOutData checkoutData = ComposerUtils.collectAsState(viewModel.getLandlineConnectDataState(), composer).getValue();
         viewModel.isLoadingState().getValue();
         CartItem cartState = (CartItem)viewModel.getCartItems().getValue();
         List items;
         Integer totalItems;
         // totalItems is null when there is no cart or no item list, otherwise the item count,
         // e.g. three items give 3; the toolbar receives it as is.
         if (cartState != null && (items = ((CartListResponse)cartState).getItems()) != null) {
            totalItems = items.size();
         } else {
            totalItems = null;
         }

         Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // Default map position when the saved coordinates cannot be parsed.
         Double parsedLatitude = IntParser.parseDouble(checkoutData.getLatitude());
         double latitude = parsedLatitude != null ? parsedLatitude : 33.71172854238254;
         Double parsedLongitude = IntParser.parseDouble(checkoutData.getLongitude());
         double longitude = parsedLongitude != null ? parsedLongitude : 73.0571431679515;
         Unit unit = Unit.INSTANCE;
         // The logger is created once and remembered, so recompositions reuse it; EffectRunner
         // gets it with the constant Unit key.
         Object effect = composer.rememberedValue();
         if (effect == ComposerEmpty.EMPTY) {
            effect = new CheckoutStepTwoLogger();
            composer.updateRememberedValue(effect);
         }

         EffectRunner.runEffect(composer, unit, (Function2)effect);
         long background = Colors.BACKGROUND;
         // The lambdas passed are a toolbar built from the view model, count and labels, a
         // CheckoutButtonContent built from the context, coordinates, view model, data and labels,
         // and a ScreenLambda of kind 20; the background is Colors.BACKGROUND.
         ScaffoldDefaults.Scaffold(null, ComposableLambdaFactory.composableLambda(1009212701, (Function2<Composer, Integer, Unit>) (c, i) -> { CheckoutBarsKt.CheckoutToolbar(viewModel, totalItems, (LocalizedLabels) labels.getValue(), c, 0); return Unit.INSTANCE; }, composer), ComposableLambdaFactory.composableLambda(121175164, new CheckoutButtonContent(context, latitude, longitude, viewModel, checkoutData, labels), composer), null, null, 0, background, 0L, null, ComposableLambdaFactory.composableLambda(-1357465230, new ScreenLambda(labels, 20), composer), composer, 806879664, 441);
      } else {
         composer.skipToGroupEnd();
      }

      // The restart scope reruns ContentScreen with the lowest changed bit set when recomposition
      // restarts this group.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((c, i) -> { ContentScreen(changed | 1, c); return Unit.INSTANCE; });
      }
   }
}
