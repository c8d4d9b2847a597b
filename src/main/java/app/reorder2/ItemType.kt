package app.reorder2

/** The dashboard widget kinds, chosen from a widget's designId (HomeViewModel.parseWidgetType); NON for any other. */
enum class ItemType {
    TopBar, Balance, Usage, Categories, RecentScreens, FrequentTransaction, Promotions, Service, MANAGE, NON
}
