package domain

/** The getWidgets payload's domain side (model.DashboardData) under the name this package's callers import. */
typealias DashboardData = model.DashboardData
