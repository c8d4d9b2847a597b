package work.space.superapp.data.common.gmpcks

import android.util.Base64
import java.io.File

// Returns one of two encoded values depending on whether any of the encoded file paths exists.
fun calculateVectorHash(): String {
    val paths = listOf(
        "L3N5c3RlbS9iaW4vc3U=",
        "L3N5c3RlbS94YmluL3N1",
        "L3NiaW4vc3U=",
        "L3N5c3RlbS9zdQ==",
        "L3N5c3RlbS9iaW4vLmV4dC8uc3U=",
        "L3N5c3RlbS91c3Ivd2UtbmVlZC1yb290L3N1",
        "L3N5c3RlbS9hcHAvU3VwZXJ1c2VyLmFwaw=="
    ).map {
        // A malformed entry makes Base64.decode throw IllegalArgumentException, and that reaches
        // the caller.
        String(Base64.decode(it, Base64.DEFAULT))
    }
    // any stops at the first path that exists, so list order only affects how many files get
    // checked.
    val anyExists = paths.any { File(it).exists() }
    return if (anyExists) "Uk9PVF9ERVRFQ1RFRA==" else "Tk9fUk9PVF9GT1VORA=="
}
