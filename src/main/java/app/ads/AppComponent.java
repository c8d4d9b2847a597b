/*
 * Holds a root component, a Context and a settings source, and builds from them one data provider,
 * a CachedSupplier over a ComponentFactory.
 */
package app.ads;

import android.content.Context;

public final class AppComponent {
    public final RootComponent factory;
    public final Context context;
    public final CachedSupplier dataProvider;

    public final SettingsSource settings;

    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when it is wrapped into selfProvider.
     */
    public final AppComponent self = this;

    public AppComponent(
            RootComponent factory,
            Context context,
            SettingsSource settings
    ) {
        this.factory = factory;
        this.context = context;
        this.settings = settings;
        InstanceSupplier selfProvider = InstanceSupplier.of(self);
        InstanceSupplier settingsProvider = InstanceSupplier.of(settings);
        SettingsFactory helper = new SettingsFactory(settingsProvider, 0);
        dataProvider = CachedSupplier.of(new ComponentFactory(selfProvider, helper, 16));
    }
}
