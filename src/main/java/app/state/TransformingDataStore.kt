package app.state

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * A data store wrapper that sets the frozen flag on the preferences produced by each update.
 */
class TransformingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {

    /**
     * Freezing runs inside the delegate's update, so the value the delegate stores and returns is
     * already frozen.
     */
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        return delegate.updateData { prefs -> transformSuspendLambda(prefs, transform) }
    }

    /**
     * Reads pass straight through; only updates are wrapped.
     */
    override val data: Flow<Preferences> get() = delegate.data
}
