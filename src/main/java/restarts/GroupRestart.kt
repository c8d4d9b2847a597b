package restarts

import androidx.compose.runtime.Composer

/**
 * Declared in no file; the restart block of a compiled composable taking one argument and its changed flags, written
 * from its caller: kind 6 app.screens.ProvisionSettings (the credit limit upgrade form, moved out of AppUtils).
 */
class GroupRestart(private val changed: Int, private val kind: Int, private val argument: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        app.screens.ProvisionSettings(argument as provisioning.CalteTiaViewModel, composer, changed or 1)
}
