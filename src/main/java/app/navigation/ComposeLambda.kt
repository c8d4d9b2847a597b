/*
 * Packs one of several composable bodies into a single Function2 object: kind picks the body,
 * while holder, payload and flag carry its inputs, and their types differ per kind. Each
 * constructor fixes which argument lands in which field. Some constructors hard-code the kind (3,
 * 6, 8, 11, 17) and others take it from the caller. invoke casts its first argument to Composer
 * and the fields to the types its branch expects, then calls one view function. Most branches
 * ignore changedArg and pass a fixed value from c1.c_2.u; only kinds 3 and 8 read it and build
 * their content inline.
 */
package app.navigation

import banners.BannerModel
import cards.CardViews
import clicks.ActionInvoker
import common.Dimens
import common.LayoutViews
import content.ContentState
import details.DetailModel
import detailviews.DetailViews
import entries.EntryModel
import entryviews.EntryViews
import filters.FilterModel
import filterviews.FilterViews
import groupviews.GroupViews
import handlers.SectionHandler
import images.ImageViews
import items.ItemCollectionModel
import items.ItemGroupModel
import items.ItemModel
import itemviews.ItemViews
import labels.LabelModel
import layouts.LayoutModel
import prompts.PromptViews
import rows.RowAction
import rows.RowItem
import rowviews.RowViews
import screens.ScreenModel
import screenviews.ScreenViews
import tabs.TabModel
import tabviews.TabViews
import textviews.TextViews
import theme.Palette
import widgets.BannerWidgets
import widgets.CollectionWidgets
import work.space.superapp.presentation.activities.UserActivity
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Composable content lambda shared by several call sites; kind selects which content is emitted.
class ComposeLambda : Function2<Any, Any, Unit> {
    /**
     * Selects the branch in invoke; values 0 to 16 have their own branch, and any other value,
     * including the 17 set by the ScreenModel constructor, falls to the else branch.
     */
    @JvmField val kind: Int
    /**
     * Second input of the chosen branch, cast to a different type per kind, e.g. LabelModel for
     * kind 8 and ScreenModel in the else branch.
     */
    @JvmField val payload: Any?
    @JvmField val flag: Boolean
    /**
     * First input of the chosen branch; for kind 3 it is the text shown when flag is true, and for
     * kind 12 it is a Modifier.
     */
    @JvmField val holder: Any?

    constructor(
        screen: ScreenModel,
        flag: Boolean,
        state: ContentState,
        @Suppress("UNUSED_PARAMETER") unused: Int
    ) {
        // 17 has no branch of its own, so invoke routes it to the else branch, which expects
        // payload to be a ScreenModel and holder a ContentState.
        this.kind = 17
        this.payload = screen
        this.flag = flag
        this.holder = state
    }

    /**
     * Generic overload: the caller supplies kind and must pair holder and payload with the types
     * that kind's branch casts to, or invoke throws ClassCastException.
     */
    constructor(
        holder: Any?,
        payload: Any?,
        flag: Boolean,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int
    ) {
        this.kind = kind
        this.holder = holder
        this.payload = payload
        this.flag = flag
    }

    /**
     * Sets the same fields as the previous overload, with flag and payload swapped in the
     * parameter list, so the two are told apart by argument order.
     */
    constructor(
        holder: Any?,
        flag: Boolean,
        payload: Any?,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int
    ) {
        this.kind = kind
        this.holder = holder
        this.flag = flag
        this.payload = payload
    }

    /**
     * Kind 3 shows text when flag is true and alternateText otherwise.
     */
    constructor(text: String, alternateText: String, flag: Boolean) {
        this.kind = 3
        this.flag = flag
        this.holder = text
        this.payload = alternateText
    }

    /**
     * Kind 8 shows the label's title with an up or down arrow chosen by flag; onClick is wrapped
     * in an ActionInvoker and passed to androidx.compose.foundation.d_2.b.
     */
    constructor(onClick: Function0<*>, label: LabelModel, flag: Boolean) {
        this.kind = 8
        this.holder = onClick
        this.payload = label
        this.flag = flag
    }

    /**
     * Kind 6: the entry goes to payload and the state to holder, as the state does in kinds 0 and
     * 1.
     */
    constructor(
        entry: EntryModel,
        state: ContentState,
        flag: Boolean,
        @Suppress("UNUSED_PARAMETER") unused: Int
    ) {
        this.kind = 6
        this.payload = entry
        this.holder = state
        this.flag = flag
    }

    /**
     * Fits kinds whose payload is a Function1, such as 0, 4, 9, 10, 14 and 15; holder's type still
     * depends on the chosen kind.
     */
    constructor(
        flag: Boolean,
        function: Function1<*, *>,
        holder: Any?,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.payload = function
        this.holder = holder
    }

    /**
     * Kind 11 stores the filter in holder and the callback in payload, matching the casts in that
     * branch.
     */
    constructor(
        flag: Boolean,
        filter: FilterModel,
        function: Function1<*, *>,
        @Suppress("UNUSED_PARAMETER") unused: Int
    ) {
        this.kind = 11
        this.flag = flag
        this.holder = filter
        this.payload = function
    }

    /**
     * composerArg must be a Composer in every branch; changedArg is cast to Int only in kinds 3
     * and 8.
     */
    override fun invoke(composerArg: Any, changedArg: Any) {
        when (kind) {
            0 -> {
                val state = holder as ContentState
                val function = payload as Function1<*, *>
                val composer = composerArg as Composer
                // changedArg is ignored here and a fixed value from c1.c_2.u is passed instead;
                // most branches below follow the same pattern.
                val changed = c1.c_2.u(1)
                SectionViews.SelectableSection(state, flag, function, composer, changed)
            }
            1 -> {
                val state = holder as ContentState
                val handler = payload as SectionHandler
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                CardViews.HandlerSection(state, flag, handler, composer, changed)
            }
            2 -> {
                val row = holder as RowItem
                val function = payload as Function0<*>
                val composer = composerArg as Composer
                // Arguments go in a different order from the other branches: the changed value
                // comes first and the row last.
                RowViews.ItemRow(c1.c_2.u(1), composer, function, row, flag)
            }
            3 -> {
                val text = holder as String
                val alternateText = payload as String
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                // The second argument is false only when the low two bits of changedArg equal 2.
                // For example, 2 gives (0, false), 3 gives (1, true) and 6 gives (0, false).
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    val shown = if (flag) text else alternateText
                    val style = (composer.l(z0.qc_2.a) as z0.pc).l
                    val color = Color.f
                    // The text gets Dimens.scaled(2) as the second of the four padding values and
                    // zero for the other three.
                    val topPadding = Dimens.scaled(2, composer)
                    TextViews.StyledText(
                        shown, style,
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        color, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                } else {
                    // Reached when the check on changedArg returns false; no text is built in this
                    // call.
                    composer.T()
                }
            }
            4 -> {
                val function = payload as Function1<*, *>
                val item = holder as ItemModel
                val composer = composerArg as Composer
                // Kinds 4, 10 and 16 pass u(49) and kind 6 passes u(385) rather than u(1).
                val changed = c1.c_2.u(49)
                ItemViews.ItemSection(flag, function, item, composer, changed)
            }
            5 -> {
                val detail = holder as DetailModel
                val function = payload as Function0<*>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                DetailViews.DetailSection(detail, flag, function, composer, changed)
            }
            6 -> {
                val entry = payload as EntryModel
                val state = holder as ContentState
                val composer = composerArg as Composer
                val changed = c1.c_2.u(385)
                EntryViews.EntrySection(entry, state, flag, composer, changed)
            }
            7 -> {
                val banner = holder as BannerModel
                val function = payload as Function0<*>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                BannerWidgets.BannerSection(banner, flag, function, composer, changed)
            }
            8 -> {
                val function = holder as Function0<*>
                val label = payload as LabelModel
                val composer = composerArg as Composer
                val intValue = changedArg as Int
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    val base = p1.o_2.b
                    // The same full-width modifier is built again from base for the title text
                    // below.
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val functionChanged = composer.h(function)
                    var onClick: Any? = composer.N()
                    // A new ActionInvoker is built only when functionChanged is true or
                    // composer.N() returned c1.m_2.a; otherwise the value from N() is reused as
                    // onClick.
                    if (functionChanged || onClick == c1.m_2.a) {
                        onClick = ActionInvoker(function, 15)
                        composer.k0(onClick)
                    }
                    // onClick is cast to Function0, so any value read back from composer.N() here
                    // must be a Function0.
                    val clickable = androidx.compose.foundation.d_2.b(fullWidth, null, onClick as Function0<*>, 7)
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, clickable)
                    val factory = o2.k_2.b
                    composer.d0()
                    // composer.O picks between m(factory) and n0(). It also forces the key-hash
                    // step below, whatever N() returns.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    // Measure policy, local map and materialized modifier are each passed to
                    // c1.c_2.q with their own o2.k_2 key; the key-hash step sits between the
                    // second and third.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // The title text gets 0.6f through rowScope.a and the arrow image gets 0.07f.
                    val title = label.title
                    val color = Palette.labelColor
                    val style = (composer.l(z0.qc_2.a) as z0.pc).f
                    val textModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val rowScope = i0.n1_2.a
                    TextViews.StyledText(
                        title, style, rowScope.a(0.6f, textModifier, true), color,
                        null, 5, 0L, 0, 0, 0, composer, 3072, 976
                    )
                    // flag true selects drop_up_black_help and false selects drop_down_black_help.
                    ImageViews.Image(
                        ImageViews.painterResource(
                            if (flag) com.telmetec.R.drawable.drop_up_black_help
                            else com.telmetec.R.drawable.drop_down_black_help,
                            composer, 0
                        ),
                        "",
                        with(rowScope) {
                            // Arrow size comes from Dimens.scaled(11) through c_2.r and
                            // Dimens.scaled(6) through c_2.f, and the arrow is aligned with
                            // p1.c_2.k.
                            androidx.compose.foundation.layout.c_2.f(
                                rowScope.a(
                                    0.07f,
                                    androidx.compose.foundation.layout.c_2.r(base, Dimens.scaled(11, composer)),
                                    true
                                ),
                                Dimens.scaled(6, composer)
                            ).align(p1.c_2.k)
                        },
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // Runs only after the title and arrow have been built inside this row.
                    composer.q(true)
                } else {
                    // No row is built when the check on changedArg fails.
                    composer.T()
                }
            }
            9 -> {
                val group = holder as ItemGroupModel
                val function = payload as Function1<*, *>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                GroupViews.GroupSection(group, function, flag, composer, changed)
            }
            10 -> {
                val function = payload as Function1<*, *>
                val collection = holder as ItemCollectionModel
                val composer = composerArg as Composer
                val changed = c1.c_2.u(49)
                CollectionWidgets.CollectionSection(flag, function, collection, composer, changed)
            }
            11 -> {
                val filter = holder as FilterModel
                val function = payload as Function1<*, *>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                FilterViews.FilterSection(flag, filter, function, composer, changed)
            }
            12 -> {
                // holder must already be a Modifier for this branch, not an arbitrary modifier-like
                // object.
                val modifier = holder as Modifier
                val layout = payload as LayoutModel
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                LayoutViews.LayoutSection(modifier, flag, layout, composer, changed)
            }
            13 -> {
                val function = holder as Function0<*>
                val action = payload as RowAction
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                // Kind 13 takes the callback from holder, unlike kinds 2, 5 and 7, where the
                // Function0 sits in payload.
                ImageViews.ActionRow(function, action, flag, composer, changed)
            }
            14 -> {
                val tab = holder as TabModel
                val function = payload as Function1<*, *>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                TabViews.TabSection(tab, flag, function, composer, changed)
            }
            15 -> {
                val function = holder as Function0<*>
                val function1 = payload as Function1<*, *>
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                PromptViews.PromptSection(function, function1, flag, composer, changed)
            }
            16 -> {
                // Kind 16 calls into the UserActivity held in holder, passing flag and the k1.b_2
                // content.
                val activity = holder as UserActivity
                val content = payload as k1.b_2
                val composer = composerArg as Composer
                val changed = c1.c_2.u(49)
                activity.UserContent(flag, content, composer, changed)
            }
            else -> {
                // Reached by kind 17 and by any value outside 0 to 16; holder and payload must
                // follow the ScreenModel constructor's layout, or the casts throw.
                val screen = payload as ScreenModel
                val state = holder as ContentState
                val composer = composerArg as Composer
                val changed = c1.c_2.u(1)
                ScreenViews.ScreenSection(screen, flag, state, composer, changed)
            }
        }
    }
}
