package remote

/** The device values the requests report, under the name these callers import. */
typealias DeviceInfo = app.remote2.DeviceInfo
