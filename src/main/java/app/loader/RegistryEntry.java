/*
 * Immutable triple that binds a data class and a model class to the factory that
 * ModelLoaderRegistry calls to build a loader for them.
 */
package app.loader;

public final class RegistryEntry {
    public final Class dataClass;
    public final Class modelClass;
    public final FavoritesActions factory;

    public RegistryEntry(Class cls, Class cls2, FavoritesActions favoritesActions) {
        this.dataClass = cls;
        this.modelClass = cls2;
        this.factory = favoritesActions;
    }
}
