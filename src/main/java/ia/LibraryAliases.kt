package ia

import io.ktor.http.ContentType
import io.ktor.http.charset
import java.nio.charset.Charset

/**
 * Library calls R8 merged into one class (ia.i_2): A = ktor's ContentType.charset() (null when the type names
 * none), D = androidx.core's Preconditions.checkNotNull(reference, message).
 */
object i_2 {
    @JvmStatic fun A(contentType: ContentType): Charset? = contentType.charset()

    @JvmStatic fun <T : Any> D(reference: T?, message: Any): T = androidx.core.util.Preconditions.checkNotNull(reference, message)
}
