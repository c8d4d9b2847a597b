/*
 * Keeps an Android context together with an optional callback that starts unset.
 */
package app.ads;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public support.Callback callback;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
