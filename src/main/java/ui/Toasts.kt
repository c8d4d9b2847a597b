package ui

import android.content.Context
import android.widget.Toast
import org.koin.java.KoinJavaComponent

/** Short toasts on the application context Koin holds; a null or empty message shows nothing. */
object Toasts {
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(KoinJavaComponent.get<Context>(Context::class.java), message, Toast.LENGTH_SHORT).show()
    }
}
