package launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.telmetec.backendstub.Server
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import work.space.superapp.presentation.activities.UserActivity

/**
 * The start command's host part (build/start.sh): starts the app's own Application and UserActivity
 * in Robolectric against the backend's replacement (stubs/backend, started on a free port unless the setting
 * backend.baseUrl is given), optionally with a deep link (launch.uri) or intent extras (launch.extras,
 * "key=value,key=value"), lets it run for launch.wait seconds and prints the composed semantics tree; then, for
 * each step of launch.steps ("type:TAG=TEXT", "click:TAG", "drag:TAG=DY", "tap:TAG" or "slide:TAG=FRACTION", joined by ";"), acts on the node with that test tag,
 * waits again and prints the tree again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class Launch {
    @Test
    fun run() {
        FakeAndroidKeyStore.install()
        // The signing secret both sides read (setting backend.secret); one value for the app and the in-process replacement.
        if (System.getProperty("backend.secret") == null) System.setProperty("backend.secret", "local-secret")
        // The backend's replacement on a free port of this machine, unless the base URL setting names one.
        val backend = if (System.getProperty("backend.baseUrl") == null)
            Server.start(0).trustedByThisJvm().also { System.setProperty("backend.baseUrl", it.url()) } else null
        // The CDP events go to the same replacement when their path is set (setting endpoint.cdpEvents) and no cdp.baseUrl names another.
        if (backend != null && System.getProperty("endpoint.cdpEvents") != null && System.getProperty("cdp.baseUrl") == null) System.setProperty("cdp.baseUrl", backend.url())
        // The card payment page is served by the same replacement when its path is set (setting endpoint.paymentGateway).
        if (backend != null && System.getProperty("endpoint.paymentGateway") != null && System.getProperty("payment.gatewayUrl") == null)
            System.setProperty("payment.gatewayUrl", backend.url() + System.getProperty("endpoint.paymentGateway")!!.trim('/'))
        // The Places SDK refuses an empty key; a placeholder lets it start on this host (setting places.apiKey).
        if (System.getProperty("places.apiKey") == null) System.setProperty("places.apiKey", "local")
        // The device's ANDROID_ID, which Robolectric leaves unset (the request headers carry it).
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // A device with a strong biometric enrolled (its prompt is answered by the step --host finger).
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply { setCanAuthenticate(true); setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserActivity::class.java)
        System.getProperty("launch.uri")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        System.getProperty("launch.extras")?.split(',')?.filter { '=' in it }
            ?.forEach { val (k, v) = it.split('=', limit = 2); intent.putExtra(k, v) }
        // A frame only when the looper's clock reaches it: a frame that asks for the next (a shown sheet's window) would
        // otherwise run the next at once, and idling would never end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        var controller = Robolectric.buildActivity(UserActivity::class.java, intent).setup()
        var activity = controller.get()
        fun settle() = repeat((System.getProperty("launch.wait") ?: "3").toInt() * 10) {
            // Compose lays out again from a draw pass, which Robolectric's window never runs; a layout request stands in for it
            // (also in the shown dialogs' windows: a sheet moves in by its placement).
            (listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! })
                .forEach { w -> composeRoot(w.decorView)?.let { (it as View).requestLayout() } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            snackbar()
        }
        fun show() = composeRoot(activity.window.decorView).also { root ->
            println(if (root == null) "(no Compose content)" else dump(root.semanticsOwner.unmergedRootSemanticsNode))
            // A dialog the app shows (e.g. the update dialog) is a window of its own.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                composeRoot(dialog.window!!.decorView)?.let { println("== dialog\n" + dump(it.semanticsOwner.unmergedRootSemanticsNode)) }
            }
            popups().forEach { println("== popup\n" + dump(it.semanticsOwner.unmergedRootSemanticsNode)) }
            started(activity.application)
        }
        settle()
        show()
        System.getProperty("launch.steps")?.split(';')?.filter { it.isNotBlank() }?.forEach { step ->
            val (kind, arg) = step.split(':', limit = 2)
            val tag = arg.substringBefore('=')
            // A node the screen lacks is looked for in the shown dialogs' windows (a bottom sheet is one).
            val node = show()?.semanticsOwner?.unmergedRootSemanticsNode?.let { find(it, tag) }
                ?: ShadowDialog.getShownDialogs().filter { it.isShowing }
                    .firstNotNullOfOrNull { d -> composeRoot(d.window!!.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { find(it, tag) } }
                ?: popups().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, tag) }
            // A tap the screen's nodes lack may be on a view it hosts (the bottom tabs' bar): the shown view with that description.
            val view = if (node == null && kind == "click") ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, tag, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
                .firstOrNull { it.isShown && it.contentDescription.toString() == tag } else null
            println("== $step" + if (node == null && view == null && kind != "host") " (no node tagged $tag)" else "")
            // A text's or description's node acts through the nearest node (itself or an ancestor) that has the action;
            // with none, through the nearest ancestor's child that has it and sits nearest its line (a radio button beside its text).
            fun <T> action(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>) =
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(key) }
                    ?: generateSequence(node?.parent) { it.parent }.firstNotNullOfOrNull { p ->
                        p.children.filter { it.config.getOrNull(key) != null }
                            .minByOrNull { Math.abs(it.boundsInRoot.center.y - node!!.boundsInRoot.center.y) }?.config?.getOrNull(key)
                    }
            when (kind) {
                "type" -> action(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(arg.substringAfter('=')))
                "click" -> view?.performClick() ?: action(SemanticsActions.OnClick)?.action?.invoke()
                "drag" -> node?.let { drag(activity, it, arg.substringAfter('=').toFloat()) }
                // A finger's tap on the node's middle, for a field that takes taps without a click action (a date field).
                "tap" -> node?.let { tap(activity, it) }
                // A slider beside the node (its row's title) set to that fraction of its track, as a finger would.
                "slide" -> action(SemanticsActions.SetProgress)?.action?.invoke(arg.substringAfter('=').toFloat())
                "host" -> if (arg == "reopen" || arg.startsWith("link=")) { controller = reopen(controller, arg.substringAfter("link=", "")); activity = controller.get() } else host(controller, arg)
            }
            settle()
            show()
        }
        backend?.cdpEvents()?.received()?.takeIf { it.isNotEmpty() }?.let { println("== CDP events received by the backend\n" + it.joinToString("\n")) }
        stopKoin()
        backend?.stop()
    }

    private fun tap(activity: UserActivity, node: SemanticsNode) {
        val view = composeRoot(activity.window.decorView) as View
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** A finger's long press on [node], then a drag by [dy] pixels in ten moves, and the release. */
    private fun drag(activity: UserActivity, node: SemanticsNode, dy: Float) {
        val view = composeRoot(activity.window.decorView) as View
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, y, 0))
        send(MotionEvent.ACTION_DOWN, at.y)
        // The long-press timeout runs on the coroutines' own clock (real time), the looper on Robolectric's: both advance.
        repeat(ViewConfiguration.getLongPressTimeout() / 100 + 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        for (i in 1..10) {
            send(MotionEvent.ACTION_MOVE, at.y + dy * i / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_UP, at.y + dy)
    }

    /**
     * The host's part: "offline" drops the device's network and takes the app to the background and back; "online"
     * brings the network back and announces it to the registered network callbacks; "push=TITLE" hands the app's FCM
     * service a message and prints the notifications posted; "finger" answers the biometric prompt shown with a recognised
     * finger; "back" presses the device's back key; "away=SECONDS" leaves the app in the background that long; "reopen" closes the app and opens it again; "link=URI" opens a deep link while it runs; "card=NUMBER,MM/YY,CVV" pays on the card payment page shown, "wallet=NUMBER,CNIC" on its wallet page; "sms=NUMBER" hands the app
     * the SMS retriever's broadcast with the OTP the backend last sent NUMBER and prints its text.
     */
    private var online: android.net.NetworkInfo? = null

    /**
     * "reopen": the user closes the app and opens it again from the launcher (a new UserActivity over what the app stored);
     * "link=URI": the user opens a deep link while the app runs (a new UserActivity with it over the one shown, as the
     * manifest's standard launch mode gives).
     */
    private fun reopen(old: org.robolectric.android.controller.ActivityController<UserActivity>, uri: String) =
        old.pause().stop().let { if (uri.isEmpty()) it.destroy() else it }.let {
            Robolectric.buildActivity(UserActivity::class.java, Intent(old.get().application, UserActivity::class.java)
                .apply { if (uri.isNotEmpty()) { action = Intent.ACTION_VIEW; data = Uri.parse(uri) } }).setup() }

    /** The app in the background for [seconds] (the time its process observer recorded is moved back), then in front again. */
    private fun away(controller: org.robolectric.android.controller.ActivityController<UserActivity>, seconds: Long) {
        controller.pause().stop().get().pausedAt = System.currentTimeMillis() - seconds * 1000
        controller.restart().resume()
    }

    private fun host(controller: org.robolectric.android.controller.ActivityController<UserActivity>, arg: String) {
        val app = controller.get().application
        val manager = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        when (arg.substringBefore('=')) {
            "offline" -> {
                online = manager.activeNetworkInfo
                shadowOf(manager).setActiveNetworkInfo(null)
                // Away only now: the time the app's process observer records when it goes to the background.
                away(controller, 0)
            }
            "away" -> away(controller, arg.substringAfter('=').toLong())
            "finger" -> org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
            // card=NUMBER,MM/YY,CVV: the user pays on the card payment page the web view shows (GatewayBrowser).
            "card" -> arg.substringAfter('=').split(',').let { (number, expiry, cvv) ->
                println("-- gateway answered " + GatewayBrowser.pay(controller.get().window.decorView, number, expiry, cvv))
            }
            // wallet=NUMBER,CNIC: the same on the gateway's wallet page (an offer paid from a wallet).
            "wallet" -> arg.substringAfter('=').split(',').let { (number, cnic) ->
                println("-- gateway answered " + GatewayBrowser.pay(controller.get().window.decorView, mapOf("walletNumber" to number, "cnic" to cnic)))
            }
            // sms=NUMBER: the phone's part of the OTP auto-fill, the SMS retriever's broadcast (SmsReceiver keeps the text's digits).
            "sms" -> arg.substringAfter('=').let { number ->
                val text = "Your code is ${Server.lastOtp(number)}"
                println("-- sms to $number: $text")
                app.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED").putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", text))
            }
            "online" -> {
                shadowOf(manager).setActiveNetworkInfo(online)
                shadowOf(manager).networkCallbacks.toList().forEach { it.onAvailable(manager.activeNetwork!!) }
            }
            "push" -> {
                Robolectric.buildService(work.space.superapp.presentation.notification.MyFirebaseMessagingService::class.java).create().get()
                    .onMessageReceived(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
                        putString("gcm.n.e", "1"); putString("gcm.notification.title", arg.substringAfter('=')); putString("gcm.notification.body", "Message from the operator")
                    }))
                repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
                shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach { n ->
                    println("-- notification \"${n.extras.getString("android.title")}\": ${n.extras.getCharSequence("android.text")}, opens ${shadowOf(n.contentIntent).savedIntent.component?.shortClassName}")
                }
            }
        }
    }

    /**
     * Prints each activity the app started for another app since the last call (the queue drained; its own activities, by
     * component, package or what the intent resolves to, skipped): action, data, package, component, and a chooser's inner intent.
     */
    private fun started(app: android.app.Application) = generateSequence { shadowOf(app).nextStartedActivity }
        .filter { (it.component?.packageName ?: it.`package` ?: app.packageManager.resolveActivity(it, 0)?.activityInfo?.packageName) != app.packageName }
        .forEach { println("-- started activity " + describe(it)) }

    private fun describe(i: Intent): String = listOfNotNull(i.action, i.dataString, i.`package`?.let { "package=$it" },
        i.component?.flattenToShortString()?.let { "component=$it" },
        i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "(" + describe(it) + ")" }).joinToString(" ")

    /** The snackbar message printed last while it shows (null when none shows). */
    private var snackbarShown: String? = null

    /**
     * Prints the snackbar's message once as it shows: showMessage's text (`app/forms/SnackbarMessages.kt`), which ToastPanel's
     * and MessageBox's Snackbar show while snackbarVisible holds; the app dismisses it after 1.5 s, before the tree is printed.
     */
    private fun snackbar() {
        val text = if (app.forms.snackbarVisible.value) app.forms.snackbarText.value else null
        if (text != null && text != snackbarShown) println("-- snackbar: $text")
        snackbarShown = text
    }

    /** The Compose content of the shown popup windows (a dropdown's menu): window roots that are neither the activity's nor a dialog's. */
    @Suppress("UNCHECKED_CAST")
    private fun popups(): List<ViewRootForTest> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        val global = c.getMethod("getInstance").invoke(null)
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
            .filter { it.isShown && it.javaClass.name.endsWith("PopupLayout") }.mapNotNull { composeRoot(it) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The node tagged [tag], else the first whose content description or text is [tag] (screens that set no test tag). */
    private fun find(node: SemanticsNode, tag: String): SemanticsNode? = findBy(node) { it.getOrNull(SemanticsProperties.TestTag) == tag }
        ?: findBy(node) { c -> labelled(c, tag) }
        // "TEXT#N": the N-th node (from 1) with that text or description, where a screen shows one label twice; or with
        // that role ("Button#3"), for a button that shows only an icon.
        ?: Regex("(.+)#(\\d+)").matchEntire(tag)?.let { m -> allBy(node) { labelled(it, m.groupValues[1]) || it.getOrNull(SemanticsProperties.Role)?.toString() == m.groupValues[1] }.getOrNull(m.groupValues[2].toInt() - 1) }

    private fun labelled(c: androidx.compose.ui.semantics.SemanticsConfiguration, tag: String) = c.getOrNull(SemanticsProperties.ContentDescription)?.contains(tag) == true ||
        c.getOrNull(SemanticsProperties.EditableText)?.text == tag || c.getOrNull(SemanticsProperties.Text)?.any { it.text == tag } == true

    private fun allBy(node: SemanticsNode, match: (androidx.compose.ui.semantics.SemanticsConfiguration) -> Boolean): List<SemanticsNode> =
        (if (match(node.config)) listOf(node) else emptyList()) + node.children.flatMap { allBy(it, match) }

    private fun findBy(node: SemanticsNode, match: (androidx.compose.ui.semantics.SemanticsConfiguration) -> Boolean): SemanticsNode? =
        if (match(node.config)) node else node.children.firstNotNullOfOrNull { findBy(it, match) }

    private fun dump(node: SemanticsNode, depth: Int = 0): String {
        val c = node.config
        val parts = listOfNotNull(
            c.getOrNull(SemanticsProperties.TestTag)?.let { "tag=$it" },
            c.getOrNull(SemanticsProperties.Role)?.let { "role=$it" },
            c.getOrNull(SemanticsProperties.Text)?.joinToString("|")?.let { "text=\"$it\"" },
            c.getOrNull(SemanticsProperties.EditableText)?.let { "input=\"$it\"" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("|")?.let { "desc=\"$it\"" },
            c.getOrNull(SemanticsProperties.Disabled)?.let { "disabled" },
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "state=$it" },
        )
        val line = "  ".repeat(depth) + "node ${node.boundsInRoot}" + parts.joinToString(" ", " ")
        return (listOf(line) + node.children.map { dump(it, depth + 1) }).joinToString("\n")
    }

    companion object {
        /** build/start.sh [--uri URI] [--extra key=value]... [--wait SECONDS] [--type TAG=TEXT | --click TAG | --drag TAG=DY | --host offline|online|push=TITLE|away=SECONDS|finger|back|reopen|card=NUMBER,MM/YY,CVV|wallet=NUMBER,CNIC|sms=NUMBER]... */
        @JvmStatic
        fun main(args: Array<String>) {
            val extras = mutableListOf<String>()
            val steps = mutableListOf<String>()
            args.toList().chunked(2).forEach { (k, v) ->
                when (k) {
                    "--uri" -> System.setProperty("launch.uri", v)
                    "--extra" -> extras += v
                    "--wait" -> System.setProperty("launch.wait", v)
                    "--type" -> steps += "type:$v"
                    "--click" -> steps += "click:$v"
                    "--drag" -> steps += "drag:$v"
                    "--tap" -> steps += "tap:$v"
                    "--slide" -> steps += "slide:$v"
                    "--host" -> steps += "host:$v"
                }
            }
            if (extras.isNotEmpty()) System.setProperty("launch.extras", extras.joinToString(","))
            if (steps.isNotEmpty()) System.setProperty("launch.steps", steps.joinToString(";"))
            val result = JUnitCore.runClasses(Launch::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
