/*
 * Turns one stored text into the effect chosen by caseIndex when invoked with a single argument.
 * Most cases cast the argument to a mutable map, put text under a case-specific key, sometimes
 * with a fixed second entry, and return that map. Cases 0 and 3 return a new VideoView that plays
 * text through one process-wide caching proxy. Cases 11, 17, 19, 20 and 21 set text as a semantics
 * test tag, and cases 15 and 18 load text as HTML into a WebView. Every case casts its argument
 * first, so an argument of the wrong type throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.danikula.videocache.HttpProxyCacheServer
import semantics.Properties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Fills screen argument maps or builds the views they need; [caseIndex] selects the variant. */
class ScreenArgumentMapper(val text: String?, val caseIndex: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val context = argument as Context
                // The proxy is fetched through the companion, so every video view shares one cache
                // server.
                val proxy = proxyServer(context)
                val view = VideoView(context)
                // getProxyUrl turns the remote URL in text into a local proxy URL, so playback
                // goes through the cache.
                view.setVideoPath(proxy.getProxyUrl(text))
                // Case 3 differs from case 0 only in the value passed to LoopingPlayerListener.
                view.setOnPreparedListener(LoopingPlayerListener(0))
                view.setOnErrorListener(SilentErrorListener())
                view
            }
            1 -> {
                val map = argument as MutableMap<String, Any?>
                // Each "&" in the text becomes "{}" before it is stored (a null text throws
                // NullPointerException). Case 16 does the same but puts a different identifier
                // under the same keys.
                map.put("titleSend", text!!.replace("&", "{}"))
                map.put("identifierSend", "jazzcash_terms_and_conditions")
                map
            }
            2 -> {
                val map = argument as MutableMap<String, Any?>
                // A null text is stored as null here, unlike cases 4, 7, 12 and 22, which
                // substitute a default.
                map.put("title", text)
                map
            }
            3 -> {
                val context = argument as Context
                val proxy = proxyServer(context)
                val view = VideoView(context)
                view.setVideoPath(proxy.getProxyUrl(text))
                view.setOnPreparedListener(LoopingPlayerListener(1))
                view.setOnErrorListener(SilentErrorListener())
                view
            }
            4 -> {
                val map = argument as MutableMap<String, Any?>
                // A null text becomes "0", so currentIndex is never null.
                map.put("currentIndex", text ?: "0")
                map
            }
            5 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("barTitle", text)
                map
            }
            6 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("selectedTab", text)
                map
            }
            7 -> {
                val map = argument as MutableMap<String, Any?>
                // A null text becomes an empty string.
                map.put("deeplink_identifier", text ?: "")
                map
            }
            8 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("title", text)
                map
            }
            9 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("identifier", text)
                map
            }
            10 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("title", text)
                map
            }
            11 -> {
                val receiver = argument as SemanticsPropertyReceiver
                // A null text throws NullPointerException instead of setting a tag. Cases 17 and
                // 19 to 21 repeat this exactly.
                Properties.setTestTag(receiver, text!!)
                Unit
            }
            12 -> {
                val map = argument as MutableMap<String, Any?>
                // A missing URL is stored as an empty string, the same as case 22.
                map.put("videoURL", text ?: "")
                map
            }
            13 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("FAQ_TOOLBAR", text)
                // Case 24 writes the same two keys with a different identifier.
                map.put("faqAppIdentifier", "login")
                map
            }
            14 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("title", text)
                map
            }
            15 -> {
                val view = argument as View
                if (view is WebView) {
                    // Only a WebView is touched; other views are left alone. For a WebView, a null
                    // text throws NullPointerException, and an empty one is skipped, keeping
                    // whatever page was already loaded.
                    val html: String = text!!
                    if (html.length > 0) {
                        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    }
                }
                Unit
            }
            16 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("titleSend", text!!.replace("&", "{}"))
                map.put("identifierSend", "terms_and_conditions")
                map
            }
            17 -> {
                val receiver = argument as SemanticsPropertyReceiver
                Properties.setTestTag(receiver, text!!)
                Unit
            }
            18 -> {
                val view = argument as WebView
                // Only the keyboard's bottom inset becomes padding; the insets are returned
                // unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                    insets
                }
                // Both focus flags are set so the page can take focus from a touch as well as from
                // keys.
                view.setFocusable(true)
                view.setFocusableInTouchMode(true)
                // Unlike case 15, the argument is cast straight to WebView, and an empty text is
                // still loaded.
                view.loadDataWithBaseURL(null, text!!, "text/html", "UTF-8", null)
                Unit
            }
            19 -> {
                val receiver = argument as SemanticsPropertyReceiver
                Properties.setTestTag(receiver, text!!)
                Unit
            }
            20 -> {
                val receiver = argument as SemanticsPropertyReceiver
                Properties.setTestTag(receiver, text!!)
                Unit
            }
            21 -> {
                val receiver = argument as SemanticsPropertyReceiver
                Properties.setTestTag(receiver, text!!)
                Unit
            }
            22 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("videoURL", text ?: "")
                map
            }
            23 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("title", text)
                // The flag is stored as the string "yes", not a boolean.
                map.put("isShowSecondLabel", "yes")
                map
            }
            24 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("FAQ_TOOLBAR", text)
                map.put("faqAppIdentifier", "all")
                map
            }
            25 -> {
                val map = argument as MutableMap<String, Any?>
                map.put("title", text)
                map
            }
            else -> {
                val map = argument as MutableMap<String, Any?>
                // Any caseIndex below 0 or above 25 lands here and stores title, like cases 2, 8,
                // 10, 14 and 25.
                map.put("title", text)
                map
            }
        }
    }

    /**
     * The companion is shared by every instance, whatever its caseIndex.
     */
    companion object {
        private var cachedProxyServer: HttpProxyCacheServer? = null

        /** The one caching proxy of the process, shared by every video view. */
        @Synchronized
        fun proxyServer(context: Context): HttpProxyCacheServer =
            cachedProxyServer ?: HttpProxyCacheServer(context.applicationContext).also { cachedProxyServer = it }
    }
}
