package connectionrestart

import androidx.compose.runtime.Composer
import app.config.ComposeScreens
import app.config.shopConnectionScreen

/** Recomposes the SIM number screen (ComposeScreens.shopConnectionScreen's restart, declared in no file). */
class ConnectionRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeScreens.shopConnectionScreen(changed or 1, composer)
}
