package app.screens3

// The search entry listed by app/flow5 and logged by ActionInvoker; same fields as Search.
typealias SearchQuery = Search
