package j7

import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalAsyncImageModelEqualityDelegate
import androidx.compose.runtime.ProvidableCompositionLocal

// coil-compose under its R8 names (j7 = coil3.compose).

typealias j_2 = AsyncImagePainter

typealias b_2 = AsyncImageModelEqualityDelegate

/** a = LocalAsyncImageModelEqualityDelegate. */
object q_2 {
    @JvmField val a: ProvidableCompositionLocal<AsyncImageModelEqualityDelegate> = LocalAsyncImageModelEqualityDelegate
}
