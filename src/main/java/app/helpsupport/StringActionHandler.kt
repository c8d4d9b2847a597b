/*
 * Runs one of two actions on a string argument, chosen by mode: mode 0 opens the video detail
 * route, and every other value, including unlisted ones, passes the string to
 * owner.getAnalytics().navigate with null, false and null.
 */
package app.helpsupport

import unnamed.ScreenArgumentMapper
import app.screens3.HelpAndSupportVideoDetail
import app.session7.SupportViewModel
import kotlin.Unit

/**
 * Handler for string-typed actions, routed by [mode] ordinal.
 */
class StringActionHandler(
    val owner: SupportViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        return when (mode) {
            0 -> {
                val video = arg as String?
                if (video != null) {
                    // The callback given to open is a new handler in mode 2, so any string it
                    // receives goes to navigate; a null video skips the open call entirely.
                    HelpAndSupportVideoDetail.INSTANCE.route.open(
                        ScreenArgumentMapper(video, 22),
                        StringActionHandler(owner, 2)
                    )
                }
                Unit
            }
            1 -> {
                // Modes 1 to 3 and else cast without a null check, so a null argument throws here
                // instead of being ignored as in mode 0.
                val line = arg as String
                owner.getAnalytics().navigate(line, null, false, null)
                Unit
            }
            2 -> {
                val link = arg as String
                owner.getAnalytics().navigate(link, null, false, null)
                Unit
            }
            3 -> {
                val title = arg as String
                owner.getAnalytics().navigate(title, null, false, null)
                Unit
            }
            else -> {
                val destination = arg as String
                owner.getAnalytics().navigate(destination, null, false, null)
                Unit
            }
        }
    }
}
