/*
 * Keeps an ordered list of registrations, each pairing a data class and a model class with a
 * factory, and builds loaders from the entries that match a requested class. Factories receive
 * this registry in their build call and may ask it for further loaders. The inProgress set marks
 * entries whose factory is currently running, so a nested lookup cannot re-enter them. All four
 * methods are synchronized on the registry, which guards entries and inProgress together.
 */
package app.loader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import errors.MissingLoaderException;
import pools.ObjectPool;

public final class ModelLoaderRegistry {
    public static final Encoder DEFAULT_BUCKET = new Encoder(10);
    /**
     * Returned by build when every match was skipped as in progress; its type 2 makes it handle
     * nothing and build null load data.
     */
    public static final FileLoader EMPTY_FACTORY = new FileLoader(2);
    public final Encoder defaultBucket;
    public final ArrayList entries;
    /**
     * Entries whose factory is running right now. It is emptied whenever a build throws, so a
     * failed lookup leaves no entry marked.
     */
    public final HashSet inProgress;
    public final ObjectPool pool;

    public ModelLoaderRegistry(ObjectPool objectPool) {
        this.entries = new ArrayList();
        this.inProgress = new HashSet();
        this.pool = objectPool;
        this.defaultBucket = DEFAULT_BUCKET;
    }

    /**
     * Collects a loader from each entry whose dataClass is a supertype of cls and whose modelClass
     * is a supertype of cls2. Several matches are combined into one HtmlCallback with the pool,
     * and a single match is returned as is. With no match, it returns EMPTY_FACTORY if some entry
     * was skipped; otherwise it throws MissingLoaderException.
     */
    public final synchronized FrameSource build(Class cls, Class cls2) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            // Becomes true once any entry is skipped because it is in progress, which decides
            // between EMPTY_FACTORY and the exception.
            boolean z = false;
            while (it.hasNext()) {
                RegistryEntry registryEntry = (RegistryEntry) it.next();
                // Entries already being built are skipped so recursive lookups terminate.
                if (this.inProgress.contains(registryEntry)) {
                    z = true;
                } else if (registryEntry.dataClass.isAssignableFrom(cls) && registryEntry.modelClass.isAssignableFrom(cls2)) {
                    this.inProgress.add(registryEntry);
                    arrayList.add(registryEntry.factory.build(this));
                    // The entry is unmarked right after its factory returns, so later lookups that
                    // are not nested can use it again.
                    this.inProgress.remove(registryEntry);
                }
            }
            if (arrayList.size() > 1) {
                return new HtmlCallback(1, arrayList, this.pool);
            }
            if (arrayList.size() == 1) {
                return (FrameSource) arrayList.get(0);
            }
            if (z) {
                return EMPTY_FACTORY;
            }
            throw new MissingLoaderException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
        } catch (Throwable th) {
            // Any failure, including the missing-loader exception thrown above, clears every
            // in-progress mark before it is rethrown.
            this.inProgress.clear();
            throw th;
        }
    }

    /**
     * Lists the distinct modelClass values of entries whose dataClass accepts cls, in registration
     * order. The contains check means two entries with the same modelClass give one element.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            RegistryEntry registryEntry = (RegistryEntry) it.next();
            if (!arrayList.contains(registryEntry.modelClass) && registryEntry.dataClass.isAssignableFrom(cls)) {
                arrayList.add(registryEntry.modelClass);
            }
        }
        return arrayList;
    }

    /**
     * Builds a loader from each entry whose dataClass accepts cls, whatever its modelClass,
     * skipping entries in progress. Unlike build, it returns the plain list, which is empty when
     * nothing matches, and it does not throw for zero matches.
     */
    public final synchronized ArrayList getModelLoaders(Class cls) {
        ArrayList arrayList;
        try {
            arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                RegistryEntry registryEntry = (RegistryEntry) it.next();
                if (!this.inProgress.contains(registryEntry) && registryEntry.dataClass.isAssignableFrom(cls)) {
                    this.inProgress.add(registryEntry);
                    arrayList.add(registryEntry.factory.build(this));
                    this.inProgress.remove(registryEntry);
                }
            }
        } catch (Throwable th) {
            this.inProgress.clear();
            throw th;
        }
        return arrayList;
    }

    public final synchronized void add(Class cls, Class cls2, FavoritesActions favoritesActions) {
        ArrayList arrayList = this.entries;
        // Appends at the end, so earlier registrations come first in every lookup and in every
        // combined loader.
        arrayList.add(arrayList.size(), new RegistryEntry(cls, cls2, favoritesActions));
    }
}
