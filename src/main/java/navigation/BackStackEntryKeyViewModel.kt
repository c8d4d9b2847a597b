/*
 * Gives each back stack entry a stable UUID kept in its SavedStateHandle. When the view model is
 * cleared, it removes that UUID's saved state from the weakly held SaveableStateHolder.
 */
package navigation

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

internal class BackStackEntryKeyViewModel(
    holder: SavedStateHandle
) : ViewModel() {

    private val key = "SaveableStateHolder_BackStackEntryKey"

    val entryId: UUID

    /**
     * Must be assigned before onCleared runs, because reading it uninitialized throws.
     */
    lateinit var saveableStateHolderRef: WeakReference<SaveableStateHolder>

    init {
        // An id already in the handle is reused, so a recreated view model keeps the same key;
        // otherwise a new random one is stored.
        val existingId = holder.get<UUID>(key)

        if (existingId != null) {
            entryId = existingId
        } else {
            val newId = UUID.randomUUID()
            holder[key] = newId
            entryId = newId
        }
    }

    override fun onCleared() {
        super.onCleared()

        val registry = saveableStateHolderRef.get()

        // If the holder has already been garbage collected, get() returns null and nothing is
        // removed.
        registry?.removeState(entryId)

        saveableStateHolderRef.clear()
    }
}
