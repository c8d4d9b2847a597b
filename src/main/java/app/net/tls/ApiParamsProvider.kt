package app.net.tls

import app.remote2.Environment2

/** Written from its callers (SplashFetchWorker): the request parameters common to the log-in requests, the backend of this machine. */
object ApiParamsProvider {
    fun commonApiParams(): Environment2 = Dispatchers.current()
}
