/*
 * Builds a copy of an offer item with a mode code chosen by a boolean state, then passes that copy
 * to a callback. The enabled state selects the details field VCV, and otherwise the field mode.
 * Each falls back to a constant when the details or the field is null. caseIndex only changes the
 * fallback for the disabled path: case 1 uses "11", and case 0 and any other index use "010".
 */
package app.actions2;

import ixsavex.response.AccountDetails;
import ixsavex.response.OfferInnerResponseItem;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.catalog.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeDispatcher implements Function0 {
   public final MutableState enabledState;
   public final Function1 callback;
   /**
    * Declared as Item but always cast to OfferInnerResponseItem, so any other object makes invoke
    * throw ClassCastException.
    */
   public final Item source;
   public final int caseIndex;

   public ModeDispatcher(Item source, MutableState enabledState, Function1 callback, int caseIndex) {
      this.caseIndex = caseIndex;
      this.source = source;
      this.enabledState = enabledState;
      this.callback = callback;
   }

   // Picks the mode code from the item's details (or a fallback) and passes a copy carrying it to the callback.
   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         OfferInnerResponseItem item = (OfferInnerResponseItem)this.source;
         AccountDetails attributes = item.attributes;
         String mode;
         // The state's value is unboxed as a Boolean, so a null value throws NullPointerException
         // here.
         if ((Boolean)this.enabledState.getValue()) {
            if (attributes != null) {
               mode = attributes.VCV;
               // Example: the state is true and details exist with VCV null, so mode becomes "0";
               // if details were null the result would also be "0".
               if (mode == null) {
                  mode = "0";
               }
            } else {
               mode = "0";
            }
         } else if (attributes != null) {
            mode = attributes.mode;
            if (mode == null) {
               mode = "010";
            }
         } else {
            mode = "010";
         }

         // The copy gets the chosen code, and the original source item is left as it was.
         item = OfferInnerResponseItem.copy$default(item, mode, null, 16379);
         this.callback.invoke(item);
         return Unit.INSTANCE;
      case 1:
         item = (OfferInnerResponseItem)this.source;
         AccountDetails details = item.attributes;
         String code;
         if ((Boolean)this.enabledState.getValue()) {
            if (details != null) {
               code = details.VCV;
               if (code == null) {
                  code = "0";
               }
            } else {
               code = "0";
            }
         } else if (details != null) {
            code = details.mode;
            if (code == null) {
               // When disabled, this case falls back to "11" instead of "010"; the enabled path
               // still defaults to "0".
               code = "11";
            }
         } else {
            code = "11";
         }

         item = OfferInnerResponseItem.copy$default(item, code, null, 16379);
         this.callback.invoke(item);
         return Unit.INSTANCE;
      default:
         OfferInnerResponseItem current = (OfferInnerResponseItem)this.source;
         AccountDetails currentDetails = current.attributes;
         String value;
         if ((Boolean)this.enabledState.getValue()) {
            if (currentDetails != null) {
               value = currentDetails.VCV;
               if (value == null) {
                  value = "0";
               }
            } else {
               value = "0";
            }
         } else if (currentDetails != null) {
            value = currentDetails.mode;
            if (value == null) {
               value = "010";
            }
         } else {
            value = "010";
         }

         current = OfferInnerResponseItem.copy$default(current, value, null, 16379);
         this.callback.invoke(current);
         return Unit.INSTANCE;
      }
   }
}
