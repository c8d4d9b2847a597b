@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package be

import app.content.ContentLambda
import app.contactinfo.ContactDetailsViewModel
import contactrestart.ContactRestart
import contactscreen.ContactTopBar
import lambdas.ComposableLambdas
import material.Scaffolds
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import p5.LocalViewModelStoreOwnerProvider
import androidx.compose.runtime.Composer
import runtime.composeValue
import runtime.updateBlock
import c1.*

/**
 * The contact number screen (update_contact_number): ContactDetailsViewModel's scaffold with the top bar
 * (SectionInvoker kind 2, back) over the number form (ContentLambda kind 1). Moved here whole out of the unbuilt
 * be/UiHelpers.kt, whose other members stay out of the build.
 */
fun ContactDetailsScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(-679599869)
            // There are no parameters. The body runs when changed is nonzero or bit 0 forces it.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                composer.startReplaceableGroup(-1614864554)
                val owner = LocalViewModelStoreOwnerProvider.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = defaultExtras(owner)
                val scope = composeValue(composer) { currentKoinScope() }
                composer.startReplaceableGroup(-924953623)
                val resolved = resolveViewModel(ContactDetailsViewModel::class, owner.viewModelStore, extras = extras, scope = scope)
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as ContactDetailsViewModel
                Scaffolds.Scaffold(
                    null,
                    ComposableLambdas.composableLambda(-1927826753, ContactTopBar(viewModel, 2, 0.toByte()), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(-762467372, ContentLambda(viewModel, 1), composer),
                    composer, 805306416, 509
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ContactRestart(changed, 8)
            }
}
