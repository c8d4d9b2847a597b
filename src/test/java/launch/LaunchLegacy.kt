package launch

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telmetec.Activities.LegacySoap
import com.telmetec.Help.AppWidget
import com.telmetec.R
import com.telmetec.ServicesAndReceivers.MyFirebaseMessagingService
import com.telmetec.ServicesAndReceivers.UpdateResourcesClass
import com.telmetec.ga.AnalyticsApplication
import com.telmetec.legacysoapstub.Server
import app.core.utils.PrefsStore
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy start command's host part (build/start-legacy.sh), beside [Launch]: starts the older View/XML program's
 * own SplashActivity (or the activity launch.activity names) in Robolectric with its application class, against
 * stubs/legacy-soap started in-process (unless legacy.soap.url names one), with the accounts launch.accounts
 * ("number:password,...") made in the stub and the stored values launch.prefs ("key=value,...") set first. It prints
 * the visible views (id, text, a web page's URL) of the dialog or activity on top, follows each activity the screen
 * starts, and then runs launch.steps (";"-joined): "type:ID=TEXT", "click:ID", or the host's calls "widget" (an
 * APPWIDGET_UPDATE, printing the widget), "refresh" (a broadcast to UpdateResourcesClass), "push:TITLE" (a message
 * handed to the push service, printing the notification), "sms:NUMBER" (the last SMS the stub sent to NUMBER, printed and
 * handed to the app as an SMS_RECEIVED broadcast from "Acmetel").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class LaunchLegacy {
    private lateinit var top: Activity

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val stub = if (System.getProperty("legacy.soap.url") == null)
            Server.start(0).also { System.setProperty("legacy.soap.url", it.url()) } else null
        System.getProperty("launch.accounts")?.split(',')?.filter { ':' in it }
            ?.forEach { val (n, p) = it.split(':', limit = 2); stub?.selfCare()?.addAccount(n, p) }
        LegacySoap.firebase(app)
        PrefsStore.init(app)
        System.getProperty("launch.prefs")?.split(',')?.filter { '=' in it }
            ?.forEach { val (k, v) = it.split('=', limit = 2); PrefsStore.putString(k, v) }
        val name = System.getProperty("launch.activity") ?: "SplashActivity"
        val cls = listOf("com.telmetec.Activities.", "com.telmetec.Help.", "").firstNotNullOf {
            runCatching { Class.forName(it + name) }.getOrNull() }
        open(Intent(app, cls))
        settle()
        show()
        System.getProperty("launch.steps")?.split(';')?.filter { it.isNotBlank() }?.forEach { step ->
            val kind = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            val view = if (kind == "type" || kind == "click") find(arg.substringBefore('=')) else null
            println("== $step" + if ((kind == "type" || kind == "click") && view == null) " (no visible view with that id)" else "")
            when (kind) {
                "type" -> (view as? TextView)?.text = arg.substringAfter('=')
                "click" -> view?.performClick()
                "widget" -> showWidget(app)
                "refresh" -> UpdateResourcesClass().onReceive(app, Intent(app, UpdateResourcesClass::class.java))
                "push" -> push(app, arg)
                "sms" -> LegacySoap.sms(app, stub!!.selfCare().lastSms(arg).also { println("-- SMS from Acmetel to $arg: $it") })
            }
            settle()
            show()
        }
        LegacySoap.tearDown(app)
        stub?.stop()
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        top = Robolectric.buildActivity(cls, intent).setup().get()
        println("== activity ${cls.simpleName}")
    }

    /** Runs the main looper a frame at a time for launch.wait seconds (the SOAP replies come from other threads), following started activities. */
    private fun settle() {
        ShadowChoreographer.setPaused(true)
        repeat((System.getProperty("launch.wait") ?: "3").toInt() * 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(4)
            shadowOf(top).nextStartedActivity?.let { if (it.component?.packageName != null && it.component!!.className.startsWith("com.telmetec.")) open(it) else println("== started ${it.action ?: it}") }
            shadowOf(top.application).nextStartedService?.let { println("== service started: ${it.component?.shortClassName}") }
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun show() {
        val root = dialog()?.window?.decorView ?: top.window.decorView
        println(if (dialog() != null) "-- dialog over ${top.javaClass.simpleName}" else "-- ${top.javaClass.simpleName}")
        println(dump(root))
    }

    private fun find(id: String): View? {
        val res = top.resources.getIdentifier(id, "id", top.packageName)
        return listOfNotNull(dialog()?.window?.decorView, top.window.decorView)
            .firstNotNullOfOrNull { r -> if (res == 0) null else r.findViewById<View>(res)?.takeIf { it.isShown } }
    }

    private fun dump(view: View, depth: Int = 0): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id > 0 && runCatching { view.resources.getResourcePackageName(view.id) }.getOrNull() == view.context.packageName)
            view.resources.getResourceEntryName(view.id) else null
        val parts = listOfNotNull(
            id?.let { "id=$it" },
            (view as? EditText)?.let { "input=\"${it.text}\"" + (it.hint?.let { h -> " hint=\"$h\"" } ?: "") }
                ?: (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "text=\"$it\"" },
            (view as? WebView)?.let { "url=${shadowOf(it).lastLoadedUrl}" },
        )
        // a view with content, or one to tap by its id
        val shown = parts.any { !it.startsWith("id=") } || (id != null && view.isClickable)
        val line = if (!shown) null else "  ".repeat(depth) + view.javaClass.simpleName + " " + parts.joinToString(" ")
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { dump(g.getChildAt(it), depth + if (line == null) 0 else 1) } }.orEmpty()
        return (listOfNotNull(line) + children.filter { it.isNotEmpty() }).joinToString("\n")
    }

    private fun showWidget(app: Context) {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidget::class.java, R.layout.layout_widget)
        println("-- widget\n" + dump(widgets.getViewFor(id)))
    }

    private fun push(app: Context, title: String) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // a notification message as FCM's receiver hands it to the messaging service
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m" + System.nanoTime())
            .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "Message from the operator"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        posted.forEach { n -> println("-- notification \"${n.extras.getString("android.title")}\" opens ${shadowOf(n.contentIntent).savedIntent.component?.shortClassName}") }
    }

    companion object {
        /** build/start-legacy.sh [--activity NAME] [--account NUMBER:PASSWORD]... [--pref KEY=VALUE]... [--wait SECONDS] [--type ID=TEXT | --click ID | --host widget|refresh|push=TITLE|sms=NUMBER]... */
        @JvmStatic
        fun main(args: Array<String>) {
            val accounts = mutableListOf<String>()
            val prefs = mutableListOf<String>()
            val steps = mutableListOf<String>()
            args.toList().chunked(2).forEach { (k, v) ->
                when (k) {
                    "--activity" -> System.setProperty("launch.activity", v)
                    "--account" -> accounts += v
                    "--pref" -> prefs += v
                    "--wait" -> System.setProperty("launch.wait", v)
                    "--type" -> steps += "type:$v"
                    "--click" -> steps += "click:$v"
                    "--host" -> steps += v.replaceFirst('=', ':')
                }
            }
            if (accounts.isNotEmpty()) System.setProperty("launch.accounts", accounts.joinToString(","))
            if (prefs.isNotEmpty()) System.setProperty("launch.prefs", prefs.joinToString(","))
            if (steps.isNotEmpty()) System.setProperty("launch.steps", steps.joinToString(";"))
            val result = JUnitCore.runClasses(LaunchLegacy::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
