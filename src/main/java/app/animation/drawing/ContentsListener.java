/*
 * Lets a drawing content receive the contents listed before and after it.
 */
package app.animation.drawing;

import java.util.List;

public interface ContentsListener {
   void setContents(List before, List after);
}
