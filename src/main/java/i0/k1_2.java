package i0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt under its R8 name: a = rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
public final class k1_2 {
  private k1_2() {}
  public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
    return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
  }
}
