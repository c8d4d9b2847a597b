/*
 * Holds a Serializer, a Function1 stored as corruptionHandler and a Function0 file provider, all
 * set once in the constructor. The static activePaths set and lock are one copy shared by every
 * FileStorage instance.
 */
package app.flow7;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileStorage {
    public static final LinkedHashSet activePaths = new LinkedHashSet<>();
    public static final Object lock = new Object();
    public final Serializer serializer;
    public final Function1 corruptionHandler;
    public final Function0 fileProvider;

    public FileStorage(Serializer serializer, Function1 corruptionHandler, Function0 fileProvider) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.fileProvider = fileProvider;
    }
}
