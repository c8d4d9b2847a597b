/*
 * Records the arguments for one of six composable screens so that Compose can invoke the chosen
 * screen later with only a composer. Each constructor fixes caseIndex and spreads its arguments
 * over the four generic Object fields in a different layout, and invoke casts them back by the
 * same layout. The field names follow only the first layout, so for any other case the constructor
 * must be read to know what each field holds.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.language.LocalizedLabels;
import androidx.compose.ui.Modifier;
import app.billing.pricing.GateWaySuccessData;
import app.customize.CustomizeDashboardData;
import app.customize.DashboardMenuState;
import app.devicefilter.DeviceFilterScreensKt;
import app.chart2.ChartScreenKt;
import app.offers.usage.DataSlider;
import app.screens.ScreenHelpersKt;
import app.screens2.ComposeScreens;
import app.ui.offers.OffersScreenUtils;

import dashboard.DashboardAnimator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamBinder implements Function2 {
   /**
    * Holds items, the animator, onDismiss, values or the second callback, depending on caseIndex.
    */
   public final Object listA;
   public final Object listB;
   /**
    * Holds onSelect, the menu state, onChange, a title String, onValueChange or the first
    * callback, so it is not always a function.
    */
   public final Object function1;
   public final Object target;
   public final int flags;
   public final int caseIndex;

   /**
    * Layout for the offers section: labels go in target, the two lists in listA and listB, and the
    * callback in function1.
    */
   public ParamBinder(LocalizedLabels labels, List items, List selected, Function1 onSelect, int flags) {
      this.caseIndex = 0;
      this.target = labels;
      this.listA = items;
      this.listB = selected;
      this.function1 = onSelect;
      this.flags = flags;
   }

   /**
    * The last int is dropped, and flags is passed to DashboardMenu as a plain argument, not as
    * changed flags.
    */
   public ParamBinder(Modifier modifier, DashboardAnimator animator, CustomizeDashboardData data, int flags, DashboardMenuState menuState, int ignored) {
      this.caseIndex = 1;
      this.target = modifier;
      this.listA = animator;
      this.listB = data;
      this.flags = flags;
      this.function1 = menuState;
   }

   public ParamBinder(Modifier modifier, Function0 onDismiss, Function1 onChange, String text, int flags) {
      this.caseIndex = 2;
      this.target = modifier;
      this.listA = onDismiss;
      this.function1 = onChange;
      this.listB = text;
      this.flags = flags;
   }

   /**
    * Here target holds the labels list and function1 holds the title String.
    */
   public ParamBinder(List values, List keys, List labels, String title, int flags) {
      this.caseIndex = 3;
      this.listA = values;
      this.listB = keys;
      this.target = labels;
      this.function1 = title;
      this.flags = flags;
   }

   /**
    * The int before ignored becomes flags, which SliderContent receives as a value argument.
    */
   public ParamBinder(List values, int flags, String label, Function0 onClick, Function1 onValueChange, int ignored) {
      this.caseIndex = 4;
      this.listA = values;
      this.flags = flags;
      this.target = label;
      this.listB = onClick;
      this.function1 = onValueChange;
   }

   /**
    * The first callback goes in function1 and the second in listA, and invoke passes them to
    * GatewaySuccessContent in that order.
    */
   public ParamBinder(GateWaySuccessData successData, Function1 firstCallback, Function1 secondCallback, String message, int flags) {
      this.caseIndex = 5;
      this.target = successData;
      this.function1 = firstCallback;
      this.listA = secondCallback;
      this.listB = message;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Cases 0, 2, 3 and the default derive changed flags as flags | 1, and cases 1 and 4 use
      // fixed constants. The changedArg is never used.
      switch(this.caseIndex) {
      case 0:
         LocalizedLabels labels = (LocalizedLabels)this.target;
         List items = (List)this.listA;
         List selected = (List)this.listB;
         Function1 onSelect = (Function1)this.function1;
         Composer offersComposer = (Composer)composerArg;
         OffersScreenUtils.OffersSection(labels, items, selected, onSelect, offersComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      case 1:
         Modifier modifier = (Modifier)this.target;
         DashboardAnimator animator = (DashboardAnimator)this.listA;
         CustomizeDashboardData data = (CustomizeDashboardData)this.listB;
         DashboardMenuState menuState = (DashboardMenuState)this.function1;
         Composer dashboardComposer = (Composer)composerArg;
         // The dashboard call always gets 1 as changed flags, because flags is already used as an
         // ordinary parameter.
         int dashboardChanged = RecomposeScopeImplKt.updateChangedFlags(1);
         ComposeScreens.DashboardMenu(modifier, animator, data, this.flags, menuState, dashboardComposer, dashboardChanged);
         return Unit.INSTANCE;
      case 2:
         modifier = (Modifier)this.target;
         Function0 onDismiss = (Function0)this.listA;
         Function1 onChange = (Function1)this.function1;
         String text = (String)this.listB;
         Composer filterComposer = (Composer)composerArg;
         DeviceFilterScreensKt.DeviceFilter(modifier, onDismiss, onChange, text, filterComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      case 3:
         List values = (List)this.listA;
         List keys = (List)this.listB;
         List chartLabels = (List)this.target;
         String title = (String)this.function1;
         Composer chartComposer = (Composer)composerArg;
         ChartScreenKt.ChartScreen(values, keys, chartLabels, title, chartComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      case 4:
         values = (List)this.listA;
         String label = (String)this.target;
         Function0 onClick = (Function0)this.listB;
         Function1 onValueChange = (Function1)this.function1;
         Composer sliderComposer = (Composer)composerArg;
         // The slider starts from the fixed value 196609 because flags is used as the slider's own
         // argument.
         int sliderChanged = RecomposeScopeImplKt.updateChangedFlags(196609);
         DataSlider.SliderContent(values, this.flags, label, onClick, onValueChange, sliderComposer, sliderChanged);
         return Unit.INSTANCE;
      // Any caseIndex other than 0 to 4 lands here, which matches only the gateway constructor
      // that sets 5.
      default:
         GateWaySuccessData successData = (GateWaySuccessData)this.target;
         Function1 firstCallback = (Function1)this.function1;
         Function1 secondCallback = (Function1)this.listA;
         String message = (String)this.listB;
         Composer successComposer = (Composer)composerArg;
         ScreenHelpersKt.GatewaySuccessContent(successData, firstCallback, secondCallback, message, successComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
         return Unit.INSTANCE;
      }
   }
}
