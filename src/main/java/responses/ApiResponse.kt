package responses

/** The response payloads' common parent (app.request.BaseDetailItem) under the name some screens cast list entries to. */
typealias ApiResponse = app.request.BaseDetailItem
