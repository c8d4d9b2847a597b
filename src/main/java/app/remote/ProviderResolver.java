/*
 * Maps a context and a name to an int, with and without a flag.
 */
package app.remote;

import android.content.Context;

public interface ProviderResolver {
	int resolve(Context context, String name, boolean flag);

	int resolveFallback(Context context, String name);
}
