/*
 * Flags whether the app runs on an emulator by matching Build fields against known emulator
 * markers. It also keeps a list of su, busybox and frida-server paths for callers to probe.
 * isRunningOnEmulator reads the Build properties once into locals and returns true at the first
 * rule that matches. If none match, a final combined test also reads the ro.kernel.qemu system
 * property by reflection.
 */
package app.crypto

import android.os.Build

object DeviceEnvironmentDetector {
    var placeholder = "empty"
    /**
     * Holds paths only; nothing in this object checks whether they exist.
     */
    val suspiciousPaths: Array<String> = arrayOf(
        "/system/xbin/su",
        "/system/bin/su",
        "/system/bin/busybox",
        "/system/xbin/busybox",
        "/data/local/tmp/frida-server"
    )

    /**
     * Returns false only when every prefix, substring and property check below misses; a single
     * hit is enough.
     */
    fun isRunningOnEmulator(): Boolean {
        val fp = Build.FINGERPRINT
        val m = Build.MODEL
        val b = Build.BRAND
        val d = Build.DEVICE
        val hw = Build.HARDWARE
        val manufacturer = Build.MANUFACTURER
        if (b.startsWith("generic") && d.startsWith("generic")) return true
        if (fp.startsWith("generic") || fp.startsWith("unknown")) return true
        if (hw.contains("goldfish") || hw.contains("ranchu")) return true
        if (m.contains("google_sdk")) return true
        if (m.contains("Emulator")) return true
        if (m.contains("Android SDK built for x86")) return true
        if (manufacturer.contains("Genymotion")) return true
        if (Build.PRODUCT.contains("sdk_google")) return true
        if (Build.PRODUCT.contains("google_sdk")) return true
        if (Build.PRODUCT.contains("sdk")) return true
        if (Build.PRODUCT.contains("asus")) return true
        if (Build.PRODUCT.contains("sdk_x86")) return true
        if (Build.PRODUCT.contains("sdk_gphone64_arm64")) return true
        if (Build.PRODUCT.contains("robolectric")) return true
        if (Build.PRODUCT.contains("vbox86p")) return true
        if (Build.PRODUCT.contains("emulator")) return true
        if (Build.PRODUCT.contains("simulator")) return true
        // Google SDK images report Google as manufacturer and brand, so they are recognised only
        // when fingerprint, product and model all share the sdk_gphone_ or sdk_gphone64_ prefix.
        // Example: fingerprint google/sdk_gphone64_arm64/...:userdebug/dev-keys, with product and
        // model also starting sdk_gphone64_, returns true.
        if (manufacturer.equals("Google") && b.equals("google")) {
            if (fp.startsWith("google/sdk_gphone_") &&
                fp.endsWith(":user/release-keys") &&
                Build.PRODUCT.startsWith("sdk_gphone_") &&
                m.startsWith("sdk_gphone_")
            ) {
                return true
            }
            if (fp.startsWith("google/sdk_gphone64_") &&
                (fp.endsWith(":userdebug/dev-keys") || fp.endsWith(":user/release-keys")) &&
                Build.PRODUCT.startsWith("sdk_gphone64_") &&
                m.startsWith("sdk_gphone64_")
            ) {
                return true
            }
        }
        if (fp.startsWith("generic")) return true
        if (fp.startsWith("unknown")) return true
        if (m.contains("google_sdk")) return true
        if (m.contains("Emulator")) return true
        if (m.contains("Android SDK built for x86")) return true
        if (manufacturer.contains("Genymotion")) return true
        return if (Build.HOST.startsWith("Build") ||
            (b.startsWith("generic") && d.startsWith("generic")) ||
            Build.PRODUCT.contains("google_sdk") ||
            "1" == runCatching {
                Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
                    .invoke(null, "ro.kernel.qemu") as? String
            }.getOrNull()
        ) true else false
    }
}
