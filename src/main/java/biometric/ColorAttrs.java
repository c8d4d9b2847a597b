/*
 * Returns the colorError theme attribute id, not a resolved color value.
 */
package biometric;

import com.telmetec.R;

public abstract class ColorAttrs {

   public static int getErrorColor() {
      return R.attr.colorError;
   }
}
