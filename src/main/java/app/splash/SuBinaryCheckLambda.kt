/*
 * Decodes a fixed list of Base64 strings into file paths and keeps those that exist. If at least
 * one exists, it switches to the main dispatcher and emits the "ltrs" event. The status is one of
 * two encoded constants and is only compared against one of them.
 */
package app.splash

import android.util.Base64
import app.profile.ProfileController
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun suBinaryCheckLambda(host: ProfileController) {
    // Paths are stored Base64-encoded and decoded before checking
    val base64 = listOf("L3N5c3RlbS9iaW4vc3U=", "L3N5c3RlbS94YmluL3N1", "L3NiaW4vc3U=", "L3N5c3RlbS9zdQ==", "L3N5c3RlbS9iaW4vLmV4dC8uc3U=", "L3N5c3RlbS91c3Ivd2UtbmVlZC1yb290L3N1", "L3N5c3RlbS9hcHAvU3VwZXJ1c2VyLmFwaw==")
    // A flags value of 0 is Base64.DEFAULT.
    val list = base64.map { String(Base64.decode(it, 0), Charsets.UTF_8) }
    val list2 = list.filter { File(it).exists() }
    val status = if (list2.isNotEmpty()) "Uk9PVF9ERVRFQ1RFRA==" else "Tk9fUk9PVF9GT1VORA=="
    if (status == "Uk9PVF9ERVRFQ1RFRA==") {
        withContext(Dispatchers.Main) { extendLtrsLambda(host) }
    }
}
