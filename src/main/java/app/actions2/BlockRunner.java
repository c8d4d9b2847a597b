/*
 * Replays one of two composable calls with stored arguments when Compose invokes it with a
 * composer. caseIndex, fixed by the constructor, picks the call: 0 shows ItemContent for an Item,
 * and 1 shows SpinWheelBottomSheet for an AnalyticsEvent. Both calls share the two callbacks and
 * the flag.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.ComposeUiHelpers;
import app.spinwheel.SpinWheelScreens;

import app.catalog.Item;
import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BlockRunner implements Function2 {
   public final Function1 onFirst;
   public final Function1 onSecond;
   public final boolean flag;
   public final int bits;
   /**
    * Holds an Item when caseIndex is 0 and an AnalyticsEvent when it is 1; invoke casts it back to
    * match.
    */
   public final Object owner;
   public final int caseIndex;

   /**
    * The int before bits is discarded.
    */
   public BlockRunner(Item item, Function1 onFirst, Function1 onSecond, boolean flag, int ignored, int bits) {
      this.caseIndex = 0;
      this.owner = item;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.flag = flag;
      this.bits = bits;
   }

   public BlockRunner(Function1 onFirst, Function1 onSecond, boolean flag, AnalyticsEvent event, int bits) {
      this.caseIndex = 1;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.flag = flag;
      this.owner = event;
      this.bits = bits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.caseIndex) {
      case 0:
         Item item = (Item)this.owner;
         Composer itemComposer = (Composer)composerArg;
         // The item branch passes a constant 1 as changed flags and hands bits to ItemContent as a
         // separate argument.
         int itemChanged = RecomposeScopeImplKt.updateChangedFlags(1);
         ComposeUiHelpers.ItemContent(item, this.onFirst, this.onSecond, this.flag, itemComposer, itemChanged, this.bits);
         return Unit.INSTANCE;
      default:
         AnalyticsEvent event = (AnalyticsEvent)this.owner;
         Composer sheetComposer = (Composer)composerArg;
         // The sheet call takes no separate bits argument, so bits is folded into the changed
         // flags, with bit 0 forced on.
         int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
         SpinWheelScreens.SpinWheelBottomSheet(this.onFirst, this.onSecond, this.flag, event, sheetComposer, sheetChanged);
         return Unit.INSTANCE;
      }
   }
}
