package app.home

import data.dashboard.ChildMenuResponse

/** One group of the side menu: the children of the "Menu" tab that share a menuCategory (empty for none). */
data class MenuData(val category: String, val items: List<ChildMenuResponse>)
