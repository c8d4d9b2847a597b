/*
 * Packs many small screen callbacks and composable bodies into one Function2 type: each instance
 * holds two captured values and an integer selector, and invoke casts those values and its own two
 * arguments to whatever the selected branch expects. Most branches are composable bodies that take
 * the Composer as left and an integer change mask as right, and either forward to a screen
 * function or open a row or column node and emit buttons, tabs or text into it. Callbacks handed
 * to buttons are rebuilt only when composer.j returns true for the captured instance or composer.N
 * returns the c1.m_2.a sentinel, and the new value is then passed to composer.k0. Branches 0 and 6
 * are plain event callbacks that take no Composer. A value of the wrong type in first, second,
 * left or right fails with ClassCastException at the first cast that reads it.
 */
package app.offers.ui

import accessibility.SemanticsAction
import app.contactinfo.ContactInfoViewModel
import account.UpdateContactDetailsViewModel
import actions.ActionButtonKt
import android.content.Context
import layout.LayoutWeightElement
import cards.InfoCardData
import common.ClickAction
import unnamed.NodeHelpers
import confirmation.ConfirmationState
import contactdetailsui.ContinueAction
import design.DesignComponents
import details.DetailSection
import details.DetailsState
import detailsui.DetailsScreenKt
import dialogs.DialogsKt
import dimens.Dimens
import filters.FilterState
import filtersui.FilterScreenKt
import forms.FormFieldsKt
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Ref
import app.ui.actions.ScreenSlotLambda
import app.forms.TextComposables
import components.AppButton
import app.language.LocalizedLabels
import launch.ContextAction
import linkscreen.TitledScreenKt
import listitemdata.ListItemData
import listitems.ListItem
import navigation.ScreenNavigator
import noop.EmptyAction
import numbers.NumbersState
import offerdata.OfferGroupData
import offers.Offer
import offers.OfferGroup
import onboarding.OnboardingAction
import onboarding.OnboardingViewModel
import paymentdata.PaymentSummaryData
import payments.PaymentOptions
import paymentui.PaymentScreenKt
import records.Record
import recordui.RecordKt
import scrolling.ScrollContentKt
import sectionui.SectionKt
import selection.SelectionViewModel
import selectionui.SelectionScreenKt
import selectnumber.SelectNumberAction
import selectnumber.SelectNumberScreenKt
import subscriptions.SubscriptionsViewModel
import summary.SummaryData
import summaryui.SummaryScreenKt
import tabs.Tabs
import theme.AppColors
import toggles.ToggleKt
import app.compose2.TopBar
import ixrorix.CreateIxrorixViewModel
import upaisaui.CreateIxrorixAction
import widgets.Widgets
import spacers.Spacers
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListState

/** Composable and callback bodies shared by several screens, selected by [arity]. */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
  val arity: Int,
  val first: Any?,
  val second: Any?,
) : Function2<Any?, Any?, Any?> {

  /** The third argument is not used. */
  constructor(first: Any?, second: Any?, unused: Int, arity: Int) : this(arity, first, second)

  /**
   * Dispatches on arity: first and second are the captured values and left and right are the call
   * arguments; any arity outside 0 to 28, negative values included, falls through to the else
   * branch. Whatever a branch computes is dropped and Unit is returned.
   */
  override fun invoke(left: Any?, right: Any?): Any? {
    when (arity) {
      0 -> {
        // group may be null, and then nothing happens; a non-null group must also be an
        // OfferGroupData or the cast on the following lines throws.
        val group = first as OfferGroup?
        val onOfferSelected = second as Function2<Any?, Any?, Any?>
        left as Offer
        val vasOffers = right as List<*>
        if (group != null) {
          val items = (group as OfferGroupData).items
          // Only the first item is forwarded, paired with the list passed as right: items [A, B]
          // call onOfferSelected(A, vasOffers), while a null list, an empty list or a null first
          // item call nothing.
          if (items != null && !items.isEmpty()) {
            val firstOffer = items[0] as Offer?
            if (firstOffer != null) {
              onOfferSelected.invoke(firstOffer, vasOffers)
            }
          }
        }
      }
      1 -> {
        val navigator = first as ScreenNavigator
        val title = second as String
        val composer = left as Composer
        // right is not read here; the screen receives only the navigator and title captured at
        // construction.
        TitledScreenKt.TitledScreen(navigator, title, composer, c1.c_2.u(1))
      }
      2 -> {
        val viewModel = first as OnboardingViewModel
        val composer = left as Composer
        val changed = right as Int
        // The second argument is false only when the low two bits of changed equal 2, so changed =
        // 2 gives false while 0, 1 or 3 give true; when Q returns false the body is skipped and
        // composer.T() runs instead.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          // Start, end and bottom are all 17 scaled units; the top passed below is 0.
          val start = Dimens.scaledDp(17, composer)
          val end = Dimens.scaledDp(17, composer)
          val bottom = Dimens.scaledDp(17, composer)
          val modifier = p1.o_2.b
          val padded = androidx.compose.foundation.layout.b_2.o(modifier, start, 0.0f, end, bottom, 2)
          val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
          val keyHash = composer.P
          val locals = composer.n()
          val materialized = p1.a_2.c(composer, padded)
          val constructor = o2.k_2.b
          // Every layout branch in this class repeats the same order from here on: d0, then
          // m(constructor) when composer.O is true or n0 otherwise, then the policy, the locals,
          // the key hash and the materialized modifier, with a closing composer.q(true) after the
          // children. Keep that order when editing.
          composer.d0()
          if (composer.O) {
            composer.m(constructor)
          } else {
            composer.n0()
          }
          c1.c_2.q(composer, columnPolicy, o2.k_2.f)
          c1.c_2.q(composer, locals, o2.k_2.e)
          val setKeyHash = o2.k_2.g
          // The key hash is only pushed when composer.O is true or the value from composer.N()
          // differs from the keyHash read above.
          if (composer.O || composer.N() != keyHash) {
            NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          c1.c_2.q(composer, materialized, o2.k_2.d)
          // The Lazy labels is forced only inside the opened node, and the same Lazy is also
          // handed to the button content through ScreenSlotLambda with selector 10.
          val labels = second as Lazy<*>
          val text = (labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_next")
          // Full width with a height of 38 scaled units.
          val buttonModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
            Dimens.scaledDp(38, composer),
          )
          val changedInstance = composer.j(viewModel)
          var onClick = composer.N()
          // OnboardingAction(viewModel, 1) is built only when composer.j(viewModel) is true or N()
          // returned the sentinel, and it is then passed to composer.k0; otherwise the value from
          // N() is reused.
          if (changedInstance || onClick == c1.m_2.a) {
            onClick = OnboardingAction(viewModel, 1)
            composer.k0(onClick)
          }
          // Only the modifier, text, click handler and content slot are set here; the remaining
          // arguments are zeros, nulls and false.
          AppButton(
            buttonModifier, text, onClick as Function0<Unit>, null, null, 0.0f, 0.0f, false, null, null,
            0L, 0L, 0L, 0L, 0L, k1.h_2.d(210580999, ScreenSlotLambda(labels, 10), composer), composer,
            0, 196608, 32760,
          )
          // Closes the node opened by composer.d0 above; the skipped path does not reach it.
          composer.q(true)
        } else {
          composer.T()
        }
      }
      3 -> {
        // Same change-mask check and node setup as branch 2, but the node gets a row policy and
        // holds only the TabStrip; tabs may be any List here.
        val selectedIndex = first as MutableIntState
        val tabs = second as List<*>
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          val fullWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
          val top = Dimens.scaledDp(10, composer)
          // Sides are 17 scaled units, top 10, bottom 0.
          val padded = androidx.compose.foundation.layout.b_2.o(
            fullWidth, Dimens.scaledDp(17, composer), top, Dimens.scaledDp(17, composer), 0.0f, 8,
          )
          val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
          val keyHash = composer.P
          val locals = composer.n()
          val materialized = p1.a_2.c(composer, padded)
          val constructor = o2.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(constructor)
          } else {
            composer.n0()
          }
          c1.c_2.q(composer, rowPolicy, o2.k_2.f)
          c1.c_2.q(composer, locals, o2.k_2.e)
          val setKeyHash = o2.k_2.g
          if (composer.O || composer.N() != keyHash) {
            NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          c1.c_2.q(composer, materialized, o2.k_2.d)
          Tabs.TabStrip(selectedIndex, tabs, null, composer, 0, 4)
          composer.q(true)
        } else {
          composer.T()
        }
      }
      4 -> {
        val viewModel = first as SubscriptionsViewModel
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          // The Lazy in second is forced each time the body runs and the toolbar title is read
          // from it.
          val title = ((second as Lazy<*>).value as LocalizedLabels).getLabel("SUBSCRIPTIONS_SCREEN_lbl_toolbar")
          val changedInstance = composer.j(viewModel)
          var onBack = composer.N()
          // ClickAction(viewModel, 25) follows the same rebuild rule as the onboarding action: a
          // changed viewModel or the sentinel.
          if (changedInstance || onBack == c1.m_2.a) {
            onBack = ClickAction(viewModel, 25)
            composer.k0(onBack)
          }
          // No layout node is opened in this branch, so there is no closing composer.q call.
          TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onBack as Function0<Unit>, composer, 0, 126)
        } else {
          composer.T()
        }
      }
      5 -> {
        val summary = first as SummaryData
        val navigator = second as ScreenNavigator
        val composer = left as Composer
        // right is ignored.
        SummaryScreenKt.SummaryScreen(summary, navigator, composer, c1.c_2.u(1))
      }
      6 -> {
        val viewModel = first as SelectionViewModel
        val selectedIndex = second as MutableIntState
        val index = left as Int
        val type = right as String
        // Event callback: left is the tab index and right its type string; the index goes to
        // selectedIndex.k before viewModel.selectType receives the type.
        selectedIndex.k(index)
        viewModel.selectType(type)
      }
      // login_link's bottom bar: moved whole into LoginLinkBar.kt.
      7 -> LoginLinkBar(first, second).invoke(left, right)
      8 -> {
        val state = first as NumbersState
        val onSelect = second as Function1<Any?, Unit>
        val composer = left as Composer
        // right is ignored, as in every forwarding branch that only needs the Composer.
        SelectNumberScreenKt.NumberOptions(state, onSelect, composer, c1.c_2.u(1))
      }
      9 -> {
        val modifier = first as Modifier
        val onClick = second as Function0<Unit>
        val composer = left as Composer
        ActionButtonKt.ActionButton(modifier, onClick, composer, c1.c_2.u(1))
      }
      10 -> {
        val listState = first as LazyListState
        val otherListState = second as LazyListState
        val composer = left as Composer
        ScrollContentKt.ScrollContent(listState, otherListState, composer, c1.c_2.u(1))
      }
      11 -> {
        val selectedIndex = first as MutableIntState
        // tabs must be an ArrayList here, not just any List, or the cast throws.
        val tabs = second as ArrayList<*>
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          val fullWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
          val start = Dimens.scaledDp(15, composer)
          val end = Dimens.scaledDp(15, composer)
          // Unlike branch 3, the sides are 15 scaled units; top is still 10.
          val padded = androidx.compose.foundation.layout.b_2.o(
            fullWidth, start, Dimens.scaledDp(10, composer), end, 0.0f, 8,
          )
          val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
          val keyHash = composer.P
          val locals = composer.n()
          val materialized = p1.a_2.c(composer, padded)
          val constructor = o2.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(constructor)
          } else {
            composer.n0()
          }
          c1.c_2.q(composer, rowPolicy, o2.k_2.f)
          c1.c_2.q(composer, locals, o2.k_2.e)
          val setKeyHash = o2.k_2.g
          if (composer.O || composer.N() != keyHash) {
            NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          c1.c_2.q(composer, materialized, o2.k_2.d)
          // TabStrip gets 6 as its fourth argument, where branch 3 passes 0.
          Tabs.TabStrip(selectedIndex, tabs, null, composer, 6, 4)
          composer.q(true)
        } else {
          composer.T()
        }
      }
      12 -> {
        val item = first as ListItem
        val selected = second as Ref.BooleanRef
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          // A null title is shown as an empty string.
          val title = (item as ListItemData).title
          // selected.element is read each time the body runs: true picks AppColors.selectedText,
          // false AppColors.defaultText.
          TextComposables.StyledText(
            title ?: "",
            z2.m0_2.a(
              (composer.l(z0.qc_2.a) as z0.pc).e, 0L, Dimens.scaledSp(15, composer),
              null, null, 0L, 0, 0L, null, 16777213,
            ),
            null,
            if (selected.element) AppColors.selectedText else AppColors.defaultText,
            null, 5, 0L, 0, 0, 0, composer, 0, 980,
          )
        } else {
          composer.T()
        }
      }
      13 -> {
        val state = first as MutableState<Any?>
        val onChange = second as Function1<Any?, Unit>
        val composer = left as Composer
        // Passes c1.c_2.u(55) where most forwarding branches pass u(1).
        DialogsKt.StateDialog(state, onChange, composer, c1.c_2.u(55))
      }
      14 -> {
        val onChange = first as Function1<Any?, Unit>
        val filterState = second as FilterState
        val composer = left as Composer
        FilterScreenKt.FilterScreen(onChange, filterState, composer, c1.c_2.u(1))
      }
      15 -> {
        val property = first as MutablePropertyReference0Impl
        val onClick = second as Function0<Unit>
        val composer = left as Composer
        ToggleKt.ToggleRow(property, onClick, composer, c1.c_2.u(1))
      }
      16 -> {
        val viewModel = first as CreateIxrorixViewModel
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          // Full width, with two 17-unit scaled values passed to b_2.l.
          val modifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f),
            Dimens.scaledDp(17, composer),
            Dimens.scaledDp(17, composer),
          )
          val changedInstance = composer.j(viewModel)
          var onClick = composer.N()
          if (changedInstance || onClick == c1.m_2.a) {
            // Rebuilt only when composer.j(viewModel) is true or N() returned the sentinel.
            onClick = CreateIxrorixAction(viewModel, 10)
            composer.k0(onClick)
          }
          // The text argument is the key string itself; the Lazy in second reaches only the
          // content slot, through app.payment.ui3.ScreenLambda with selector 11.
          AppButton(
            modifier, "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix", onClick as Function0<Unit>, null, null,
            0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
            k1.h_2.d(307318255, app.payment.ui3.ScreenLambda(second as Lazy<Any?>, 11), composer), composer, 48, 196608, 32760,
          )
        } else {
          composer.T()
        }
      }
      17 -> {
        val options = first as PaymentOptions
        val onSelect = second as Function1<Any?, Unit>
        val composer = left as Composer
        PaymentScreenKt.PaymentOptionsList(options, onSelect, composer, c1.c_2.u(1))
      }
      18 -> {
        val modifier = first as Modifier
        val summary = second as PaymentSummaryData
        val composer = left as Composer
        PaymentScreenKt.PaymentSummary(modifier, summary, composer, c1.c_2.u(1))
      }
      19 -> {
        val viewModel = first as SelectionViewModel
        val labels = second as LocalizedLabels
        val composer = left as Composer
        SelectionScreenKt.SelectionScreen(viewModel, labels, composer, c1.c_2.u(1))
      }
      20 -> {
        val labels = first as LocalizedLabels
        val state = second as MutableState<Any?>
        val composer = left as Composer
        // Passes c1.c_2.u(49) rather than u(1).
        FormFieldsKt.LabeledInput(labels, state, composer, c1.c_2.u(49))
      }
      21 -> {
        val state = first as DetailsState
        val onClick = second as Function0<Unit>
        val composer = left as Composer
        DetailsScreenKt.DetailsContent(state, onClick, composer, c1.c_2.u(1))
      }
      22 -> {
        val modifier = first as Modifier
        val state = second as DetailsState
        val composer = left as Composer
        DetailsScreenKt.DetailsHeader(modifier, state, composer, c1.c_2.u(1))
      }
      23 -> {
        val record = first as Record
        val state = second as NumbersState
        val composer = left as Composer
        RecordKt.RecordRow(record, state, composer, c1.c_2.u(1))
      }
      24 -> {
        val modifier = first as Modifier
        val section = second as DetailSection
        val composer = left as Composer
        SectionKt.SectionContent(modifier, section, composer, c1.c_2.u(1))
      }
      25 -> {
        // Builds an outer row holding an open button that is always emitted, followed by an inner
        // row with a second button that is emitted only while secondaryHidden reads false.
        val context = first as Context
        val secondaryHidden = second as kotlinx.coroutines.flow.StateFlow<*>
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          val modifier = p1.o_2.b
          val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
          val center = i0.h_2.e
          val centerVertically = p1.c_2.k
          // Both rows use this centered pair with flag 54.
          val rowPolicy = i0.k1_2.a(center, centerVertically, composer, 54)
          val keyHash = composer.P
          val locals = composer.n()
          val materialized = p1.a_2.c(composer, fullWidth)
          val constructor = o2.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(constructor)
          } else {
            composer.n0()
          }
          val setMeasurePolicy = o2.k_2.f
          c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
          val setLocals = o2.k_2.e
          c1.c_2.q(composer, locals, setLocals)
          val setKeyHash = o2.k_2.g
          if (composer.O || composer.N() != keyHash) {
            NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = o2.k_2.d
          c1.c_2.q(composer, materialized, setModifier)
          // SemanticsAction(25) is created only when N() returns the sentinel; unlike onOpen it is
          // not rebuilt when the context changes.
          var semanticsBlock = composer.N()
          val empty = c1.m_2.a
          if (semanticsBlock == empty) {
            semanticsBlock = SemanticsAction(25)
            composer.k0(semanticsBlock)
          }
          val semanticsModifier = w2.n_2.a(modifier, false, semanticsBlock as Function1<Any?, Unit>)
          val contextChanged = composer.j(context)
          var onOpen = composer.N()
          // ContextAction(context, 6) is rebuilt when composer.j(context) is true or N() returned
          // the sentinel.
          if (contextChanged || onOpen == empty) {
            onOpen = ContextAction(context, 6)
            composer.k0(onOpen)
          }
          z0.k8_2.h(
            onOpen as Function0<Unit>, semanticsModifier, false, null, null, null, null,
            DesignComponents.openButtonContent, composer, 805306368,
          )
          // The flow value is read through c1.c_2.e and must be a Boolean; true skips the inner
          // row and opens only an empty Z group with a different key.
          if (!(c1.c_2.e(secondaryHidden, composer).value as Boolean)) {
            // The shown and hidden paths use distinct group keys, and both reach the
            // composer.q(false) below.
            composer.Z(-1831818773)
            val innerFullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val innerRowPolicy = i0.k1_2.a(center, centerVertically, composer, 54)
            val innerKeyHash = composer.P
            val innerLocals = composer.n()
            val innerMaterialized = p1.a_2.c(composer, innerFullWidth)
            composer.d0()
            if (composer.O) {
              // The inner row reuses constructor, setMeasurePolicy, setLocals, setKeyHash and
              // setModifier from the outer row.
              composer.m(constructor)
            } else {
              composer.n0()
            }
            c1.c_2.q(composer, innerRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, innerLocals, setLocals)
            if (composer.O || composer.N() != innerKeyHash) {
              NodeHelpers.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, innerMaterialized, setModifier)
            var onSecondary = composer.N()
            // EmptyAction(28) depends on no captured value, so it is built only when N() returns
            // the sentinel.
            if (onSecondary == empty) {
              onSecondary = EmptyAction(28)
              composer.k0(onSecondary)
            }
            z0.k8_2.h(
              onSecondary as Function0<Unit>, modifier, false, null, null, null, null,
              DesignComponents.secondaryButtonContent, composer, 805306422,
            )
            // Closes the inner row before the Z group is closed.
            composer.q(true)
          } else {
            composer.Z(-1839390988)
          }
          // q(false) closes the Z group on either path, then q(true) closes the outer row: the
          // reverse of the order in which they were opened.
          composer.q(false)
          composer.q(true)
        } else {
          composer.T()
        }
      }
      26 -> {
        val firstFlow = first as kotlinx.coroutines.flow.StateFlow<String>
        val secondFlow = second as kotlinx.coroutines.flow.StateFlow<String>
        val composer = left as Composer
        // The Composer goes to runtime.compose, which runs ProgressOverlay with both flows; right
        // is not read.
        runtime.compose(composer) { app.forms.ProgressOverlay(firstFlow, secondFlow) }
      }
      27 -> {
        val modifier = first as Modifier
        val card = second as InfoCardData
        val composer = left as Composer
        Widgets.InfoCard(modifier, card, composer, c1.c_2.u(1))
      }
      28 -> {
        val viewModel = first as UpdateContactDetailsViewModel
        val composer = left as Composer
        val changed = right as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
          // The button appears only while viewModel.continueVisible reads true; false emits just
          // an empty Z group.
          if (c1.c_2.e(viewModel.continueVisible, composer).value as Boolean) {
            composer.Z(-1383679178)
            val fullWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
            // Bottom is 40 scaled units, sides 17, and the height set below is 38.
            val bottom = Dimens.scaledDp(40, composer)
            val modifier = androidx.compose.foundation.layout.c_2.f(
              androidx.compose.foundation.layout.b_2.o(
                fullWidth, Dimens.scaledDp(17, composer), 0.0f, Dimens.scaledDp(17, composer), bottom, 2,
              ),
              Dimens.scaledDp(38, composer),
            )
            val changedInstance = composer.j(viewModel)
            var onContinue = composer.N()
            // ContinueAction(viewModel, 16) is rebuilt only when composer.j(viewModel) is true or
            // N() returned the sentinel.
            if (changedInstance || onContinue == c1.m_2.a) {
              onContinue = ContinueAction(viewModel, 16)
              composer.k0(onContinue)
            }
            AppButton(
              modifier, "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue", onContinue as Function0<Unit>, null, null,
              0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
              k1.h_2.d(946763181, app.ui.content.ScreenContentLambda(second as Lazy<Any>, 15), composer), composer, 48, 196608, 32760,
            )
          } else {
            composer.Z(-1385576812)
          }
          // Closes the Z group opened on whichever path ran.
          composer.q(false)
        } else {
          composer.T()
        }
      }
      else -> {
        // Reached by every arity outside 0 to 28; first must then be a Function0 and second a
        // ConfirmationState.
        val onClick = first as Function0<Unit>
        val state = second as ConfirmationState
        val composer = left as Composer
        Dimens.ConfirmationContent(onClick, state, composer, c1.c_2.u(1))
      }
    }
    // Every branch ends here, so invoke never returns a branch's own result.
    return Unit
  }
}
