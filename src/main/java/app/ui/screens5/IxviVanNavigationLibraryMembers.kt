package app.ui.screens5

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import androidx.biometric.BiometricPrompt as AndroidXBiometricPrompt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.concurrent.DirectExecutor
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.CodelessManager
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The member R8 had merged into IxviVanNavigationKt from kotlinx-coroutines-play-services (the body of Task.await; its
 * DirectExecutor is internal to that library). Nothing in the app calls it, so this file stays out of the build
 * (build/left-out.txt); callers use the served library's Task.await.
 *
 * Further members R8 merged there, moved here verbatim below awaitTask: foundation's pager drag direction (PagerState's
 * internal gesture delta), navigation-compose's rememberNavController/createNavController (its internal
 * ComposeNavGraphNavigator), runtime-saveable's state saver, androidx.biometric's CryptoObject wrapping and the
 * Facebook SDK's codeless app-indexing request. The served libraries have them; nothing in the tree calls them.
 */

/**
 * A task that has already completed is resolved without suspending. The exception is checked
 * before isCanceled, so a failure always wins over cancellation.
 */
suspend fun <T> awaitTask(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
    if (task.isComplete) {
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor) { completed ->
            val exception = completed.exception
            if (exception == null) {
                if (completed.isCanceled) {
                    continuation.cancel()
                } else {
                    continuation.resume(completed.result)
                }
            } else {
                continuation.resumeWithException(exception)
            }
        }
        // Cancelling the coroutine reaches the task only through the token source. Without one,
        // the task keeps running after the caller stops waiting.
        if (cancellationTokenSource != null) {
            continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}

/**
 * A zero delta also returns true. With no active gesture the sign comes from the negated velocity.
 */
internal fun PagerState.isDragDeltaNotPositive(velocity: Float): Boolean {
    layoutInfo
    // Without an active gesture the fling velocity decides the direction
    val delta = if (isNotGestureAction()) -velocity else dragGestureDelta()
    return !(delta > 0f)
}

internal fun PagerState.dragGestureDelta(): Float {
    // The delta follows the pager's orientation: x for horizontal, y otherwise.
    if (layoutInfo.orientation == Orientation.Horizontal) {
        return upDownDifference.x
    }
    return upDownDifference.y
}

@Composable
fun rememberNavHostController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = LocalContext.current
    // The navigators are the remember inputs, so a different navigator set yields a new controller
    // instead of reusing the saved one.
    val navController = rememberSaveableValue(
        *navigators,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { createNavHostController(context).apply { restoreState(it) } }
        ),
        init = { createNavHostController(context) }
    )
    // This runs on every composition, including after a restore. The saver's restore only creates
    // a controller with the three built-in navigators, so the caller's navigators must be added
    // again here.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(navigator)
    }
    return navController
}

fun createNavHostController(context: Context): NavHostController {
    val navController = NavHostController(context)
    val provider = navController.navigatorProvider
    // The graph navigator is given the same provider, so nested graphs look up their destinations'
    // navigators in this controller.
    provider.addNavigator(ComposeNavGraphNavigator(provider))
    navController.navigatorProvider.addNavigator(ComposeNavigator())
    navController.navigatorProvider.addNavigator(DialogNavigator())
    return navController
}

@Composable
fun <T> rememberSaveableState(
    vararg inputs: Any?,
    stateSaver: Saver<T, out Any>,
    init: () -> MutableState<T>
): MutableState<T> {
    @Suppress("UNCHECKED_CAST")
    val valueSaver = stateSaver as Saver<T, Any>
    return rememberSaveableValue(
        *inputs,
        saver = Saver<MutableState<T>, Any>(
            save = { state -> with(valueSaver) { save(state.value) } },
            @Suppress("UNCHECKED_CAST")
            restore = { saved -> mutableStateOf(valueSaver.restore(saved) as T) }
        ),
        init = init
    )
}

/**
 * Returns the first non-null crypto primitive, in this order: cipher, signature, mac, identity
 * credential, presentation session. Null input, or a holder with none of them set, gives null.
 */
fun getBiometricCryptoObject(holder: AndroidXBiometricPrompt.CryptoObject?): BiometricPrompt.CryptoObject? {
    if (holder == null) return null
    holder.cipher?.let { return BiometricPrompt.CryptoObject(it) }
    holder.signature?.let { return BiometricPrompt.CryptoObject(it) }
    holder.mac?.let { return BiometricPrompt.CryptoObject(it) }
    // The identity credential and presentation session constructors exist only from API 30 and API
    // 33, so older devices skip those fields.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        holder.identityCredential?.let { return BiometricPrompt.CryptoObject(it) }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        holder.presentationSession?.let {
            return BiometricPrompt.CryptoObject(it)
        }
    }
    return null
}

/**
 * The Graph path is "<appId>/app_indexing", formatted with Locale.US so it is not localised. The
 * request is built but not executed, and its callback does nothing.
 */
fun buildAppIndexingRequest(tree: String, accessToken: AccessToken?, appId: String): GraphRequest {
    val request = GraphRequest.newPostRequest(
        accessToken,
        String.format(Locale.US, "%s/app_indexing", appId),
        null,
        null
    )
    var parameters: Bundle? = request.parameters
    if (parameters == null) {
        parameters = Bundle()
    }
    parameters.putString("tree", tree)
    val context = FacebookSdk.getApplicationContext()
    // If the package lookup fails, an empty version name is sent.
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
    parameters.putString("app_version", versionName)
    parameters.putString("platform", "android")
    parameters.putString("request_type", "app_indexing")
    parameters.putString("device_session_id", CodelessManager.getCurrentDeviceSessionID())
    request.parameters = parameters
    request.callback = GraphRequest.Callback { }
    return request
}
