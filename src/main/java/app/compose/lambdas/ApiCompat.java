/*
 * Thin wrappers around newer Android APIs for reading parcels, laying out boring text, configuring
 * line breaks, geocoding and back handling. Each method forwards its arguments to one platform
 * call and fills in fixed values for the parameters callers do not pass. The as methods cast an
 * Object to a platform listener or callback type and throw ClassCastException when the value has
 * another type.
 */
package app.compose.lambdas;

import android.graphics.text.LineBreakConfig;
import android.location.Geocoder;
import android.os.Parcel;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import activity.BackCallback;

import com.google.android.libraries.places.widget.model.zzc;
import com.google.android.libraries.places.widget.model.zzh;

public abstract class ApiCompat {

    /**
     * Uses the typed readParcelable overload, which checks the stored object against zzc.
     */
    public static Object readModelParcelable(final Parcel parcel, final ClassLoader loader) {
        return parcel.readParcelable(loader, zzc.class);
    }

    public static Object readWidgetParcelable(final Parcel parcel, final ClassLoader loader) {
        return parcel.readParcelable(loader, zzh.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Passes useFallbackLineSpacing true and null metrics, so the platform allocates the Metrics
     * it returns. A null result means the text cannot use a BoringLayout.
     */
    public static BoringLayout.Metrics isBoring(
            final CharSequence text,
            final TextPaint paint,
            final TextDirectionHeuristic dir) {
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout newBoringLayout(
            final CharSequence text,
            final TextPaint p,
            final int outerWidth,
            final Layout.Alignment align,
            final BoringLayout.Metrics metrics,
            final boolean includePad,
            final TextUtils.TruncateAt ellipsize,
            final int ellipsizedWidth) {
        // Line spacing is fixed at multiplier 1.0 with 0.0 extra, and fallback line spacing is on,
        // as in isBoring above.
        return new BoringLayout(
                text,
                p,
                outerWidth,
                align,
                1.0f,
                0.0f,
                metrics,
                includePad,
                ellipsize,
                ellipsizedWidth,
                true);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener
            asAccessibilityServicesListener(Object value) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) value;
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object value) {
        return (OnBackInvokedCallback) value;
    }

    /**
     * Asks for at most one address. Results arrive later through the listener rather than being
     * returned.
     */
    public static void requestGeocode(
            final Geocoder geocoder, double lat, double lng, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocation(lat, lng, 1, listener);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    /**
     * PRIORITY_OVERLAY puts this callback ahead of callbacks registered at default priority on the
     * same dispatcher.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
