package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import app.theme.ThemeState

typealias AppTheme = app.theme.AppTheme

/** The theme in force, read from ThemeState's flow each time a colour getter asks for it. */
private val themeState = object : State<AppTheme> {
    override val value: AppTheme get() = ThemeState.theme.value
}

@ReadOnlyComposable
@Composable
fun appThemeState(): State<AppTheme> = themeState
