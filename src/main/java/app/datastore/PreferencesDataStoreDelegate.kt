/*
 * Lazily builds one preferences data store per delegate instance the first time a Context property
 * reads it, and returns that same instance on every later read. Building uses double-checked
 * locking: the volatile field is read without the lock, and only when it is null does the code
 * take the lock, check again and build. The store wraps a file storage, a migration initializer
 * and the given scope.
 */
package app.datastore

import android.content.Context
import app.flow7.CorruptionHandler
import app.flow7.DataMigration
import app.flow7.DataStoreImpl
import app.flow7.FileStorage
import app.flow7.MigrationInitializer
import app.screens.singletonListOf
import app.state.Preferences
import app.state.PreferenceSerializer
import app.state.TaskRunner
import app.state.TransformingDataStore
import app.support2.ServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class  PreferencesDataStoreDelegate(
 private val name: String,
 private val serializer: ServiceHolder,
private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
private val scope: CoroutineScope
) : ReadOnlyProperty<Context, TransformingDataStore<Preferences>> {
  /**
   * Volatile so a store assigned under the lock is seen by threads that read it on the lock-free
   * path.
   */
  @Volatile private var store: TransformingDataStore<Preferences>? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): TransformingDataStore<Preferences> {
    return store ?: synchronized(lock) {
      // Checked again because another thread may have built the store while this one waited for
      // the lock.
      if (store == null) {
        // The lambda and the migrations capture the application context, not thisRef itself.
        val applicationContext = thisRef.applicationContext
        store = TransformingDataStore(TransformingDataStore(DataStoreImpl(storage = FileStorage(
          PreferenceSerializer,
          CorruptionHandler.noOp(),
          TaskRunner(
            dispatcher = {
              applicationContext.preferencesSharedPrefs(name)
            }
          ),
        ),
          singletonListOf(MigrationInitializer(produceMigrations(applicationContext))),
          serializer,
          scope)
        ))
            }
      // Non-null here, since the branch above assigned it while holding the lock.
      store!!
        }
    }
}
