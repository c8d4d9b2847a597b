package app.net.tls

import app.remote2.Environment2

/** Where the app's requests go. */
object Dispatchers {
    /** The backend of this machine (its base URL is the setting Environment2 reads). */
    fun current(): Environment2 = Environment2()
}
