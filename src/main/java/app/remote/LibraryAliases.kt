package app.remote

/** kotlinx `launch` under the name these callers use (launcher/LibraryAliases.kt). */
typealias CoroutineLauncher = launcher.CoroutineLauncher

/** coil's AsyncImage under the name the search bar calls it by: the model, its description, the modifier and the painter shown in its place until and unless the model loads. */
@androidx.compose.runtime.Composable
fun ImageLink(model: Any?, contentDescription: String?, modifier: androidx.compose.ui.Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter) =
    coil3.compose.AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = placeholder)
