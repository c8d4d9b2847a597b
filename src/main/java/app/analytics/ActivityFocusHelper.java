/*
 * Provides two static helpers for focus tracking. One normalizes the values of selected keys
 * before storing them in a map. The other registers a FocusObserver per Activity as a global
 * focus-change listener on that activity's root view. Observers live in the shared
 * FocusObserver.observers map, keyed by the activity's hashCode, so repeated calls for the same
 * activity reuse one observer. Steps that touch FocusObserver are skipped once CrashTracker
 * reports the class or instance as tracked, and any Throwable is reported instead of thrown.
 */
package app.analytics;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import strings.StringUtils;
import strings.StringUtils2;

import app.reporting.CrashTracker;
import app.ui.shared.ComposeUiHelpers;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

public final class ActivityFocusHelper {
    public static final ActivityFocusHelper INSTANCE = new ActivityFocusHelper();
    public static boolean enabled;

    public static final void putNormalizedParam(HashMap params, String key, String value) {
        HashMap observers = FocusObserver.observers;
        // The code switches on hashCode first and confirms with equals. The values 3585 to 3588
        // are the hash codes of "r3" to "r6"; for example, "r3" gives 114*31 + 51 = 3585.
        switch (key.hashCode()) {
            case 3585:
                if (key.equals("r3")) {
                    // For r3, a value starting with "m", "b" or "ge" becomes "m", so "beta" gives
                    // "m". Anything else, such as "xyz", becomes "f".
                    if (StringUtils.startsWith(value, "m", false) || StringUtils.startsWith(value, "b", false) || StringUtils.startsWith(value, "ge", false)) {
                        value = "m";
                    } else {
                        value = "f";
                    }
                }
                break;
            case 3586:
                if (key.equals("r4")) {
                    // For r4 and r5, every run of characters outside lowercase a to z is removed,
                    // so "Ab-c1" becomes "bc".
                    value = new Regex("[^a-z]+").replace(value, "");
                    break;
                }
                break;
            case 3587:
                if (key.equals("r5")) {
                    value = new Regex("[^a-z]+").replace(value, "");
                    break;
                }
                break;
            case 3588:
                // For r6, only the text before the first hyphen is kept, so "en-US" becomes "en".
                // A value with no hyphen is stored unchanged.
                if (key.equals("r6") && StringUtils2.contains(value, "-", false)) {
                    value = ((String[]) new Regex("-").split(value, 0).toArray(new String[0]))[0];
                    break;
                }
                break;
        }
        // Keys other than r3 to r6 are stored with their value as given. An existing entry for the
        // same key is replaced.
        params.put(key, value);
    }

    public static void attachFocusListener(Activity activity) {
        int hashCode = activity.hashCode();
        Map map = null;
        // If the FocusObserver class is tracked, map stays null and the method returns without
        // creating or attaching anything.
        if (!CrashTracker.isTracked(FocusObserver.class)) {
            try {
                map = FocusObserver.observers;
            } catch (Throwable e) {
                CrashTracker.report(FocusObserver.class, e);
            }
        }
        if (map == null) {
            return;
        }
        FocusObserver focusObserver = (FocusObserver) map.get(Integer.valueOf(hashCode));
        if (focusObserver == null) {
            focusObserver = new FocusObserver(activity);
            map.put(Integer.valueOf(hashCode), focusObserver);
        }
        FocusObserver observer = focusObserver;
        if (!CrashTracker.isTracked(FocusObserver.class)) {
            try {
                if (!CrashTracker.isTracked(observer)) {
                    try {
                        // getAndSet(true) lets only the first call per observer try to register
                        // the listener. Later calls for the same activity skip this block.
                        if (!observer.attached.getAndSet(true)) {
                            View activityRootView = ComposeUiHelpers.getActivityRootView((Activity) observer.activityRef.get());
                            // When no root view is found, nothing is registered, but attached is
                            // already true, so later calls do not try again.
                            if (activityRootView != null) {
                                ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
                                // isAlive is checked because adding a listener to a
                                // ViewTreeObserver that is no longer alive throws
                                // IllegalStateException.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(observer);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        CrashTracker.report(observer, e);
                    }
                }
            } catch (Throwable e) {
                CrashTracker.report(FocusObserver.class, e);
            }
        }
    }
}
