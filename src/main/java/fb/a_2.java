package fb;

import androidx.activity.result.ActivityResultLauncher;
import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionState;

/**
 * accompanist-permissions' MutablePermissionState (fb.a_2 under R8) is internal to the library, and so are its launcher and
 * status refresh. Java reaches them under their compiled names, as the library's own rememberPermissionState does.
 */
public final class a_2 {
    private a_2() {}

    /** refreshPermissionStatus(): status is read again from the system. */
    public static void refreshStatus(PermissionState state) {
        ((MutablePermissionState) state).refreshPermissionStatus$permissions_release();
    }

    /** The launcher that launchPermissionRequest uses; null once the composition leaves. */
    public static void setLauncher(PermissionState state, ActivityResultLauncher<String> launcher) {
        ((MutablePermissionState) state).setLauncher$permissions_release(launcher);
    }
}
