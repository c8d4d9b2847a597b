/*
 * Static wrappers for the R extension level, media route discovery preferences and historical
 * process exit reasons. Each method makes one platform call with fixed arguments.
 */
package app.platform;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

import app.ads.RouteFeatureList;

public abstract class SdkExtensionsHelpers {

    public static void noOp() {
    }

    public static int getRExtensionVersion() {
        // Returns the extension version available at the R platform level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(
            RouteFeatureList testRouteCategory
    ) {
        // activeScan false asks for passive route discovery only.
        return new RouteDiscoveryPreference.Builder(
                testRouteCategory,
                /* activeScan = */ false
        );
    }

    public static List getExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, pid 0 means all processes and maxNum 0
        // means all stored records.
        return activityManager.getHistoricalProcessExitReasons(
                /* packageName = */ null,
                /* pid = */ 0,
                /* maxNum = */ 0
        );
    }

    public static void buildRouteDiscoveryPreference(
            RouteDiscoveryPreference.Builder builder
    ) {
        // The built preference is not returned, so only exceptions from build reach the caller.
        builder.build();
    }

}
