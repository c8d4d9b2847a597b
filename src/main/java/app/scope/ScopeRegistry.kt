/*
 * Holds scope holders in concurrent collections and creates the root QualifierHolder at
 * construction, recording its key and storing it under "_root_".
 */
package app.scope

import app.cache.FavouriteCache
import app.holder.QualifierHolder
import app.qualifier.MemberName
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(
    favouriteCache: FavouriteCache
) {

    companion object {
        /**
         * A single key instance shared by every ScopeRegistry, so each registry's root uses it.
         */
        val rootKey: MemberName = MemberName()
    }

    private val entries: MutableMap<String, QualifierHolder> = ConcurrentHashMap()
    // scope keys, safe for concurrent use
    private val entries2: MutableSet<MemberName> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * The also block stores the same holder instance that rootScope exposes.
     */
    val rootScope = QualifierHolder(rootKey, favouriteCache).also {
        entries2.add(rootKey)
        entries["_root_"] = it
    }

}
