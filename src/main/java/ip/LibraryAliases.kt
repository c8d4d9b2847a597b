package ip

import io.ktor.http.ContentType
import io.ktor.http.contentType

/** Ktor's request helpers under their R8 name (ip.l; v = contentType). */
object l { fun v(builder: hm.c_2, type: ContentType) = builder.builder.contentType(type) }

/** Another class R8 merged into ip: v = a StateFlow collected as State in compiled form (the Composer last). */
object d_2 {
    @JvmStatic fun <T> v(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        c1.c_2.e(flow, composer)
}
