package work.space.superapp.data.repoImplementation.vas.klmchks

import android.os.Build
import android.util.Base64
import java.io.File
import kotlin.text.Charsets

fun securityProbe(): String {
    // The added words are never read; only whether any signal fired decides the result.
    val suspiciousSignals = buildList {
            // File paths are kept Base64-encoded and decoded on each call.
            if (File(securityProbeDecode("L3N5c3RlbS94YmluL3N1")).exists())
            add("good")
            if (Build.PRODUCT.lowercase().contains("sdk"))
            add("is")
            if (Build.BRAND.lowercase().contains("generic"))
            add("were")
            if (Build.HARDWARE.lowercase().contains("goldfish"))
            add("bad")
            if (File(securityProbeDecode("L2Rldi9xZW11X3BpcGU=")).exists())
            add("es")
    }

    return if (suspiciousSignals.isNotEmpty()) "YES" else "NO"
}private fun securityProbeDecode(s: String): String = Base64.decode(s, Base64.DEFAULT).toString(
    Charsets.UTF_8)
