/*
 * Flattens the menu from state.menuLoader into SearchQuery entries appended to state.items, adding
 * nothing when the menu is null. Entries with showingOption "6" or "8" add one entry each, "7"
 * entries add their children and grandchildren, and other options add nothing.
 */
package app.flow5

import data.dashboard.ChildMenuResponse
import app.screens3.SearchQuery

internal fun buildItems(state: ResultsState) {
    val items = state.items
    val list = state.menuLoader.loadMenu() ?: return
    list.forEach { mi ->
        mi as ChildMenuResponse
        val showing = mi.showingOption
        if (showing == "6" || showing == "8") {
            items.add(SearchQuery(null, mi.tileName ?: "", mi.identifier ?: "", mi.identifier ?: ""))
        } else if (showing == "7") {
            mi.childMenu?.forEach { cm ->
                val child = cm as ChildMenuResponse
                val ident = child.identifier
                when (ident) {
                    // these identifiers are not listed as entries of their own
                    "callus", "complaints", "storelocator", "feedback", "faq", "videotutorials",
                    "coveragemap", "whatsappbot" -> {
                    }
                    else -> items.add(SearchQuery(null, child.tileName ?: "", ident ?: "", ident ?: ""))
                }
                // Grandchildren are added even under skipped identifiers and reuse the child's
                // identifier, so a "faq" child's subentries still appear with "faq".
                child.childMenu?.forEach { s ->
                    items.add(SearchQuery(null, (s as ChildMenuResponse).tileName ?: "", ident ?: "", ident ?: ""))
                }
            }
        }
    }
}
