package z0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's TypographyKt under its R8 name: a = LocalTypography (what MaterialTheme.typography reads). */
public final class qc_2 {
  private qc_2() {}
  public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
