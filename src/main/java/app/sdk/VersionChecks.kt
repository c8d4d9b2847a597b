package app.sdk

import android.os.Build
import java.util.Locale

/**
 * Wrapper to check for Android SDK (and Android/Codename) versions.
 */
object VersionChecks {

    init {
        // Query the SDK extension levels when the class is loaded.
        val sdkInt = Build.VERSION.SDK_INT
        // Every call below sits behind the same API 30 check, so below API 30 none of them run,
        // whatever argument it passes.
        if (sdkInt >= 30) {
            f4.b_2.b(30)
        }
        if (sdkInt >= 30) {
            f4.b_2.b(31)
        }
        if (sdkInt >= 30) {
            f4.b_2.b(33)
        }
        if (sdkInt >= 30) {
            f4.b_2.b(1000000)
        }
    }

    @JvmStatic
    fun isAtLeastAndroid12(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> true
            // Only API 30 devices take this path: a preview build that reports a codename may
            // still count as Android 12.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val codeName: String = Build.VERSION.CODENAME
                if (codeName == "REL") {
                    return false // a release build, not a preview
                }
                // This is a development build of Android, translate the Android/Codename versions.
                val developmentCodeName = "S"
                val codeNameVersion = if (codeName.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
                val developmentVersion = if (developmentCodeName.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null

                when {
                    // developmentCodeName is fixed at "S", so developmentVersion is always null
                    // here. A "BAKLAVA" codename therefore takes the else branch and yields true.
                    // Any other codename is compared as text.
                    codeNameVersion != null && developmentVersion != null -> codeNameVersion >= developmentVersion
                    // This is a plain string comparison after uppercasing with Locale.ROOT:
                    // "Tiramisu" becomes "TIRAMISU", which is >= "S" and returns true, while "R"
                    // returns false.
                    codeNameVersion == null && developmentVersion == null ->
                        codeName.uppercase(Locale.ROOT) >= developmentCodeName.uppercase(Locale.ROOT)
                    else -> codeNameVersion != null
                } // codeName is greater than or equal to developmentCodeName
            }
            else -> false // this is definitely not a future release
        }
    }
}
