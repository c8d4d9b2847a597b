/*
 * Pools argument holders for SQL statements. obtain takes one with room for n arguments, and
 * bindLong, bindNull and bindString record values in 1-based slots. bindTo replays them onto a
 * DatabaseHandle, and release returns the holder to a shared pool keyed by capacity. In this class
 * every use of POOL is synchronized on the map itself.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import driver.DatabaseHandle;

import sqlite.SqlStatement;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlArgs implements SqlStatement, Closeable {
    public static final TreeMap POOL = new TreeMap();
    public int argCount;
    public final int capacity;
    // Bind type per slot: 1 null, 2 long, 3 double, 4 string, 5 blob.
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public volatile String sql;

    public SqlArgs(final int capacity) {
        this.capacity = capacity;
        // One extra slot because bind indices start at 1; index 0 is never used.
        final int n = capacity + 1;
        this.types = new int[n];
        this.longs = new long[n];
        this.doubles = new double[n];
        this.strings = new String[n];
        this.blobs = new byte[n][];
    }

    // Reuses the smallest pooled instance that has room for n arguments.
    public static SqlArgs obtain(final int n, final String sql) {
        final TreeMap pool = SqlArgs.POOL;
        synchronized (pool) {
            // Example: with pooled capacities 2, 5 and 8, obtain(3, sql) removes and returns the
            // capacity-5 holder with argCount 3.
            final Map.Entry ceilingEntry = pool.ceilingEntry(n);
            if (ceilingEntry != null) {
                pool.remove(ceilingEntry.getKey());
                final SqlArgs value = (SqlArgs)ceilingEntry.getValue();
                value.sql = sql;
                value.argCount = n;
                return value;
            }
        }
        // When nothing fits, a new holder of exactly n slots is made; it joins the pool only once
        // released.
        final SqlArgs sqlArgs = new SqlArgs(n);
        sqlArgs.sql = sql;
        sqlArgs.argCount = n;
        return sqlArgs;
    }

    @Override
    public void close() {
    }

    @Override
    public String sql() {
        return this.sql;
    }

    @Override
    public void bindTo(final DatabaseHandle databaseHandle) {
        int i = 1;
        // Only slots 1 through argCount are bound, so a reused holder with larger capacity ignores
        // its extra slots. A slot whose type is still 0 binds nothing.
        while (i <= this.argCount) {
            final int n = this.types[i];
            if (n == 1) {
                databaseHandle.bindNull(i);
            }
            else if (n == 2) {
                databaseHandle.bindLong(i, this.longs[i]);
            }
            else if (n == 3) {
                ((SQLiteProgram) databaseHandle.delegate).bindDouble(i, this.doubles[i]);
            }
            else if (n == 4) {
                databaseHandle.bindString(i, this.strings[i]);
            }
            else if (n == 5) {
                databaseHandle.bindBlob(i, this.blobs[i]);
            }
            ++i;
        }
    }

    public void bindLong(final int n, final long n2) {
        this.types[n] = 2;
        this.longs[n] = n2;
    }

    public void bindNull(final int n) {
        this.types[n] = 1;
    }

    public void bindString(final int n, final String s) {
        this.types[n] = 4;
        this.strings[n] = s;
    }

    public void release() {
        final TreeMap pool = SqlArgs.POOL;
        synchronized (pool) {
            // Keyed by capacity, so releasing a holder replaces any pooled one of the same
            // capacity.
            pool.put(this.capacity, this);
            if (pool.size() > 15) {
                // Trim the pool, dropping the largest entries first.
                int n = pool.size() - 10;
                // Example: at 16 entries the count is 6, so the 6 largest capacities go and 10
                // remain.
                final Iterator iterator = pool.descendingKeySet().iterator();
                while (n > 0) {
                    iterator.next();
                    iterator.remove();
                    --n;
                }
            }
        }
    }
}
