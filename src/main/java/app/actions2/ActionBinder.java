/*
 * Stores the arguments for one of two composable calls and replays them when Compose invokes it as
 * a two-argument function. The constructor used sets caseIndex, which picks the call: 0 renders
 * ItemToggle from a state and an item, and 1 renders EditProfileList from a list and a label. Both
 * calls get the stored callbacks, the enabled flag and bits.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.MutableState;

import app.executor2.ScreenComposablesKt;
import app.functions.EditProfileScreenKt;

import app.catalog.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBinder implements Function2 {
   public final Object first;
   public final Function1 onChange;
   public final Function1 onUpdate;
   public final boolean enabled;
   public final int bits;
   public final Object second;
   /**
    * Set only by the constructors: 0 means first holds a MutableState and second an Item, and 1
    * means first holds a List and second a String.
    */
   public final int caseIndex;

   /**
    * The int before bits is dropped, so two binders differing only in that argument behave the
    * same.
    */
   public ActionBinder(MutableState state, Item item, Function1 onChange, Function1 onUpdate, boolean enabled, int ignored, int bits) {
      this.caseIndex = 0;
      this.first = state;
      this.second = item;
      this.onChange = onChange;
      this.onUpdate = onUpdate;
      this.enabled = enabled;
      this.bits = bits;
   }

   public ActionBinder(List entries, boolean enabled, Function1 onChange, Function1 onUpdate, String label, int ignored, int bits) {
      this.caseIndex = 1;
      this.first = entries;
      this.enabled = enabled;
      this.onChange = onChange;
      this.onUpdate = onUpdate;
      this.second = label;
      this.bits = bits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The changedArg from the caller is never read; each branch builds its changed flags from a
      // fixed constant and passes bits through unchanged.
      switch(this.caseIndex) {
      case 0:
         MutableState state = (MutableState)this.first;
         Item item = (Item)this.second;
         Composer itemComposer = (Composer)composerArg;
         int itemChanged = RecomposeScopeImplKt.updateChangedFlags(1);
         ScreenComposablesKt.ItemToggle(state, item, this.onChange, this.onUpdate, this.enabled, itemComposer, itemChanged, this.bits);
         return Unit.INSTANCE;
      default:
         List entries = (List)this.first;
         String label = (String)this.second;
         Composer listComposer = (Composer)composerArg;
         // The list branch starts from 385, not the 1 used by the item branch; any other caseIndex
         // value also takes this branch.
         int listChanged = RecomposeScopeImplKt.updateChangedFlags(385);
         EditProfileScreenKt.EditProfileList(entries, this.enabled, this.onChange, this.onUpdate, label, listComposer, listChanged, this.bits);
         return Unit.INSTANCE;
      }
   }
}
