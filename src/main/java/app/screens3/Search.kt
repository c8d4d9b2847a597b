/*
 * Holds a search entry's name, identifier, route screen and optional payload; the secondary
 * constructor only reorders arguments.
 */
package app.screens3

data class Search(
    val searchName: String = "",
    val identifier: String = "",
    val routeScreen: String,
    val data: Any? = null,
) {
    // SearchQuery callers (app/flow5) pass data first.
    constructor(data: Any?, searchName: String, identifier: String, routeScreen: String) :
        this(searchName, identifier, routeScreen, data)
}
