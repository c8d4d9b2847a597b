/*
 * Action that shares exactly one link through ClickToRouteNavigator.shareToWhatsApp: primaryUrl
 * only when hasLinks is set, items is non-empty and info has a non-empty tile name and tile icon,
 * and fallbackUrl in every other case.
 */
package app.help;

import android.content.Context;

import app.helpsupport.videodetail.ListDetailItemResponse;

import app.analytics4.ClickToRouteNavigator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
   public final boolean hasLinks;
   public final ArrayList items;
   public final ListDetailItemResponse info;
   public final Context context;
   public final String primaryUrl;
   public final String fallbackUrl;

   public OpenLinkAction(boolean hasLinks, ArrayList items, ListDetailItemResponse info, Context context, String primaryUrl, String fallbackUrl) {
      this.hasLinks = hasLinks;
      this.items = items;
      this.info = info;
      this.context = context;
      this.primaryUrl = primaryUrl;
      this.fallbackUrl = fallbackUrl;
   }

   public final Object invoke() {
      boolean hasLinks = this.hasLinks;
      boolean nonEmpty = false;
      // hasLinks is checked first, so items is not read when it is false.
      if (hasLinks && !this.items.isEmpty()) {
         ListDetailItemResponse info = this.info;
         if (info != null) {
            String text = info.getTileName();
            if (text != null) {
               int nameLength = text.length();
               if (nameLength > 0) {
                  nonEmpty = true;
               }

               // With an empty name this block is skipped and the fallback at the end is shared.
               if (nonEmpty) {
                  text = info.getTileIcon();
                  if (text != null) {
                     int iconLength = text.length();
                     if (iconLength > 0) {
                        nonEmpty = true;
                     } else {
                        nonEmpty = false;
                     }

                     if (nonEmpty) {
                        ClickToRouteNavigator.INSTANCE.shareToWhatsApp(this.context, this.primaryUrl);
                        return Unit.INSTANCE;
                     }
                  }

                  // Reached with a non-empty name but a null or empty icon, e.g. an icon of ""
                  // shares fallbackUrl.
                  ClickToRouteNavigator.INSTANCE.shareToWhatsApp(this.context, this.fallbackUrl);
                  return Unit.INSTANCE;
               }
            }
         }
      }

      // Covers hasLinks false, no items, a null info, or a null or empty name.
      ClickToRouteNavigator.INSTANCE.shareToWhatsApp(this.context, this.fallbackUrl);
      return Unit.INSTANCE;
   }
}
