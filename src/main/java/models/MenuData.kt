package models

/** The getWidgets payload (model.DashboardData) under the name the dashboard loaders give it. */
typealias MenuData = model.DashboardData
