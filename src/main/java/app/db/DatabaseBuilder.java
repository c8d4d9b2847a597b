/*
 * Collects settings for opening a named database and indexes migrations by start and end version.
 * fallbackToDestructiveMigration starts true, and migrationContainer's map is reused as start
 * version to a TreeMap of end version to migration.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public k6.a_2 openHelperFactory;
    public boolean allowMainThreadQueries;
    public boolean multiInstanceInvalidation;
    public boolean fallbackToDestructiveMigration;
    public final String name;
    public ArrayList migrations;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public final ContentValuesCopier migrationContainer;
    public HashSet migrationKeys;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        this.fallbackToDestructiveMigration = true;
        ContentValuesCopier container = new ContentValuesCopier(0);
        container.values = new HashMap();
        this.migrationContainer = container;
    }
    /**
     * Every start and end version goes into migrationKeys first; then each migration is filed
     * under start, then end. Example: 1→2 and 1→3 give {1: {2: m12, 3: m13}}, with ends kept
     * ascending by the TreeMap.
     */
    public final void addMigrations(g6.a_2... newMigrations) {
        if (this.migrationKeys == null) {
            this.migrationKeys = new HashSet();
        }
        for (g6.a_2 migration : newMigrations) {
            this.migrationKeys.add(Integer.valueOf(migration.a));
            this.migrationKeys.add(Integer.valueOf(migration.b));
        }
        ContentValuesCopier contentValuesCopier = this.migrationContainer;
        contentValuesCopier.getClass();
        for (g6.a_2 migration : newMigrations) {
            int start = migration.a;
            int end = migration.b;
            HashMap hashMap = contentValuesCopier.values;
            TreeMap treeMap = (TreeMap) hashMap.get(Integer.valueOf(start));
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(Integer.valueOf(start), treeMap);
            }
            g6.a_2 existing = (g6.a_2) treeMap.get(Integer.valueOf(end));
            // A second migration with the same start and end replaces the first; only a warning is
            // logged.
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            treeMap.put(Integer.valueOf(end), migration);
        }
    }
}
