package work.space.superapp.data.repoImplementation.complaint.rtschks

import android.os.Build
import java.io.File

fun pulseCheckB(): String {
    val suspicious = ArrayList<String>()

    val suPaths = listOf("/sbin/su", "/system/xbin/su")
    if (suPaths.any { File(it).exists() }) suspicious.add("Root access binary found")

    val fingerprint = Build.FINGERPRINT.lowercase()
    if (fingerprint.contains("generic") || Build.MODEL.lowercase().contains("sdk")) {
        suspicious.add("Device appears to be an emulator")
    }

    if (File("/dev/qemu_trace").exists()) {
        suspicious.add("QEMU emulator trace file present")
    }

    // Any single signal makes the result "YES"; the collected messages only decide whether the
    // list is empty.
    return if (suspicious.isNotEmpty()) "YES" else "NO"
}
