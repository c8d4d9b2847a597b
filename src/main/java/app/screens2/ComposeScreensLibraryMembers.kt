package app.screens2

/**
 * Members R8 had merged into ComposeScreens from library internals: a static field of a library class under an R8
 * name nothing pins down (c2.f_2), and Ktor's ContentType.parse (lm.e_2 = ContentType, lm.i_2 = HeaderValue,
 * ip.d_2.B = parseHeaderValue). Nothing in the app calls them, so this file stays out of the build
 * (build/left-out.txt).
 */

var paletteHolder: c2.f_2? = null

/** Splits a "type/subtype" value and its parameters; a blank value or a bare "*" gives the wildcard type. */
fun parseDomainPattern(value: String): lm.e_2 {
    if (value.isBlank()) {
        return lm.e_2.E
    }
    val header = gn.f_2.n0(ip.d_2.B(value)) as lm.i_2
    val domainPart = header.a
    val path = header.b

    val separatorIndex = domainPart.indexOf('/')
    // Without a slash, only "*" (spaces allowed around it) is accepted and gives the wildcard;
    // "text" throws.
    if (separatorIndex == -1) {
        if (domainPart.trim() != "*") {
            throw io.ktor.http.BadContentTypeFormatException(value)
        }
        return lm.e_2.E
    }

    // For "text/html", host is "text" and hostPattern is "html"; "/html" throws here.
    val host = domainPart.substring(0, separatorIndex).trim()
    if (host.isEmpty()) {
        throw io.ktor.http.BadContentTypeFormatException(value)
    }

    val hostPattern = domainPart.substring(separatorIndex + 1).trim()

    // Spaces around the slash were trimmed away, so "text / html" passes but "te xt/html" throws.
    if (' ' in host || ' ' in hostPattern) {
        throw io.ktor.http.BadContentTypeFormatException(value)
    }

    if (hostPattern.isEmpty() || '/' in hostPattern) {
        throw io.ktor.http.BadContentTypeFormatException(value)
    }

    return lm.e_2(host, hostPattern, path)
}
