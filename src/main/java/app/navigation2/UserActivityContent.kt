/*
 * Builds the composable content tree of UserActivity as nested lambdas, each one an instance of
 * this class with a different type code. Type 3 resolves a ViewModelHolder through Koin, hands
 * type 4 to activity.Content, then sends a logged-in user from any route other than the splash to
 * the dashboard. Type 4, like any code above 3, provides the layout direction from ThemeState
 * around type 1, which puts type 2 inside a ToastPanel; types 2 and 0 draw activity.Screen. Every
 * type except 0 skips its body when the composer reports its inputs unchanged.
 */
@file:OptIn(ComposeCompilerApi::class, InternalComposeApi::class, KoinInternalApi::class)

package app.navigation2

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.forms.DrawerStateHost
import app.forms.ScreenContent
import app.forms.ToastPanel
import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.theme.ThemeState
import kotlin.jvm.functions.Function2
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import p5.LocalViewModelStoreOwnerProvider
import runtime.ComposerUtils
import runtime.compose
import runtime.composeValue
import viewmodels.ViewModelHolder
import work.space.superapp.presentation.activities.UserActivity

/**
 * marker is accepted but never stored or read; only type and activity are kept.
 */
class UserActivityContent(activity: UserActivity, type: Int, marker: Byte) : Function2<Composer, Int, Unit> {

    @JvmField
    val type: Int = type

    @JvmField
    val activity: UserActivity = activity

    // Always builds the root screen content (type 0); the given type is not used
    constructor(activity: UserActivity, type: Int) : this(activity, 0, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Type 0 draws the screen with flags from updateChangedFlags(1) and no skip check.
                activity.Screen(ComposerUtils.updateChangedFlags(1), composer)
            }
            1 -> {

                    // The body runs unless the low two bits of changed are 2 and the composer
                    // agrees to skip; skipping calls skipToGroupEnd so the earlier output stays in
                    // place.
                    if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                        // A type 2 instance is wrapped with composableLambda under a fixed key, so
                        // ToastPanel receives a stable composable that draws activity.Screen.
                        val content = composableLambda(composer, -2139935423, true, UserActivityContent(activity, 2, 0))
                        compose(composer) { ToastPanel(0.0f) { content(currentComposer, 0) } }
                    } else {
                        composer.skipToGroupEnd()
                    }


            }
            2 -> {

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    activity.Screen(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }

            }
            3 -> {

                val authComposeScreen = activity.authLazy

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    composer.startReplaceGroup(592856278)
                    composer.startReplaceableGroup(-1614864554)
                    // A ViewModelStoreOwner must be provided above this point; without one,
                    // composition fails with IllegalStateException.
                    val current = LocalViewModelStoreOwnerProvider.current(composer)
                    if (current == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // Owners that supply default creation extras pass them to the ViewModel
                    // factory; any other owner falls back to CreationExtras.Empty.
                    val creationExtras =
                        (current as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                    val koin = composeValue(composer) { currentKoinScope() }
                    composer.startReplaceableGroup(-924953623)
                    // The resolved ViewModelHolder is not kept; its return value is discarded
                    // here.
                    resolveViewModel(
                        ViewModelHolder::class,
                        current.viewModelStore,
                        extras = creationExtras,
                        scope = koin
                    )
                    // The two replaceable groups opened above close in reverse order before the
                    // outer replace group ends, keeping the group stack balanced.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    composer.endReplaceGroup()

                    activity.Content(
                        false, composableLambda(composer, -709186027, true, UserActivityContent(activity, 4, 0)), composer, 48
                    )

                    // This check runs on every execution of the body: if the current route is
                    // anything but "root_graph/splash", including null before any entry exists,
                    // and the activity reports a logged-in user, it navigates to the dashboard
                    // route within "root_graph".
                    val nbs =
                        authComposeScreen.value as NavHostState
                    val currentRoute = nbs.hostState.value?.currentBackStackEntry?.destination?.route
                    if (currentRoute != "root_graph/splash") {
                        if (activity.isLoggedIn) {
                            NavHostState.navigate(
                                authComposeScreen.value as NavHostState,
                                DashboardScreen.instance.route.route,
                                "root_graph"
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }

            }
            else -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {

                    // The outer MutableState is created once and remembered; it wraps
                    // ThemeState.layoutDirectionState, so .value.value yields the current
                    // LayoutDirection and a change to the inner state recomposes this body.
                    var state = composer.rememberedValue()
                    if (state == Composer.Empty) {
                        state = mutableStateOf(ThemeState.layoutDirectionState)
                        composer.updateRememberedValue(state)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layoutDirectionValue = state as MutableState<MutableState<LayoutDirection>>
                    val value = LocalLayoutDirection provides layoutDirectionValue.value.value
                    val content = composableLambda(composer, 888512853, true, UserActivityContent(activity, 1, 0))
                    compose(composer) { CompositionLocalProvider(value) { content(currentComposer, 0) } }

                    // These three are composed after the provider block as siblings, so they do
                    // not see the LayoutDirection provided above.
                    compose(composer) { DrawerStateHost() }
                    compose(composer) { app.forms.Content() }
                    compose(composer) { ScreenContent() }

                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
