/*
 * Small static helpers for package-info flags, editor bounds builders and reading an SMS message
 * from a bundle.
 */
package app.input;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class PlatformInfo {
   public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
       // of(0L) sets no flags, so no extra package information is requested.
       return PackageManager.PackageInfoFlags.of(0L);
   }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getSmsMessage(Bundle extras) {
        // The typed getParcelable returns null when the key is absent.
        return extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                    String.class);
}
}
