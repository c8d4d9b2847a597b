/*
 * No-argument function whose result depends on kind. Kinds 3, 5, 7 and 8 navigate through
 * DeepLinkRouter to fixed routes, kind 4 clears AppUtils.isEnabled, several kinds build list or
 * pair serializers, 20 to 22 make new false mutable states, 10 gives null, 11 an empty map, the
 * remaining kinds from 0 to 28 return Unit, and any other kind returns NoOp.INSTANCE.
 */
package app.checkout2;

import androidx.compose.runtime.CompositionLocal;
import runtime.RuntimeUtils;

import favorites.FavoritesActions;
import favorites.NoOp;

import java.util.LinkedHashMap;

import app.screens3.DeepLinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.internal.ListSerializer;
import serialization.internal.PairSerializer;
import wo.StringSerializer;

import serialization.ext.SerializerExtensionsKt;

import helpandsupport.faq.FaqListDetailsResponseSerializer;
import payment.response.upaisa.CityItemEntityResponseSerializer;
import dalmera.response.MonthListFilterResponseSerializer;
import dalmera.response.MonthsResponseSerializer;
import app.helpandsupport.selfhelp.IssueListItemResponseSerializer;

import appstate.AppUtils;

public final class NavigationAction implements Function0 {
   public final int kind;

   public NavigationAction(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      CompositionLocal local;
      Object result;
      switch (this.kind) {
         case 0:
            result = Unit.INSTANCE;
            break;
         case 1:
            result = Unit.INSTANCE;
            break;
         case 2:
            result = Unit.INSTANCE;
            break;
         case 3:
            // A failure to navigate is caught and dropped, so kind 3 still returns Unit.
            try {
               DeepLinkRouter.INSTANCE.navigate("spin_wheel", "", null, null);
            } catch (Exception e) {
               e.getMessage();
            }

            result = Unit.INSTANCE;
            break;
         case 4:
            // Only sets the shared static flag to false; nothing else is done.
            AppUtils.isEnabled = false;
            result = Unit.INSTANCE;
            break;
         case 5:
            // Unlike kind 3, a failure here and in kinds 7 and 8 is not caught and reaches the
            // caller.
            DeepLinkRouter.INSTANCE.navigate("daily_reward", "", null, null);
            result = Unit.INSTANCE;
            break;
         case 6:
            result = Unit.INSTANCE;
            break;
         case 7:
            DeepLinkRouter.INSTANCE.navigate("my_voucher_screen", "", null, null);
            result = Unit.INSTANCE;
            break;
         case 8:
            DeepLinkRouter.INSTANCE.navigate("reward_history", "", null, null);
            result = Unit.INSTANCE;
            break;
         case 9:
            result = Unit.INSTANCE;
            break;
         case 10:
            // The only kind that returns null.
            result = null;
            break;
         case 11:
            // A new empty map on every call.
            result = new LinkedHashMap();
            break;
         case 12:
            // Kinds 12 and 27 wrap the element serializer as nullable, so their lists accept null
            // elements.
            result = new ListSerializer(SerializerExtensionsKt.nullable(FaqListDetailsResponseSerializer.INSTANCE), 0);
            break;
         case 13:
            result = new ListSerializer(CityItemEntityResponseSerializer.INSTANCE, 0);
            break;
         case 14:
            // Kinds 14 and 15 build the same serializer.
            result = new ListSerializer(MonthsResponseSerializer.INSTANCE, 0);
            break;
         case 15:
            result = new ListSerializer(MonthsResponseSerializer.INSTANCE, 0);
            break;
         case 16:
            result = new ListSerializer(MonthListFilterResponseSerializer.INSTANCE, 0);
            break;
         case 17:
            result = Unit.INSTANCE;
            break;
         case 18:
            result = Unit.INSTANCE;
            break;
         case 19:
            result = Unit.INSTANCE;
            break;
         case 20:
            // Each call makes a new state holding false, for kinds 20, 21 and 22 alike.
            result = RuntimeUtils.mutableStateOf(Boolean.FALSE);
            break;
         case 21:
            result = RuntimeUtils.mutableStateOf(Boolean.FALSE);
            break;
         case 22:
            result = RuntimeUtils.mutableStateOf(Boolean.FALSE);
            break;
         case 23:
            result = Unit.INSTANCE;
            break;
         case 24:
            result = Unit.INSTANCE;
            break;
         case 25:
            result = Unit.INSTANCE;
            break;
         case 26:
            result = new ListSerializer(IssueListItemResponseSerializer.INSTANCE, 0);
            break;
         case 27:
            result = new ListSerializer(SerializerExtensionsKt.nullable(IssueListItemResponseSerializer.INSTANCE), 0);
            break;
         case 28:
            StringSerializer stringSerializer;
            // The same string serializer is used for both halves of the pair.
            result = new PairSerializer(stringSerializer = StringSerializer.INSTANCE, stringSerializer, 0);
            break;
         default:
            // Any kind outside 0 to 28 returns NoOp.INSTANCE.
            local = FavoritesActions.LOCAL;
            result = NoOp.INSTANCE;
      }

      return result;
   }

   // The first argument is not used.
   public NavigationAction(Object owner, int kind) {
      this.kind = kind;
   }
}
