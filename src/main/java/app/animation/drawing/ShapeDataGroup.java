/*
 * Keeps shape items sorted by their point order, merges other groups in, applies the trim paths
 * stored in it to a path, and prints its items. Type 2 starts with no list and any other type with
 * an empty one; adding creates the list when it is missing.
 */
package app.animation.drawing;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

import app.animation.utils.MiscUtils;
import app.model.ShapeDataItem;

public final class ShapeDataGroup {
   public final int type;
   public ArrayList items;

   public ShapeDataGroup(int type) {
      this.type = type;
      switch(this.type) {
      case 1:
         this.items = new ArrayList();
         break;
      case 2:
         this.items = null;
         break;
      case 0:
      default:
         this.items = new ArrayList();
      }

   }

   // Keeps the items ordered by their point's order.
   public final void addItem(ShapeDataItem item) {
      if (this.items == null) {
         this.items = new ArrayList();
      }

      // Inserts before the first item with a strictly greater order, so equal orders keep arrival
      // order; e.g. orders [1,3] plus a new 2 gives [1,2,3], while a new 3 goes after the existing
      // 3.
      for(int index = 0; index < this.items.size(); ++index) {
         ShapeDataItem existing = (ShapeDataItem)this.items.get(index);
         if (existing.point.order > item.point.order) {
            this.items.add(index, item);
            return;
         }
      }

      this.items.add(item);
   }

   public final void addAllFrom(ShapeDataGroup other) {
      if (other.items != null) {
         if (this.items == null) {
            this.items = new ArrayList(other.items.size());
         }

         ArrayList source = other.items;
         int size = source.size();

         // Each item goes through addItem one at a time, so the merged list stays sorted; a source
         // group whose list is null adds nothing.
         for(int index = 0; index < size; index++) {
            ShapeDataItem item = (ShapeDataItem)source.get(index);
            this.addItem(item);
         }
      }

   }

   public final void applyTrim(Path path) {
      // Walks from the last item to the first and skips null or hidden entries; start and end are
      // divided by 100 and offset by 360, so 25, 75 and 90 become 0.25, 0.75 and 0.25.
      for(int index = this.items.size() - 1; index >= 0; --index) {
         TrimPath trimPath = (TrimPath)this.items.get(index);
         Matrix matrix = MiscUtils.identityMatrix;
         if (trimPath != null && !trimPath.hidden) {
            MiscUtils.applyTrimPath(path, trimPath.start.getFloatValue() / 100.0F, trimPath.end.getFloatValue() / 100.0F, trimPath.offset.getFloatValue() / 360.0F);
         }
      }

   }

   public final String toString() {
      switch(this.type) {
      // Only type 2 prints its items, one per line with a trailing newline; a missing list yields
      // an empty string, and other types use Object's text.
      case 2:
         if (this.items == null) {
            return "";
         } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
               ShapeDataItem item = (ShapeDataItem)iterator.next();
               builder.append(item.toString());
               builder.append('\n');
            }

            return builder.toString();
         }
      default:
         return super.toString();
      }
   }
}
