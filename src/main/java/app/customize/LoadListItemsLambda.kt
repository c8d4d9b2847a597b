/*
 * Appends the loaded items to listItems without clearing existing ones.
 */
package app.customize

suspend fun DashboardMenuState.loadListItems() {
    listItems.addAll(itemsSource.loadItems())
}
