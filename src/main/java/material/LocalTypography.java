package material;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography (what MaterialTheme.typography reads) under the names its callers give it. */
public final class LocalTypography {
    private LocalTypography() {}
    public static final ProvidableCompositionLocal<Typography> INSTANCE = z0.qc_2.a;
    public static final ProvidableCompositionLocal<Typography> key = INSTANCE;
    public static final ProvidableCompositionLocal<Typography> Key = INSTANCE;
    public static final ProvidableCompositionLocal<Typography> typography = INSTANCE;
    public static final ProvidableCompositionLocal<Typography> local = INSTANCE;
    public static final ProvidableCompositionLocal<Typography> CURRENT = INSTANCE;
}
