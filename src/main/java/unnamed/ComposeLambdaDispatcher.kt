/*
 * Routes every call of a single two-argument function object to one of many small bodies, chosen
 * by the integer kind fixed at construction. Most bodies treat first as a Composer and second as
 * an Int change mask, cast captured to a screen state and either call a screen function or emit
 * AppText, sometimes inside a row. Kinds 12, 19, 27 and the else branch are plain callbacks
 * instead: navigation, a slider update, an email dialog result and opening links. The only state
 * is the captured object and the kind, both fixed at construction, so a kind paired with the wrong
 * captured type fails with ClassCastException on the first call rather than at construction.
 */
package unnamed

import account.AccountInfo
import banner.BannerState
import bannerui.BannerUi
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import checkout.CheckoutState
import common.CommonUi
import components.AppText
import contact.ContactInfo
import details.DetailsState
import details.DetailsUi
import dialog.DialogResult
import email.EmailCheckLambda
import email.EmailPromptHandler
import email.EmailRefreshLambda
import help.HelpState
import helpui.HelpUi
import history.HistoryState
import historyui.HistoryUi
import androidx.compose.ui.unit.sp
import java.util.Locale
import labels.Label
import app.error.SwitchLambda
import links.LinkOpener
import navbar.NavBar
import navbar.NavItem
import navbar.NavOptionsLambda
import notice.Notice
import offer.OfferState
import offerui.OfferUi
import orders.OrderDetailState
import orders.OrderListState
import ordersui.OrdersUi
import plans.PlansState
import plansui.PlansUi
import app.remote2.PreferenceStore
import pricing.PriceInfo
import product.Product
import productdata.ProductData
import profile.ProfileState
import profileui.ProfileUi
import com.google.maps.android.compose.MarkerState
import androidx.compose.material3.SheetState
import rewards.RewardsState
import rewardsui.RewardsUi
import routing.Router
import settings.SettingsHolder
import settingsui.SettingsUi
import ui.widgets.SliderState
import statusui.StatusUi
import theme.AppColors
import androidx.navigation.NavHostController
import user.LoadUserLambda
import user.UpdateUserLambda
import wallet.WalletState
import walletui.WalletUi
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter as a2_2
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.MutableLongState

/**
 * One Function2 stands in for many lambdas; the caller picks behaviour through kind and supplies
 * the matching captured object, and each invoke casts captured and its two arguments afresh.
 */
class ComposeLambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the navigation callback of kind 12; the NavBar argument is not stored, only the
     * controller becomes captured.
     */
    constructor(navBar: NavBar, navController: NavHostController) : this(navController, 12)
    /**
     * The leading Int is discarded and the remaining two arguments are reordered into the primary
     * constructor.
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Every branch returns Unit. Kinds 3, 20 and 24 (library lambdas) stand in ComposeLambdaDispatcherLibraryMembers.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Both values are read on every call but used only by the row branches 18, 22 and 28.
        val emptyModifier = p1.o_2.b
        val verticalAlignment = p1.c_2.l
        when (kind) {
            0 -> {
                val state = captured as DateRangePickerState
                val composer = first as Composer
                val changed = second as Int
                // The body runs only when composer.Q returns true, given bit 0 of changed and
                // whether its low two bits differ from 2: changed = 2 passes 0 and false, changed
                // = 3 passes 1 and true. When Q returns false, composer.T runs instead and no UI
                // call is made. Kinds 1, 7, 9, 16, 18, 22, 26 and 28 use the same gate.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val picker = DateRangePickerDefaults
                    // Start, end and display mode are read from the picker state on each pass; the
                    // start and end millis values are passed to the headline as they are,
                    // including null.
                    val selection = state.selectedStartDateMillis
                    val displayed = state.selectedEndDateMillis
                    val mode = state.displayMode
                    // remembered once per composition
                    var formatter = composer.N()
                    // On the first pass composer.N returns c1.m_2.a, so a new formatter is built
                    // and stored with k0; later passes get the stored instance back and skip
                    // building one.
                    if (formatter === c1.m_2.a) {
                        formatter = DatePickerDefaults.dateFormatter()
                        composer.k0(formatter)
                    }
                    // The stored value comes back untyped from the composer, so it is cast to
                    // DatePickerFormatter before it reaches the headline.
                    runtime.compose(composer) { picker.DateRangePickerHeadline(selection, displayed, mode, formatter as a2_2) }
                } else {
                    composer.T()
                }
                return Unit
            }
            1 -> {
                val label = captured as Label
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Label text in the typography field f read through composer.l(qc_2.a); this
                    // plain call with 0 and 1020 at the end is the pattern the styled calls below
                    // vary.
                    AppText(
                        label.text,
                        (composer.l(qc_2.a) as pc).f,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1020,
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            2 -> {
                val state = captured as BannerState
                val composer = first as Composer
                // Kinds 2, 4, 5, 8, 10, 11, 13, 14, 15, 17, 21, 23 and 25 ignore second and pass
                // captured and the composer straight to one screen function with c1.c_2.u(1),
                // without the Q gate used by the text kinds.
                BannerUi.Banner(state, composer, c1.c_2.u(1))
                return Unit
            }
            4 -> {
                val settings = captured as SettingsHolder
                val composer = first as Composer
                SettingsUi.Settings(settings, composer, c1.c_2.u(1))
                return Unit
            }
            5 -> {
                val state = captured as OfferState
                val composer = first as Composer
                OfferUi.Offer(state, composer, c1.c_2.u(1))
                return Unit
            }
            6 -> {
                val state = captured as DetailsState
                val composer = first as Composer
                // Unlike the other delegating kinds, Details receives c1.c_2.u(7) rather than
                // c1.c_2.u(1).
                DetailsUi.Details(state, composer, c1.c_2.u(7))
                return Unit
            }
            7 -> {
                val markerState = captured as MarkerState
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // maps-compose's Marker(state) (u7.g_2.h): R8 kept ten of its arguments and dropped the defaults
                    // mask; every argument after the state is the compiler's placeholder for a default.
                    runtime.compose(composer) { com.google.maps.android.compose.Marker(state = markerState) }
                } else {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val state = captured as ProfileState
                val composer = first as Composer
                ProfileUi.Profile(state, composer, c1.c_2.u(1))
                return Unit
            }
            9 -> {
                val notice = captured as Notice
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    AppText(
                        notice.message,
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).j,
                            0L,
                            13.sp,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1020,
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            10 -> {
                val state = captured as HelpState
                val composer = first as Composer
                HelpUi.Help(state, composer, c1.c_2.u(1))
                return Unit
            }
            11 -> {
                val state = captured as HistoryState
                val composer = first as Composer
                HistoryUi.History(state, composer, c1.c_2.u(1))
                return Unit
            }
            12 -> {
                val navController = captured as NavHostController
                val item = first as NavItem
                try {
                    // Navigates to item.route with a fresh NavOptionsLambda built on the same
                    // controller and 0. Any exception from navigate, such as one for a route the
                    // graph does not contain, is printed and swallowed, so the click handler still
                    // returns Unit.
                    navController.navigate(item.route, NavOptionsLambda(navController, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            13 -> {
                // Only the State wrapper is cast, not its content, and Status receives the State
                // itself rather than its current value.
                val state = captured as State<*>
                val composer = first as Composer
                StatusUi.Status(state, composer, c1.c_2.u(1))
                return Unit
            }
            14 -> {
                val state = captured as OrderListState
                val composer = first as Composer
                OrdersUi.OrderList(state, composer, c1.c_2.u(1))
                return Unit
            }
            15 -> {
                val state = captured as OrderDetailState
                val composer = first as Composer
                OrdersUi.OrderDetail(state, composer, c1.c_2.u(1))
                return Unit
            }
            16 -> {
                // A null AccountInfo is accepted here: a null info or a null title yields an empty
                // string, so the text is never null.
                val info = captured as AccountInfo?
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = info?.title ?: ""
                    val color = AppColors.textPrimary
                    // Besides the scaled size of 19 in the style, this call passes textPrimary as
                    // the fourth argument and 5 as the sixth, with 3072 and 980 in place of the 0
                    // and 1020 of the plain label call.
                    AppText(
                        title,
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).d,
                            0L,
                            CommonUi.scaledSp(19, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        color,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980,
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            17 -> {
                val state = captured as WalletState
                val composer = first as Composer
                WalletUi.Wallet(state, composer, c1.c_2.u(1))
                return Unit
            }
            18 -> {
                val price = captured as PriceInfo
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // inlined Row: currency label followed by the amount
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, verticalAlignment, composer, 48)
                    // Key hash, local map and modifier are read before composer.d0, because the
                    // c1.c_2.q setters below apply them after the node is opened.
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, emptyModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // composer.O chooses between creating the node with nodeFactory and calling
                    // composer.n0; the setters after this run on both paths.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    // The key hash is written only when composer.O is true or the value from
                    // composer.N differs from it, so an unchanged hash causes no write.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    val typography = qc_2.a
                    // Currency prefix at scaled size 8 and the amount at scaled size 12, both from
                    // typography field f; the prefix call passes 6 where the amount call passes 0.
                    AppText(
                        "Rs.",
                        m0_2.a(
                            (composer.l(typography) as pc).f,
                            0L,
                            CommonUi.scaledSp(8, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        6,
                        1020,
                    )
                    AppText(
                        price.amount,
                        m0_2.a(
                            (composer.l(typography) as pc).f,
                            0L,
                            CommonUi.scaledSp(12, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1020,
                    )
                    // Pairs with composer.d0 above; both AppText children must stay between these
                    // two calls to land inside the row.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            19 -> {
                val slider = captured as SliderState
                val value = first as Float
                // The Float value from first is written straight into the slider's position state;
                // second is ignored, and a non-Float first makes the cast throw.
                slider.position.setValue(value)
                return Unit
            }
            21 -> {
                val state = captured as PlansState
                val composer = first as Composer
                PlansUi.Plans(state, composer, c1.c_2.u(1))
                return Unit
            }
            22 -> {
                val contact = captured as ContactInfo
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // inlined Row: title and subtitle side by side
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, emptyModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    val title = contact.title
                    // A null title or subtitle becomes an empty string. Both texts use
                    // textSecondary: the title in field f at scaled size 14, the subtitle in field
                    // k without scaling.
                    val text = title ?: ""
                    val typography = qc_2.a
                    val style = m0_2.a(
                        (composer.l(typography) as pc).f,
                        0L,
                        CommonUi.scaledSp(14, composer),
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        16777213
                    )
                    val color = AppColors.textSecondary
                    AppText(text, style, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    val subtitle = contact.subtitle
                    AppText(
                        subtitle ?: "",
                        (composer.l(typography) as pc).k,
                        null,
                        color,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012,
                    )
                    // Closes the row opened by composer.d0; title and subtitle must both be
                    // emitted before this call.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            23 -> {
                val state = captured as CheckoutState
                val composer = first as Composer
                CommonUi.Checkout(state, composer, c1.c_2.u(1))
                return Unit
            }
            25 -> {
                val state = captured as RewardsState
                val composer = first as Composer
                RewardsUi.Rewards(state, composer, c1.c_2.u(1))
                return Unit
            }
            26 -> {
                val timerState = captured as MutableLongState
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val millis = timerState.longValue
                    // Each unit is an integer division reduced modulo the next larger unit:
                    // 90061000 ms gives 1 second, 1 minute, 1 hour and 1 day.
                    val seconds = millis / 1000 % 60
                    val minutes = millis / 60000 % 60
                    val hours = millis / 3600000 % 24
                    val days = millis / 86400000
                    // with days left only days, hours and minutes are shown
                    val text = if (days > 1L) {
                        // Locale.ENGLISH keeps the digits and padding the same whatever locale the
                        // device uses.
                        String.format(Locale.ENGLISH, "%d days: %02d hrs: %02d mins", days, hours, minutes, seconds)
                    } else if (days == 1L) {
                        String.format(Locale.ENGLISH, "%d day: %02d hrs: %02d mins", days, hours, minutes, seconds)
                    } else {
                        String.format(Locale.ENGLISH, "%02d hrs: %02d mins : %02d sec", hours, minutes, seconds)
                    }
                    val style = (composer.l(qc_2.a) as pc).f
                    val color = AppColors.textAccent
                    // The modifier argument is p1.o_2.b, the same field held by emptyModifier,
                    // with colour textAccent, 5 in the sixth slot and 3456 and 976 at the end.
                    AppText(text, style, p1.o_2.b, color, null, 5, 0L, 0, 0, 0, composer, 3456, 976)
                } else {
                    composer.T()
                }
                return Unit
            }
            27 -> {
                val handler = captured as EmailPromptHandler
                // first carries the user's accept or decline as a Boolean, and second a nullable
                // DialogResult.
                val accepted = first as Boolean
                val result = second as DialogResult?
                if (result == null || result.value == null) {
                    Unit
                }
                // Declining does nothing. Accepting fetches handler.userViewModel twice and passes
                // LoadUserLambda and UpdateUserLambda to yp.c_2.C, the second with
                // SwitchLambda(handler, 27) as an argument. It then passes EmailCheckLambda and
                // EmailRefreshLambda to eo.i0_2.p with eo.f0_2.a(lo.d_2.B) and 3, and finally
                // stores the string true under showEmailPopup. That store unwraps handler.settings
                // and its preferences as Lazy values, and these casts throw if either field holds
                // another type.
                if (accepted) {
                    val userViewModel = handler.userViewModel()
                    yp.c_2.C(null, LoadUserLambda(userViewModel, null))
                    val otherViewModel = handler.userViewModel()
                    val onLoaded = SwitchLambda(handler, 27)
                    yp.c_2.C(null, UpdateUserLambda(otherViewModel, onLoaded, null))
                    // Fetched from ha.b_2.x with the SheetState class as its key and handed only
                    // to EmailCheckLambda.
                    val repository = ha.b_2.x(SheetState::class.java)
                    val dispatcher = lo.d_2.B
                    eo.i0_2.p(eo.f0_2.a(dispatcher), null, EmailCheckLambda(handler, repository, null), 3)
                    eo.i0_2.p(eo.f0_2.a(dispatcher), null, EmailRefreshLambda(handler, null), 3)
                    ((((handler.settings as Lazy<*>).value as SettingsHolder).preferences as Lazy<*>).value as PreferenceStore)
                        .put("showEmailPopup", "true")
                }
                return Unit
            }
            28 -> {
                val product = captured as Product
                val composer = first as Composer
                val changed = second as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // inlined Row: currency label followed by the price
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, emptyModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompositeKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compositeKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    val typography = qc_2.a
                    // The prefix uses typography field l with textPrimary and keeps a trailing
                    // space, unlike the Rs. label of kind 18.
                    val labelStyle = (composer.l(typography) as pc).l
                    val color = AppColors.textPrimary
                    AppText("Rs. ", labelStyle, null, color, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                    // The cast to ProductData throws ClassCastException for any other Product
                    // implementation; a null price is shown as an empty string at scaled size 14.
                    val price = (product as ProductData).price
                    AppText(
                        price ?: "",
                        m0_2.a(
                            (composer.l(typography) as pc).f,
                            0L,
                            CommonUi.scaledSp(14, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        color,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                    // Closes the row; the prefix and the price must both be emitted before this
                    // call.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            else -> {
                // Reached by every kind without its own branch; first is the page identifier and
                // second the title handed to the opener.
                val linkOpener = captured as LinkOpener
                val identifier = first as String
                val title = second as String
                // Matching is exact and case-sensitive. Four identifiers open a page by its key
                // with the given title, provisionsettings ignores the title and routes through
                // Router.navigate with 14, and any other identifier does nothing.
                when (identifier) {
                    "privacypolicy" -> linkOpener.open(title, "privacy_policy")
                    "termsandconditions" -> linkOpener.open(title, "terms_and_conditions")
                    "aboutus" -> linkOpener.open(title, "about_us")
                    "provisionsettings" -> Router.navigate(14, null, "provision_settings", null, null)
                    "licenses" -> linkOpener.open(title, "licenses_android")
                }
                return Unit
            }
        }
    }
}
