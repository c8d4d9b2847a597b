/*
 * Supplies the body of each composable navigation destination: one instance is made per
 * destination with an integer id, and when the navigation host invokes it with the animation
 * scope, back stack entry and composer, the id picks which screen to draw. Several branches first
 * read string arguments from the back stack entry, and those carrying objects decode them as JSON
 * with a Json codec obtained through ComposeScreens.inject. Branches whose screen needs decoded
 * data open a replace group with one key when the data is missing and another when it is present,
 * and close it on both paths. Any id not matched falls through to the complaints screen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import dto.login.verification.CnicVerificationResponse as QuestionAnswers
import appstate.AppUtils as AnalyticsAppUtils
import app.compose.screens.ScreenUtils
import app.dashboard4.DashboardScreens
import app.devicefilter.ShopScreen
import app.login.loginScreen
import app.screens2.ComposeScreens
import app.shop.shopScreen
import app.splash.SplashScreen
import app.helpsupport.SupportScreens
import app.ui.callbacks.LoginScreen
import app.util4.AppHelpers2
import kotlinx.serialization.json.Json
import app.json.decode
import dto.login.verification.CnicVerificationResponse
import helpscreens.connectionScreen
import app.config.shopConnectionScreen
import helpscreens.videoHelpSection
import kotlin.jvm.functions.Function4
import navigation.dto.OTPScreenTransferData
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen
import navigation.dto.OtpDataForDetailsScreenSerializer
import navigation.dto.VideoTutorialTransfer
import otp.CoroutineLauncher
import serialization.ext.nullable

/** Content of the composable navigation destinations, chosen by [screenId]. */
class NavComposableContent(@JvmField val screenId: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Only the back stack entry's arguments and the composer are used; scope and changed are not
     * read, so every screen here is called without change hints from this caller.
     */
    override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        when (screenId) {
            0 -> {
                runtime.compose(composer) { SplashScreen() }
            }
            1 -> {
                runtime.compose(composer) { LoginScreen() }
            }
            2 -> {
                runtime.compose(composer) { app.ui.login.LoginLinkScreen() }
            }
            3 -> {
                // A missing videoURL argument becomes an empty string, so the splash renderer
                // always receives a non-null url.
                val url = it.arguments?.getString("videoURL") ?: ""
                runtime.compose(composer) { AppHelpers2.RenderSplashScreen(url) }
            }
            4 -> {
                // Unlike ids 3 and 24, a missing title is passed on as null, with no default
                // applied.
                val title = it.arguments?.getString("title")

                val str = it.arguments?.getString("isShowSecondLabel")

                runtime.compose(composer) { app.rootgraph.VideoTutorialsScreen(
                    title
                ) }
            }
            5 -> {
                val str = it.arguments?.getString("tutorialsList")

                // inject returns a holder whose value is the codec; the argument is expected to
                // hold a VideoTutorialTransfer encoded with its generated serializer, and the
                // nullable serializer lets a JSON null decode to null.
                val jsonCodec = ComposeScreens.inject(Json::class.java)
                val videoTutorialDetail =
                    if (str != null) {
                        jsonCodec.value.decode(str, VideoTutorialTransfer.serializer().nullable)
                    } else {
                        null
                    }
                // If the argument is absent, decodes to null, or has a null videoTutorialDetail,
                // nothing is drawn for this destination.
                val tutorials = (videoTutorialDetail as VideoTutorialTransfer?)?.videoTutorialDetail
                // Separate replace groups for the "no tutorials" and "tutorials" branches
                if (tutorials == null) {
                    composer.startReplaceGroup(1998669334)
                } else {
                    composer.startReplaceGroup(1998669335)
                    // videoHelpSection is called directly with the composer and 0 as its flags,
                    // not through runtime.compose.
                    videoHelpSection(tutorials, composer, 0)
                }
                composer.endReplaceGroup()
            }
            6 -> {
                val otpScreenTransferDataForContactDetails = it.arguments?.getString("OTPScreenTransferDataForContactDetails")

                val jsonCodec = ComposeScreens.inject(Json::class.java)
                // The result is cast to the aliased OtpDataForDetailsScreen type; a missing
                // argument or a JSON null leaves this destination empty.
                val transferData =
                    if (otpScreenTransferDataForContactDetails != null) {
                        jsonCodec.value.decode(
                            otpScreenTransferDataForContactDetails,
                            OtpDataForDetailsScreenSerializer.nullable
                        )
                    } else {
                        null
                    } as OtpDataForDetailsScreen?

                if (transferData == null) {
                    composer.startReplaceGroup(56509004)
                } else {
                    composer.startReplaceGroup(56509005)
                    runtime.compose(composer) { app.logger.OptionsScreen(transferData) }
                }

                composer.endReplaceGroup()
            }
            7 -> {
                val otpScreenTransferDataForContactDetails = it.arguments?.getString("OTPScreenTransferDataForContactDetails")
                // This destination needs two arguments, the contact-details transfer data and the
                // question/answer payload, and both are decoded with the same codec.
                val optionsResponse = it.arguments?.getString("questionAnswer")

                val jsonCodec = ComposeScreens.inject(Json::class.java)
                val transferData =
                    if (otpScreenTransferDataForContactDetails != null) {
                        jsonCodec.value.decode(
                            otpScreenTransferDataForContactDetails,
                            OtpDataForDetailsScreenSerializer.nullable
                        )
                    } else {
                        null
                    }

                val optionsData =
                    if (optionsResponse != null) {
                        // The questionAnswer payload uses the CnicVerificationResponse serializer,
                        // which this file also imports under the alias QuestionAnswers.
                        jsonCodec.value.decode(optionsResponse, QuestionAnswers.serializer())
                    } else {
                        null
                    }

                // The outer group tracks whether details decoded and the inner one whether options
                // did; SubscriptionScreen is drawn only when both are non-null, so details present
                // with questionAnswer missing gives outer key -1885349230, inner key 1163938403
                // and an empty screen.
                val details = transferData as OtpDataForDetailsScreen?
                if (details == null) {
                    composer.startReplaceGroup(-1885349231)
                } else {
                    composer.startReplaceGroup(-1885349230)

                    val options = optionsData as CnicVerificationResponse?

                    if (options == null) {
                        composer.startReplaceGroup(1163938403)
                    } else {
                        composer.startReplaceGroup(1163938404)
                        runtime.compose(composer) { app.auth2.SubscriptionScreen(details, options) }
                    }

                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            8 -> {
                val str1 = it.arguments?.getString("OTPScreenTransferData")

                val jsonCodec = ComposeScreens.inject(Json::class.java)
                val transferData =
                    if (str1 != null) {
                        jsonCodec.value.decode(str1, OTPScreenTransferData.serializer().nullable)
                    } else {
                        null
                    }

                // The shared AnalyticsAppUtils.dialogState flag is reset to false every time this
                // branch composes, and the OTP screen is drawn even when transferData is null.
                AnalyticsAppUtils.dialogState.value = false
                runtime.compose(composer) { CoroutineLauncher.OtpScreen(
                    transferData as OTPScreenTransferData?
                ) }
            }
            9 -> {
                val str1 = it.arguments?.getString("OTPScreenTransferDataForContactDetails")

                val jsonCodec = ComposeScreens.inject(Json::class.java)
                val transferData =
                    if (str1 != null) {
                        jsonCodec.value.decode(str1, OtpDataForDetailsScreenSerializer.nullable)
                    } else {
                        null
                    } as OtpDataForDetailsScreen?

                if (transferData == null) {
                    composer.startReplaceGroup(1186030396)
                } else {
                    composer.startReplaceGroup(1186030397)
                    runtime.compose(composer) { app.auth2.NavigationScreen(transferData) }
                }

                composer.endReplaceGroup()
            }
            10 -> {
                // Ids 10, 11, 13, 14, 18 to 23 and 25 call screens that take flags and the
                // composer directly, each with flags 0, instead of going through runtime.compose.
                UiHelpers.ServiceScreen(0, composer)
            }
            11 -> {
                ScreenUtils.ShowTransactionList(0, composer)
            }
            12 -> {
                runtime.compose(composer) { loginScreen() }
            }
            13 -> {
                SupportScreens.SupportContent(0, composer)
            }
            14 -> {
                DashboardScreens.renderDashboardScreen(0, composer)
            }
            15 -> {
                runtime.compose(composer) { app.screens2.PaymentsScreen() }
            }
            16 -> {
                runtime.compose(composer) { shopScreen() }
            }
            17 -> {
                runtime.compose(composer) { app.help.showHelpSupportScreen() }
            }
            18 -> {
                be.DashboardMenuScreen(0, composer)
            }
            19 -> {
                app.dashboard3.DashboardScreens.showShopScreen(0, composer)
            }
            20 -> {
                ShopScreen(0, composer)
            }
            21 -> {
                app.config2.AppUtils.ShopScreen(0, composer)
            }
            22 -> {
                connectionScreen(0, composer)
            }
            23 -> {
                app.config.ComposeScreens.shopConnectionScreen(0, composer)
            }
            24 -> {
                // A missing title becomes an empty string before it reaches the result screen.
                val title = it.arguments?.getString("title") ?: ""

                runtime.compose(composer) { payment.webview.ResultScreen(
                    title
                ) }
            }
            25 -> {
                app.analytics4.ScreenUtils.renderScreen(0, composer)
            }
            26 -> {
                // Every "{}" in titleSend is replaced with "&", so "Terms {} Conditions" becomes
                // "Terms & Conditions"; a missing title or identifier becomes an empty string.
                val title = it.arguments?.getString("titleSend")
                    ?.replace("{}", "&") ?: ""
                val identifier = it.arguments?.getString("identifierSend") ?: ""

                runtime.compose(composer) { app.compose.screens.HtmlContentView(title, identifier) }
            }
            27 -> {
                runtime.compose(composer) { app.complaints2.ComplaintsInitScreen() }
            }
            28 -> {
                runtime.compose(composer) { app.complaints2.ComplaintsScaffold() }
            }
            else -> {
                // Ids above 28, and negative ids, land here.
                runtime.compose(composer) { app.complaints2.ComplaintsScreen() }
            }
        }
    }
}
