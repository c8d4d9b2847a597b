package app.network

/** The app's `app.api.Api` under the package the billing view model imports it from. */
typealias Api = app.api.Api
