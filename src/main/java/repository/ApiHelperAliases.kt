package repository

/** The request helper and its cache-mode enum under the names these fetchers import. */
typealias ApiRepository = app.biometric3.ApiHelper
typealias RefreshMode = app.biometric3.ScreenMode
typealias RefreshType = app.biometric3.ScreenMode
typealias RequestMode = app.biometric3.ScreenMode
