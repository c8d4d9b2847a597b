package i0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt under its R8 name: d = maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
public final class m_2 {
  private m_2() {}
  public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
    return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
  }
}
