/*
 * Builds a ServiceProvider from a context, a name and a ProviderResolver.
 */
package app.remote;

import android.content.Context;

import ef.ServiceProvider;

public interface ProviderFactory {
	ServiceProvider createProvider(Context context, String name, ProviderResolver resolver);
}
