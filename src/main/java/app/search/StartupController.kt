/*
 * Drives startup work on top of the API helper held by SplashConfig and the app Context. Three
 * builders wrap user validation, the aliased version-check lambda and translation loading in cold
 * flows that do nothing until they are collected. Two callback entry points share Ref boxes with
 * their task lambdas, so each task and its callback see the same String holders. One launches on a
 * fresh IO scope after raising the loading flag, and the other goes through CoroutineLauncher. The
 * translation map is read from a raw JSON resource chosen by the saved language.
 */
package app.search

import android.content.Context
import app.account.AccountManager
import app.login2.AppVersionCheckLambda as LoginFlowLambda
import app.login2.SplashConfig
import app.login2.TranslationLoader
import app.login2.ValidateUserCoroutine
import app.net.tls.Dispatchers
import app.language.LanguageManager
import app.session5.EmptyModel
import app.remote2.AppSession
import app.tasks.CoroutineLauncher
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.jvm.internal.Ref

class StartupController(
    val dataSource: SplashConfig,
    val preferences: AccountManager,
    val context: Context
) {

    /**
     * Set to true by launchWithCallback just before its IO launch.
     */
    var loading: Boolean = false
    var initialized: Boolean = true
    /**
     * The flow is cold, so ValidateUserCoroutine runs only when a collector starts, and runs again
     * for each new collector.
     */
    fun buildSwipeFlow(): Flow<Any?> {
        return flow(
            ValidateUserCoroutine(
                dataSource.apiHelper,
                EmptyModel(),
                Dispatchers.current()
            )
        )
    }

    fun launchWithCallback(callback: (Any?, Any?) -> Unit) {
        // Title and body start empty and are passed by reference to StartupRetryLambda, so
        // anything it stores in them is visible through these same boxes.
        val title = Ref.ObjectRef<String>()
        title.element = ""
        val body = Ref.ObjectRef<String>()
        body.element = ""

        loading = true
        // A fresh IO scope with its own Job, so the work is not bound to the caller's lifecycle
        // and this method returns before it finishes.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(
            block = StartupRetryLambda(this, title, body, callback)
        )
    }
    fun fetchWithCallback(callback: (Any?) -> Unit) {
        val title = Ref.ObjectRef<String>()
        title.element = ""
        // The task and the completion callback share this one title box.
        val task = LoginGuestLambda(title, this)
        // The completion lambda reads title.element only when it is invoked, not at this call.
        CoroutineLauncher.execute(
            { callback(title.element) },
            task
        )
    }


    fun buildRefreshFlow(): Flow<Any?> {
        // Passes this flow's collector to the aliased lambda, so the lambda runs once per
        // collection.
        return flow {
            LoginFlowLambda(
                dataSource.apiHelper,
                EmptyModel(),
                Dispatchers.current()
            )(this)
        }
    }

    fun buildSyncFlow(): Flow<Any?> {
        // load() runs with the loader as receiver inside the channelFlow producer block, once per
        // collector.
        return channelFlow {
            with(TranslationLoader(
                dataSource.apiHelper,
                EmptyModel(),
                Dispatchers.current()
            )) { load() }
        }
    }


    // Reads the translation table matching the saved language from the raw resources
    fun loadTranslations(): Map<String?, String?> {
        // Builds up the whole resource text before parsing, because decodeFromString needs the
        // complete JSON string.
        val writer = StringWriter()
        val buffer = CharArray(1024)
        val serializer by ha.b_2.x(kotlinx.serialization.json.Json::class.java)

        // Only an exact match with the second language's code selects translation_ur; any other
        // saved value falls back to translation_en.
        val isSecondLang = LanguageManager.SECOND_LANGUAGE.languageCode == AppSession.savedLanguage

        val inputStream = if (isSecondLang)
            context.resources.openRawResource(R.raw.translation_ur)
        else
            context.resources.openRawResource(R.raw.translation_en)

        // use closes the raw stream even if reading throws.
        inputStream.use { stream ->
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            // Copies up to 1024 chars per read; for example, 2500 chars take reads of 1024, 1024
            // and 452, and then -1 ends the loop.
            var read = reader.read(buffer)
            while (read != -1) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
        }

        // Parses a JSON object whose keys and values may be null into a map; malformed text makes
        // decodeFromString throw.
        return serializer.decodeFromString(
            MapSerializer(
                String.serializer().nullable,
                String.serializer().nullable
            ),
            writer.toString()
        )
    }


}
