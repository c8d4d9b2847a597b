/*
 * Callers take a compiled statement with acquire and hand it back with release. The AtomicBoolean
 * marks whether the single cached statement is lent out. Subclasses only supply the SQL through
 * createQuery.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import driver.CompiledStatement;

import java.util.concurrent.atomic.AtomicBoolean;

// Hands the cached statement to one user at a time; concurrent users get a fresh one.
public abstract class SharedSqlStatement
{
    public final AppDatabase database;
    public final AtomicBoolean inUse;
    public volatile CompiledStatement cachedStatement;

    public SharedSqlStatement(final AppDatabase database) {
        this.database = database;
        this.inUse = new AtomicBoolean(false);
    }

    public final CompiledStatement acquire() {
        // Every acquire must run off the main thread; the check comes before any compiling.
        this.database.assertNotMainThread();
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                final String query = this.createQuery();
                final AppDatabase database = this.database;
                database.assertNotMainThread();
                database.assertInitialized();
                // Compiled lazily on the first winning acquire and kept for later ones.
                this.cachedStatement = new CompiledStatement(((SQLiteDatabase) database.openHelper.getWritableHandle().delegate).compileStatement(query));
            }
            return this.cachedStatement;
        }
        final String query2 = this.createQuery();
        final AppDatabase database2 = this.database;
        database2.assertNotMainThread();
        database2.assertInitialized();
        // This statement is not cached, and releasing it leaves the flag untouched.
        return new CompiledStatement(((SQLiteDatabase) database2.openHelper.getWritableHandle().delegate).compileStatement(query2));
    }

    public abstract String createQuery();

    public final void release(final CompiledStatement compiledStatement) {
        // Identity test: only the cached instance clears the flag. If it is never released, every
        // later acquire compiles a new statement.
        if (compiledStatement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
