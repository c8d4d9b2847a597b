package app.refresh

import app.remote2.Environment2

/** The backend the FnF requests are sent to. */
object RequestConfig {
    fun environment(): Environment2 = Environment2()
}
