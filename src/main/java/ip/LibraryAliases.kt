package ip

import io.ktor.http.ContentType
import io.ktor.http.contentType

/** Ktor's request helpers under their R8 name (ip.l; v = contentType). */
object l { fun v(builder: hm.c_2, type: ContentType) = builder.builder.contentType(type) }
