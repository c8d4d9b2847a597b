/*
 * Turns a ClickToRouteModel into an action. routeClick switches on redirectionType to open an
 * in-app deeplink or offer, an in-app web view, an external VIEW intent, another app or its store
 * page, or the packages screen. Separate helpers open the wallet app and a WhatsApp chat, each
 * with store fallbacks. Navigation and the Android context come from NavHostState through
 * viewModel, while offers, web URLs and the packages route go through other lazily injected
 * objects. Most failures from starting activities are caught and printed rather than thrown.
 */
package app.analytics4

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import app.account.AccountManager
import di.lazyInject
import app.home.HomeViewModel
import app.navhost.NavHostState
import app.screens3.DeepLinkRouter
import app.screens3.InAppWebViewScreen
import app.screens3.PackagesScreen
import app.screens3.PaymentController

object ClickToRouteNavigator {

    /**
     * A null or unknown redirectionType matches no branch and does nothing, and "3" and "6"
     * likewise perform no action.
     */
    @JvmStatic fun routeClick(clickToRouteModel: ClickToRouteModel) {
        val deeplinkUrl = clickToRouteModel.deeplinkUrl
        val title = clickToRouteModel.title
        val deeplinkIdentifier = clickToRouteModel.deeplinkIdentifier
        clickToRouteModel.toString()
        when (clickToRouteModel.redirectionType) {
            "1" -> {
                // An identifier such as offer_123 opens through HomeViewModel.openOffer, while any
                // other identifier, or null passed on as "", goes to DeepLinkRouter together with
                // the title.
                if (deeplinkIdentifier != null && deeplinkIdentifier.startsWith("offer_")) {
                    chatServiceLazy.value.openOffer(deeplinkIdentifier)
                } else {
                    DeepLinkRouter.navigate(deeplinkIdentifier ?: "", title ?: "")
                }
            }

            "2" -> {
                // Type 2 opens deeplinkUrl in the in-app web view, and a null URL becomes "".
                openWebUrl(
                    deeplinkUrl ?: "",
                    title ?: "",
                )
            }

            "3" -> {

            }

            "4" -> {
                // Type 4 hands deeplinkUrl to whichever app handles it; NEW_TASK lets the start
                // work from a non-Activity context, and a missing handler is caught and printed.
                try {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    viewModel.context.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "9" -> {
                // Type 9 treats deeplinkIdentifier as a package name and scans the launcher
                // activities for a matching one.
                val app = deeplinkIdentifier ?: ""
                val context = viewModel.context
                var installApp = true
                val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
                try {
                    val apps = context.packageManager.queryIntentActivities(mainIntent, 0)
                    for (i in apps) {
                        if (i.activityInfo.packageName == app) {
                            // If starting this intent throws, for example because no launch intent
                            // exists, the catch leaves installApp true so the store page opens
                            // below.
                            val launchIntent = context.packageManager.getLaunchIntentForPackage(
                                i.activityInfo.applicationInfo.packageName
                            )
                            context.startActivity(launchIntent)
                            installApp = false
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (installApp) {
                    try {
                        // Tries the Play Store app first; if that fails, the catch retries the
                        // same URL without a package so a browser can open it.
                        val i = Intent(Intent.ACTION_VIEW).apply {
                            this.data =
                                "https://play.google.com/store/apps/details?id=$app".toUri()
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            setPackage("com.android.vending")
                        }
                        context.startActivity(i, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val url = "https://play.google.com/store/apps/details?id=$app"
                            val i = Intent(Intent.ACTION_VIEW, url.toUri())
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            viewModel.context.startActivity(i)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                }
            }

            "5" ->{
                // Type 5 passes deeplinkIdentifier as the deeplink_identifier argument and
                // navigates through PaymentController's navigator rather than viewModel.
                PackagesScreen.instance.route.navigate(
                    { it["deeplink_identifier"] = deeplinkIdentifier; it },
                    { data.value.getNavigator.navigate(it) }
                )
            }

            "6" -> {
            }
        }
    }

    /**
     * Reads the injected NavHostState on each access; its context is used for the activity starts
     * in routeClick.
     */
    val viewModel: NavHostState
        get() = appModelLazy.value

    fun openWebUrl(url: String, title: String?) {
        // The URL is stored on AccountManager rather than in the route, so only the title travels
        // as a navigation argument.
        analyticsLazy.value.setWebUrl(url)
        InAppWebViewScreen.instance.route.navigate(
            { it["title"] = title; it },
            { viewModel.navigate(it) }
        )
    }

    /**
     * Tries three steps in order: launch the installed wallet app, then the market: link if some
     * app resolves it, then the Play Store web page, which is started without a check and has any
     * failure caught.
     */
    fun openWalletApp(context: Context) {
        val pm = context.packageManager
        val i = pm.getLaunchIntentForPackage("pk.ixrorix.com")
        try {
            if (i != null) {
                context.startActivity(i)
            } else {
                val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=pk.ixrorix.com".toUri())
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (marketIntent.resolveActivity(pm) != null) {
                    context.startActivity(marketIntent)
                } else {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=pk.ixrorix.com".toUri()
                    )
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(webIntent)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareToWhatsApp(context: Context, number: String?) {

        var installApp = true
        try {
            // getPackageInfo throws when the package is absent, so installApp becomes false only
            // after a successful lookup.
            context.packageManager.getPackageInfo(
                "com.whatsapp",
                PackageManager.GET_ACTIVITIES
            )
            installApp = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The business variant is checked only when the standard app was not found.
        if (installApp) {
            try {
                context.packageManager.getPackageInfo(
                    "com.whatsapp.w4b",
                    PackageManager.GET_ACTIVITIES
                )
                installApp = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!installApp) {
            // Opens a chat with the given number and the text "Hi, " prefilled; this start is not
            // wrapped in a try.
            val url = "https://api.whatsapp.com/send?phone=$number&text=Hi, "
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (url.toUri())
            context.startActivity(i, null)
        } else {
            // With neither app present, opens the store listing in the Play Store app, falling
            // back to an unpinned VIEW intent with NEW_TASK through viewModel's context.
            val i = Intent(Intent.ACTION_VIEW).apply {
                this.data =
                    "https://play.google.com/store/apps/details?id=com.whatsapp".toUri()
                setPackage("com.android.vending")
            }
            try {
                context.startActivity(i, null)
            } catch (e: Exception) {
                e.toString()
                try {
                    val url = "https://play.google.com/store/apps/details?id=com.whatsapp"
                    val i = Intent(Intent.ACTION_VIEW, url.toUri())
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    viewModel.context.startActivity(i)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Each dependency is resolved on its first .value access, not when the object is loaded.
     */
    private val data = lazyInject<PaymentController>()
    private val appModelLazy = lazyInject<NavHostState>()
    private val analyticsLazy = lazyInject<AccountManager>()
    private val chatServiceLazy = lazyInject<HomeViewModel>()
}
