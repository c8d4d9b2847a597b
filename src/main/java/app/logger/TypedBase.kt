package app.logger

import accounts.BroadbandAccount
import accounts.MobileAccount
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.text.Layout
import android.widget.EdgeEffect
import layout.HorizontalAlignElement
import layout.LayoutWeightElement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import bills.BillViewModel
import bottombars.BottomBar
import brandcard.BrandCardContent
import brandcard.BrandCardRestart
import app.renretix.ButtonLabel
import common.CategoryChips
import common.ScreenTracker
import components.AppWidgets
import components.Dialogs
import components.InputPatterns
import connection.BackAction
import connection.ConnectionBottomBar
import connection.ConnectionContent
import connection.LoadEffect
import connectionrestart.ConnectionRestart
import contact.ContactFormViewModel
import contact.UpdateContactViewModel
import contactactions.ContinueAction
import contactinput.ContactInputChange
import contactrestart.ContactRestart
import contactscreen.UpdateContactRestart
import dialogrestart.DialogRestart
import dialogrows.DialogRow
import dimens.Dimens
import effects.ResetEffect
import fab.FabContent
import fab.FabRestart
import filterreset.ResetFilter
import inputfilters.DigitFilter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import layouthelpers.Gaps
import localization.Translations
import navigation.Navigator
import numberfilter.NumberFilter
import offercard.LayerBlock
import offercard.OfferContent
import offers.Offer
import sylero.SyleRoViewModel
import pinpukcontent.PanelContent
import pinpukrestart.SyleRoRestart
import plans.BrandViewModel
import restarts.ScreenRestart
import screenbars.ScreenTopBar
import screenblocks.OfferRestart
import screenblocks.TopBarBlock
import app.feature.help.ScreenContent
import sheets.ConfirmSheet
import shop.ShopViewModel
import shopdata.CategoryResponse
import shopfilter.ApplyFilter
import shopfilter.FilterUpdate
import shopfilter.PriceRange
import shopmodel.ConnectionDetails
import shopmodel.ShopFilter
import shopmodel.ShopScreenState
import shopresult.CategoryResult
import shopresult.ConnectionResult
import spacing.Spacers
import state.StateReaders
import theme.AppColors
import topbar.Operator
import app.topbar.TopBarItem
import topbaractions.TopBarClick
import topbarrestart.TopBarRestart
import topbars.FilterRestart
import topbars.TopBar
import vas.VasDetail
import vas.VasViewModel
import vascontent.VasContent
import vasdialog.DialogAction
import visibility.DismissSheet
import c1.*
import z0.*
import w1.*

abstract class TypedBase(@JvmField val type: Int) {
    companion object {

        @JvmStatic
        fun EdgeEffect.pullDistance(deltaDistance: Float, displacement: Float): Float {
            // On API 31 and above the delegated call's result is returned. Below that, the pull is
            // applied and deltaDistance is reported as fully consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.EdgeEffectCompat.onPullDistance(this, deltaDistance, displacement)
            }
            androidx.core.widget.EdgeEffectCompat.onPull(this, deltaDistance, displacement)
            return deltaDistance
        }

        // each key keeps at most five comma separated hashes
        @JvmStatic
        fun HashMap<*, *>.mergeTrackingValues() {
            val TRACKING = fa.x_2.e
            val dex = fa.x_2.a
            // Returns before touching TRACKING when bb.a_2.b reports fa.x_2 should be skipped. The
            // same check guards the write below.
            val skipTracking = bb.a_2.b(fa.x_2::class.java)
            if (skipTracking) return

            try {
                // The dex helper is initialised only while the flag on fa.x_2.c is unset, and this
                // is checked before any entry is hashed.
                if (!fa.x_2.c.get()) {
                    dex.b()
                }
                for (entry in entries) {
                    val key = entry.key as String
                    // trim with `it <= ' '` strips spaces and also control characters from both
                    // ends before hashing, so values differing only in such padding merge to the
                    // same hash.
                    val value = (entry.value as String).trim { it <= ' ' }
                    val unified = wa.u_2.A(dex.c(key, value))
                    if (TRACKING.containsKey(key)) {
                        val existing = TRACKING[key] as String?
                        val parts: Array<String> =
                            existing?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                        val items = mutableSetOf(*parts)

                        if (items.contains(unified)) {
                            return
                        }
                        val builder = StringBuilder()
                        if (parts.isEmpty()) {
                            builder.append(unified)
                        } else if (parts.size < 5) {
                            builder.append(existing)
                            builder.append(",")
                            builder.append(unified)
                        } else {
                            // With five or more hashes stored, only parts[1] to parts[4] are kept
                            // and the new hash is appended, so the oldest drops out. For example
                            // "a,b,c,d,e" plus f gives "b,c,d,e,f". A stored list of seven hashes
                            // is also cut back to five this way.
                            for (i in 1..<5) {
                                builder.append(parts[i])
                                builder.append(",")
                            }
                            builder.append(unified)
                            items.remove(parts[0])
                        }
                        TRACKING[key] = builder.toString()
                    } else {
                        TRACKING[key] = unified
                    }
                }
                // Serialization happens after every entry has been merged, so the whole TRACKING
                // map is written at once, not one entry at a time.
                val serialized = wa.u_2.w(TRACKING)

                val shouldSkip = bb.a_2.b(dex)
                if (shouldSkip) return
                try {
                    // The write is handed to an executor, so this call returns before the data is
                    // stored. Failures there are reported through bb.a_2.a with dex, not thrown.
                    ea.k_2.c().execute(fa.w_2(serialized, 0))
                } catch (t: Throwable) {
                    bb.a_2.a(dex, t)
                }
            } catch (t: Throwable) {
                // Any failure while merging is reported against fa.x_2 and swallowed, so callers
                // never see an exception from this method.
                bb.a_2.a(fa.x_2::class.java, t)
            }
        }

        @JvmStatic
        fun applyFontVariation(
            fontSynthesis: Int,
            font: Any?,
            matchedFont: d3.y_2,
            style: d3.u_2,
            fontStyle: Int
        ): Any? {
            // Values that are not a Typeface are returned untouched.
            if (font !is Typeface) {
                return font
            }
            val weight = matchedFont.b
            var synthesizeWeight = false
            // Bit 1 of fontSynthesis allows weight synthesis and bit 2 allows style synthesis.
            if ((fontSynthesis and 1) != 0) {
                if (weight != style) {
                    // Weight is synthesized only when the requested weight is at or above d3.u_2.C
                    // and the matched font's weight is below it. A matching weight never
                    // synthesizes.
                    synthesizeWeight = style.a(d3.u_2.C) >= 0 && weight.z < d3.u_2.C.z
                }
            }
            var synthesizeStyle = false
            if ((fontSynthesis and 2) != 0) {
                // Any nonzero fontStyle requests style synthesis, but only fontStyle 1 turns on
                // italic below.
                if (fontStyle != 0) {
                    synthesizeStyle = true
                }
            }
            // Returns the same Typeface instance when nothing needs synthesis.
            if (!synthesizeStyle && !synthesizeWeight) {
                return font
            }
            // falls back to style flags before API 28
            if (Build.VERSION.SDK_INT >= 28) {
                return Typeface.create(
                    font,
                    if (synthesizeWeight) style.z else weight.z,
                    synthesizeStyle && fontStyle == 1,
                )
            } else {
                // Before API 28 only Typeface style flags exist, so any synthesized weight becomes
                // plain bold. Weight only gives 1 (BOLD), italic only gives 2 (ITALIC), and both
                // give 3 (BOLD_ITALIC).
                val algorithmicStyle =
                    if (synthesizeStyle && fontStyle == 1) 2 else 0
                val needSynthesis = synthesizeStyle && fontStyle == 1 && synthesizeWeight
                return Typeface.create(
                    font,
                    if (needSynthesis) {
                        algorithmicStyle or 3
                    } else if (synthesizeWeight) {
                        algorithmicStyle or 1
                    } else {
                        algorithmicStyle
                    },
                )
            }
        }

        @JvmStatic
        fun ClassReference.obtainViewModel(
            owner: ViewModelStoreOwner,
            extras: CreationExtras,
            current: c1.r_2
        ): ViewModel {
            // This group must be closed by the q(false) call before returning. An exception in
            // between leaves it open.
            current.a0(1673618944)
            val hasDefaults = owner is HasDefaultViewModelProviderFactory
            val factory: k9.y_2
            if (hasDefaults) {
                factory = k9.y_2(
                    owner.viewModelStore,
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory,
                    extras
                )
            } else {
                // In this branch hasDefaults is false, so q5.b_2.a and o5.a_2.b are always the
                // factory and extras used.
                val providerFactory = if (hasDefaults) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                } else {
                    q5.b_2.a
                }
                val defaultExtras = if (hasDefaults) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } else {
                    o5.a_2.b
                }
                factory = k9.y_2(owner.viewModelStore, providerFactory, defaultExtras)
            }
            val provider = factory.A as bm.c_2
            // qualifiedName is null for local and anonymous classes, so they fail here with
            // IllegalArgumentException.
            val key =
                requireNotNull(qualifiedName) { "Local and anonymous classes can not be ViewModels" }
            val viewModel =
                provider.A(
                    this,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$key",
                )
            current.q(false)
            return viewModel
        }

        @JvmStatic
        fun Boolean.getLineMetric(lineMetrics: l0.s_2, lineNumber: Int): Int {
            // true reads field p of the line entry and false reads q. lineNumber must index an
            // existing entry in l.
            return if (this) {
                (lineMetrics.l[lineNumber] as l0.t_2).p
            } else {
                (lineMetrics.l[lineNumber] as l0.t_2).q
            }
        }

        @JvmStatic
        fun Context.updateAdDebugLogging() {
            // Runs only when the md.yj.a flag is true. If developer settings are off, nothing
            // happens.
            if (md.yj.a.r() as Boolean) {
                val enabled: Int
                try {
                    // Reading the setting can throw. The failure is logged and the method returns
                    // without updating.
                    enabled = Settings.Global.getInt(
                        contentResolver,
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                        0
                    )
                } catch (e: Exception) {
                    hc.k_2.i("Fail to determine debug setting.", e)
                    return
                }
                if (enabled != 0) {
                    val alreadyEnabled: Boolean
                    // The enablement flag is read under the lock on hc.h_2.b. The update is
                    // scheduled only while that flag is false.
                    synchronized(hc.h_2.b) {
                        alreadyEnabled = hc.h_2.c
                    }
                    val alreadyEnabled2 = alreadyEnabled
                    if (!alreadyEnabled2) {
                        val adDebugLogUpdater =
                            fc.i_2(this@updateAdDebugLogging)
                                .O()
                        hc.k_2.g("Updating ad debug logging enablement.")
                        md.qu_2.h(adDebugLogUpdater, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun offerCard(offer: Offer, expanded: Boolean, composer: c1.r_2, changed: Int) {
            composer.b0(1843106437)
            // Parameter bits: 4 when offer differs from the stored value, 2 when it is the same.
            val dirty = (if (composer.j(offer)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedSize = composer.N()
                val empty = c1.m_2.a
                // The slot holds c1.m_2.a until the first composition. The size state is created
                // once, starting at l3.f_2(0).
                if (rememberedSize === empty) {
                    rememberedSize = c1.c_2.m(l3.f_2(0))
                    composer.k0(rememberedSize)
                }
                val sizeState = rememberedSize as c1.e1_2<l3.f_2>
                val layerOffset = Dimens.scaled(29, composer)
                Spacers.scaledTextSize(10, composer, 6)
                val arrangement = i0.h_2.d
                val fillWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                val offsetChanged = composer.e(layerOffset)
                var layerBlock = composer.N()
                // The layer block captures layerOffset, so it is rebuilt whenever that scaled
                // value changes.
                if (offsetChanged || layerBlock === empty) {
                    layerBlock = LayerBlock(layerOffset, sizeState, 2)
                    composer.k0(layerBlock)
                }
                i0.g0_2.b(
                    androidx.compose.ui.graphics.a_2.a(fillWidth, layerBlock as Function1<*, *>), null,
                    arrangement, null, 4, 0,
                    k1.h_2.d(1736858922, OfferContent(offer, expanded, sizeState), composer),
                    composer, 1597824, 42
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                // The restart scope re-invokes this function with the same arguments when it is
                // invalidated.
                scope.d = OfferRestart(offer, expanded, changed, 2)
            }
        }

        @JvmStatic
        fun vasDetailScreen(changed: Int, composer: c1.r_2) {
            composer.b0(-503354600)
            // changed != 0 forces the body to run even when nothing else has changed.
            if (composer.Q(changed and 1, changed != 0)) {
                val viewModel = ha.b_2.x(VasViewModel::class.java)
                val translations = ha.b_2.x(Translations::class.java)
                val detail = (viewModel.value as VasViewModel).detail.value as VasDetail?
                ScreenTracker.trackScreen("VAS Detail Screen")
                val containerColor = AppColors.brandPrimary
                val contentColor = AppColors.onBrandPrimary
                z0.p8_2.a(
                    null, k1.h_2.d(-409195564, TopBar(viewModel, 8), composer),
                    k1.h_2.d(1943593267, BottomBar(viewModel, translations, 12), composer), null, null, 0,
                    containerColor, contentColor, null,
                    k1.h_2.d(957217321, VasContent(viewModel, 26), composer), composer, 819462576, 313
                )
                // The dialog title is always the success text, whatever the success flag holds.
                val title = (translations.value as Translations).translate("COMMON_SCREEN_success")
                // With no detail, the dialog gets an empty message and success false.
                val message = detail?.message ?: ""
                val success = detail?.success ?: false
                // The dismiss action captures detail, so it is rebuilt when either the viewModel
                // or the detail changes.
                val dialogChanged = composer.j(viewModel) or composer.h(detail)
                var dismiss = composer.N()
                if (dialogChanged || dismiss === c1.m_2.a) {
                    dismiss = DialogAction(detail, viewModel, 0)
                    composer.k0(dismiss)
                }
                Dialogs.successDialog(title, message, dismiss as Function1<*, *>, success, false, composer, 0, 16)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ScreenRestart(changed, 16)
            }
        }

        /**
         * Keeps every state still on screen in a remembered list, and builds one content lambda
         * per state in a remembered map. Each listed state is composed inside a single box.
         */
        @JvmStatic
        fun crossfadeTransition(
            transition: b0.i2_2,
            modifier: p1.r_2?,
            animationSpec: b0.c0_2,
            contentKey: Function1<*, *>?,
            content: k1.b_2,
            composer: c1.r_2,
            changed: Int
        ) {
            val transitionState = transition.a
            composer.b0(679005231)
            var dirty: Int
            // A parameter is compared with the composer only when the caller has left its bits in
            // changed unset (for example changed and 6 == 0). Otherwise the caller's bits are
            // trusted.
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(modifier)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.j(animationSpec)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.j(content)) 16384 else 8192)
            }
            val keyFunction: Function1<*, *>?
            if (composer.Q(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                val defaultKey = a0.c_2.E
                var rememberedList = composer.N()
                val empty = c1.m_2.a
                // The visible list is seeded with the transition's current state once. Later
                // changes come only from the steps below.
                if (rememberedList === empty) {
                    val list = n1.s_2()
                    rememberedList = list
                    list.add(transitionState.w())
                    composer.k0(rememberedList)
                }
                // states currently shown, starting with the transition's current state
                val currentlyVisible = rememberedList as n1.s_2
                var rememberedMap = composer.N()
                if (rememberedMap === empty) {
                    rememberedMap = y.p0_2()
                    composer.k0(rememberedMap)
                }
                val contentMap = rememberedMap as y.p0_2
                val targetState = transition.d
                // Once the current state equals the target, finished entries are removed through
                // the remembered predicate and the content map is cleared so it is rebuilt. If
                // only the target is left, nothing changes.
                if (transitionState.w() == targetState.value) {
                    composer.Z(860925177)
                    if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.value) {
                        composer.Z(861249809)
                        composer.q(false)
                    } else {
                        composer.Z(861059531)
                        val transitionChanged = (dirty2 and 0xe) == 4
                        var removeFinished = composer.N()
                        if (transitionChanged || removeFinished === empty) {
                            removeFinished = a0.l0_2(transition, 0)
                            composer.k0(removeFinished)
                        }
                        gn.c_2.Y(currentlyVisible, removeFinished as Function1<*, *>)
                        contentMap.f()
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    composer.Z(861255761)
                    composer.q(false)
                }
                // When the target has no content yet, it replaces an equal entry in the list or is
                // appended. Content is then rebuilt for every listed state. For example, visible
                // [A] with target B becomes [A, B], and both get content.
                if (!contentMap.a(targetState.value)) {
                    composer.Z(861316428)
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (iterator.next() == targetState.value) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible[index] = targetState.value
                    }
                    contentMap.f()
                    val size = currentlyVisible.size
                    for (i in 0 until size) {
                        val stateForContent = currentlyVisible[i]
                        contentMap.l(
                            stateForContent,
                            k1.h_2.d(
                                -1426421288,
                                a0.n0_2(transition, animationSpec, stateForContent, content, 0),
                                composer
                            )
                        )
                    }
                    composer.q(false)
                } else {
                    composer.Z(862059281)
                    composer.q(false)
                }
                val measurePolicy = i0.m_2.d(p1.c_2.a, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, modifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != keyHash) {
                    unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                composer.Z(-187474512)
                val size = currentlyVisible.size
                for (i in 0 until size) {
                    val stateForContent = currentlyVisible[i]
                    // The group is keyed by the state itself, so each state's content keeps its
                    // own slots when entries are added or removed around it.
                    composer.X(-1081865889, stateForContent)
                    val stateContent = contentMap.d(stateForContent) as Function2<Any?, Any?, Any?>?
                    if (stateContent == null) {
                        composer.Z(821932266)
                    } else {
                        composer.Z(-1081864713)
                        stateContent.invoke(composer, 0)
                    }
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(false)
                composer.q(true)
                // The restart lambda receives defaultKey when the body ran and the caller's
                // contentKey when it was skipped.
                keyFunction = defaultKey
            } else {
                composer.T()
                keyFunction = contentKey
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a0.e0_2(transition, modifier, animationSpec, keyFunction, content, changed, 1)
            }
        }

        /**
         * Wraps targetState in a transition labelled "Crossfade" and delegates to
         * crossfadeTransition.
         */
        @JvmStatic
        fun crossfade(
            targetState: Any?,
            modifier: p1.r_2?,
            animationSpec: b0.c0_2,
            label: String?,
            content: k1.b_2,
            composer: c1.r_2,
            changed: Int,
            defaults: Int
        ) {
            composer.b0(-310686752)
            var dirty: Int
            if ((changed and 6) == 0) {
                val stateChanged =
                    if ((changed and 8) == 0) composer.h(targetState) else composer.j(targetState)
                dirty = (if (stateChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            // Bit 2 of defaults means modifier was omitted: p1.o_2.b is used, and its slot is
            // marked 0x30 without comparing.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(modifier)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.j(animationSpec)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.j(content)) 16384 else 8192)
            }
            var actualLabel = label
            val actualModifier: p1.r_2?
            if (composer.Q(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                actualModifier = if (modifierDefault != 0) p1.o_2.b else modifier
                // Once the body runs, the label passed in is replaced by "Crossfade" both for the
                // transition and for the restart.
                actualLabel = "Crossfade"
                crossfadeTransition(
                    b0.m2_2.e(targetState, "Crossfade", composer, (dirty2 and 0xe) or ((dirty2 shr 6) and 0x70), 0),
                    actualModifier, animationSpec, null, content, composer, dirty2 and 0xe3f0
                )
            } else {
                composer.T()
                actualModifier = modifier
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a0.k0_2(targetState, actualModifier, animationSpec, actualLabel, content, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun shopFilterSheet(onFilterApplied: Function1<*, *>, composer: c1.r_2, changed: Int) {
            composer.b0(-1721533074)
            val dirty = changed or (if (composer.j(onFilterApplied)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.a0(-1614864554)
                // Throws when no ViewModelStoreOwner is provided in the composition.
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val resolved = app.screens.p_2.S(ShopViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = resolved as ShopViewModel
                val filter = viewModel.filterState.value as ShopFilter
                val digits = filter.digits
                val prefix = filter.prefix
                val category = filter.category
                val minPrice = filter.minPrice
                val maxPrice = filter.maxPrice
                val translations = ha.b_2.x(Translations::class.java)
                val resetText = (translations.value as Translations).translate("COMMON_SCREEN_btn_reset")
                val applyText = (translations.value as Translations).translate("COMMON_SCREEN_COMMON_SCREEN_btn_ap")
                val categoryTitle =
                    (translations.value as Translations).translate("SHOP_CONNECTION_SCREEN_lbl_choose_category")
                val numberTitle =
                    (translations.value as Translations).translate("SHOP_CONNECTION_SCREEN_lbl_number_should_include")
                val priceTitle = (translations.value as Translations).translate("SHOP_SCREEN_lbl_price_range")
                var rememberedScope = composer.N()
                val empty = c1.m_2.a
                // The coroutine scope is remembered once, so reset actions launched from it share
                // the composition's lifetime.
                if (rememberedScope === empty) {
                    rememberedScope = c1.m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(rememberedScope)
                }
                val coroutineScope = rememberedScope as eo.e0_2
                val horizontalPadding = Dimens.scaled(14, composer)
                val modifierCompanion = p1.o_2.b
                val paddedModifier =
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalPadding, 0.0f, 2)
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = p1.a_2.c(composer, paddedModifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, columnLocals, setLocals)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, columnModifier, setModifier)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val numberModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val typography = z0.qc_2.a
                AppWidgets.label(
                    numberTitle, (composer.l(typography) as z0.pc).l, numberModifier, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 384, 1016
                )
                Spacers.spacer(null, 0, 7, composer, 384, 3)
                val digitsChanged = composer.j(viewModel) or composer.j(filter)
                var onDigitsChange = composer.N()
                if (digitsChanged || onDigitsChange === empty) {
                    // FilterUpdate variants 0, 1 and 2 are the digits, prefix and category
                    // handlers. Each captures filter, so each is rebuilt when filter changes.
                    onDigitsChange = FilterUpdate(viewModel, filter, 0)
                    composer.k0(onDigitsChange)
                }
                val digitsCallback = onDigitsChange as Function1<*, *>
                val prefixChanged = composer.j(viewModel) or composer.j(filter)
                var onPrefixChange = composer.N()
                if (prefixChanged || onPrefixChange === empty) {
                    onPrefixChange = FilterUpdate(viewModel, filter, 1)
                    composer.k0(onPrefixChange)
                }
                NumberFilter.numberFilter(filter, digitsCallback, onPrefixChange as Function1<*, *>, composer, 0)
                val firstDividerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val dividerColor = AppColors.divider
                val dividerThickness = 1f
                z0.k8_2.i(firstDividerModifier, dividerThickness, dividerColor, composer, 438, 0)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val categoryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                AppWidgets.label(
                    categoryTitle, (composer.l(typography) as z0.pc).l, categoryModifier, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 384, 1016
                )
                Spacers.spacer(null, 0, 17, composer, 384, 3)
                val categories = filter.categories
                val selectedCategory = filter.category
                val categoryChanged = composer.j(viewModel) or composer.j(filter)
                var onCategorySelected = composer.N()
                if (categoryChanged || onCategorySelected === empty) {
                    onCategorySelected = FilterUpdate(viewModel, filter, 2)
                    composer.k0(onCategorySelected)
                }
                CategoryChips.categoryChips(
                    0, composer, selectedCategory, categories, onCategorySelected as Function1<*, *>
                )
                Spacers.spacer(null, 0, 17, composer, 384, 3)
                val secondDividerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                z0.k8_2.i(secondDividerModifier, dividerThickness, dividerColor, composer, 438, 0)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val priceModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val priceStyle = (composer.l(typography) as z0.pc).l
                AppWidgets.label(
                    priceTitle, priceStyle, priceModifier, 0L, null, 0, 0L, 0, 0, 0, composer, 384, 1016
                )
                Spacers.spacer(null, 0, 12, composer, 384, 3)
                // The price range content is composed with Ltr provided as the layout direction,
                // whatever the locale.
                c1.c_2.a(
                    p2.s1_2.n.a(l3.m_2.Ltr),
                    k1.h_2.d(200264740, PriceRange(minPrice, maxPrice, viewModel, filter), composer),
                    composer, 56
                )
                Spacers.spacer(null, 0, 20, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val rowAlignment = p1.c_2.k
                val rowPolicy = i0.k1_2.a(i0.h_2.g, rowAlignment, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val buttonRadius = 5f
                val buttonBorder = 2f
                val resetContainerColor = w1.q_2.j
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                // Reset and apply both use weight 1, so they split the row width equally.
                val resetModifier = androidx.compose.foundation.layout.c_2.f(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    Dimens.scaled(31, composer)
                )
                val resetChanged = composer.j(coroutineScope) or composer.j(viewModel)
                // callbackDirty == 4 means onFilterApplied differs from the stored value.
                val callbackDirty = dirty and 0xe
                val resetDirty = (callbackDirty == 4) or resetChanged
                var onReset = composer.N()
                if (resetDirty || onReset === empty) {
                    onReset = ResetFilter(coroutineScope, viewModel, onFilterApplied, 4)
                    composer.k0(onReset)
                }
                val resetClick = onReset as Function0<*>
                val resetContent = k1.h_2.d(719212044, ButtonLabel(resetText, 11), composer)
                AppWidgets.actionButton(
                    resetModifier, resetText, resetClick, null, null, buttonRadius, buttonBorder, false, null, null,
                    0L, resetContainerColor, 0L, 0L, 0L, resetContent, composer, 1769472, 196656, 30616
                )
                Spacers.spacer(null, 12, 0, composer, 48, 5)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val applyModifier = androidx.compose.foundation.layout.c_2.f(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    Dimens.scaled(31, composer)
                )
                // ApplyFilter captures every filter field by value, so any change to these fields
                // rebuilds it. A stale action would otherwise apply old values.
                val applyChanged = composer.h(digits) or composer.h(prefix) or composer.j(viewModel) or
                    composer.e(minPrice) or composer.e(maxPrice) or composer.j(filter) or composer.h(category) or
                    (callbackDirty == 4) or composer.j(translations)
                var onApply = composer.N()
                if (applyChanged || onApply === empty) {
                    val applyAction = ApplyFilter(
                        digits, prefix, viewModel, minPrice, maxPrice, filter, category, onFilterApplied, translations
                    )
                    composer.k0(applyAction)
                    onApply = applyAction
                }
                AppWidgets.actionButton(
                    applyModifier, applyText, onApply as Function0<*>, null, null, buttonRadius, 0.0f, false, null,
                    null, 0L, 0L, 0L, 0L, 0L, k1.h_2.d(774800707, ButtonLabel(applyText, 12), composer), composer,
                    196608, 196608, 32728
                )
                // Closes the row. The final spacer and the closing call after it belong to the
                // column.
                composer.q(true)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = FilterRestart(changed, 5, onFilterApplied)
            }
        }

        @JvmStatic
        fun contactFormScreen(navigator: Navigator, composer: c1.r_2, changed: Int) {
            composer.b0(-677884227)
            val dirty = changed or (if (composer.h(navigator)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                val formViewModel = ha.b_2.x(ContactFormViewModel::class.java)
                val form = formViewModel.value as ContactFormViewModel
                // reset every form field before the screen is shown
                val numberInput = form.numberInput
                var current: Any?
                do {
                    current = numberInput.value
                } while (!numberInput.j(current, ""))
                val codeInput = form.codeInput
                do {
                    current = codeInput.value
                } while (!codeInput.j(current, ""))
                val numberError = form.numberError
                do {
                    current = numberError.value
                } while (!numberError.j(current, false))
                val codeError = form.codeError
                do {
                    current = codeError.value
                } while (!codeError.j(current, false))
                var resetEffect = composer.N()
                if (resetEffect === c1.m_2.a) {
                    resetEffect = ResetEffect(2, null)
                    composer.k0(resetEffect)
                }
                // The effect is keyed on Unit and remembered once, so later compositions do not
                // relaunch it.
                c1.m0_2.d(composer, Unit, resetEffect as Function2<*, *, *>)
                z0.p8_2.a(
                    null, k1.h_2.d(21458041, ScreenTopBar(formViewModel, translations, 7), composer), null, null,
                    null, 0, 0L, 0L, null,
                    k1.h_2.d(1251522190, ScreenContent(navigator, translations, formViewModel, 1), composer),
                    composer, 805306416, 509
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ContactRestart(navigator, changed, 1)
            }
        }

        @JvmStatic
        fun actionFab(onclick: Function0<*>, composer: c1.r_2, changed: Int) {
            composer.b0(635349339)
            val dirty = (if (composer.j(onclick)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                val shape = z0.k8_2.x(62, Dimens.scaled(12, composer))
                val colors = z0.k8_2.w(AppColors.brandPrimary, composer)
                val content = k1.h_2.d(-1641837504, FabContent(onclick, translations, 1), composer)
                z0.k8_2.f(null, w1.h0_2.a, colors, shape, content, composer, 24624, 1)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = FabRestart(changed, 2, onclick)
            }
        }

        @JvmStatic
        fun syleRoScreen(changed: Int, composer: c1.r_2) {
            composer.b0(-168980219)
            if (composer.Q(changed and 1, changed != 0)) {
                val viewModel = ha.b_2.x(SyleRoViewModel::class.java)
                val translations = ha.b_2.x(Translations::class.java)
                ScreenTracker.trackScreen("Pin/Puk Code Screen")
                z0.p8_2.a(
                    null, k1.h_2.d(545972169, ScreenTopBar(viewModel, translations, 3), composer), null, null, null,
                    0, w1.q_2.f, 0L, null, k1.h_2.d(1738466836, PanelContent(viewModel, 19), composer), composer,
                    806879280, 445
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = SyleRoRestart(changed, 23)
            }
        }

        @JvmStatic
        fun brandCard(viewModel: BrandViewModel, composer: c1.r_2, changed: Int) {
            composer.b0(322394825)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.j(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                z0.k8_2.d(
                    androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), null,
                    z0.k8_2.r(cardContainerColor(viewModel, composer), composer, 0), null,
                    u7.g_2.d(1, cardBorderColor(viewModel, composer)),
                    k1.h_2.d(-1823007173, BrandCardContent(viewModel, translations, 1), composer), composer,
                    196614, 10
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = BrandCardRestart(viewModel, changed, 1)
            }
        }

        @JvmStatic
        fun optionRow(changed: Int, composer: c1.r_2, text: String, onClick: Function0<*>, selected: Boolean) {
            composer.b0(-1349397294)
            val dirty = (if (composer.h(text)) 4 else 2) or changed or (if (composer.i(selected)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                AppWidgets.contentCard(
                    k1.h_2.d(587526691, DialogRow(text, onClick, selected, 6), composer), composer, 6
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = DialogRestart(text, onClick, selected, changed)
            }
        }

        @JvmStatic
        fun topBarItemCard(topBarItem: TopBarItem, click: Function1<*, *>, composer: c1.r_2, changed: Int) {
            composer.b0(1543455479)
            val dirty = (if (composer.j(topBarItem)) 4 else 2) or changed or (if (composer.j(click)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = ha.b_2.x(Translations::class.java)
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val resolved = app.screens.p_2.S(BillViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = resolved as BillViewModel
                // Bridavex uses the translated "Validity" label, and every other operator uses the
                // literal "Due Date". Both are followed by the ": xx-xx-xxxx" placeholder.
                val dateLabel = (if (topBarItem.operator == Operator.Bridavex) {
                    (translations.value as Translations).translate("Validity")
                } else {
                    "Due Date"
                }) + ": xx-xx-xxxx"
                val bottomPadding = Dimens.scaled(16, composer)
                val startPadding = Dimens.scaled(20, composer)
                val endPadding = Dimens.scaled(20, composer)
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                    p1.o_2.b, startPadding, 0.0f, endPadding, bottomPadding, 2
                )
                val measurePolicy = i0.m_2.d(p1.c_2.a, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, paddedModifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != keyHash) {
                    unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                val cardColors = z0.k8_2.r(AppColors.cardBackground, composer, 6)
                // Bits 0x70 equal to 32 mean click differs from the stored value.
                val clickChanged = (dirty and 0x70) == 32
                val itemChanged = composer.j(topBarItem) or clickChanged
                var onCardClick = composer.N()
                if (itemChanged || onCardClick === c1.m_2.a) {
                    onCardClick = TopBarClick(click, topBarItem, 3)
                    composer.k0(onCardClick)
                }
                z0.k8_2.c(
                    onCardClick as Function0<*>, null, false, null, cardColors, null, null,
                    k1.h_2.d(306654876, ScreenContent(viewModel, topBarItem, dateLabel, translations), composer),
                    composer, 100663296, 238
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = TopBarRestart(topBarItem, click, changed, 1)
            }
        }

        @JvmStatic
        fun shopConnectionScreen(changed: Int, composer: c1.r_2) {
            composer.b0(-43189097)
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val resolved = app.screens.p_2.S(ShopViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = resolved as ShopViewModel
                val translations = ha.b_2.x(Translations::class.java)
                var rememberedSheet = composer.N()
                val empty = c1.m_2.a
                if (rememberedSheet === empty) {
                    rememberedSheet = c1.c_2.m(false)
                    composer.k0(rememberedSheet)
                }
                val sheetVisible = rememberedSheet as c1.e1_2<Boolean>
                var rememberedScope = composer.N()
                if (rememberedScope === empty) {
                    rememberedScope = c1.m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(rememberedScope)
                }
                val coroutineScope = rememberedScope as eo.e0_2
                val screenState = viewModel.screenState.value as ShopScreenState
                val details = viewModel.connectionForm.value as ConnectionDetails
                val result = ip.d_2.v(viewModel.connectionResult, composer).value as ConnectionResult
                val number = details.number
                val category = details.category
                val price = details.price
                val isLoading = screenState.loading
                val isSubmitted = screenState.submitted
                val categoryResult = viewModel.categories.value as CategoryResult?
                val categoryCount: Int? = if (categoryResult != null) {
                    (categoryResult as CategoryResponse).items?.size
                } else {
                    null
                }
                val effectChanged = composer.j(viewModel)
                var loadEffect = composer.N()
                if (effectChanged || loadEffect === empty) {
                    loadEffect = LoadEffect(viewModel, null)
                    composer.k0(loadEffect)
                }
                c1.m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
                val backChanged = composer.j(coroutineScope) or composer.j(viewModel) or composer.h(screenState)
                var onBack = composer.N()
                if (backChanged || onBack === empty) {
                    onBack = BackAction(coroutineScope, viewModel, screenState, 0)
                    composer.k0(onBack)
                }
                pa.t_2.a(false, onBack as Function0<*>, composer, 0, 1)
                val containerColor = w1.q_2.f
                z0.p8_2.a(
                    null,
                    k1.h_2.d(
                        -806856621,
                        TopBarBlock(coroutineScope, viewModel, screenState, categoryCount, translations, 11),
                        composer
                    ),
                    k1.h_2.d(1303834738, ConnectionBottomBar(viewModel, translations, 0), composer), null, null, 0,
                    containerColor, 0L, null,
                    k1.h_2.d(
                        -1741425432,
                        ConnectionContent(
                            sheetVisible, price, category, number, translations, viewModel, result, details,
                            screenState, isLoading, isSubmitted
                        ),
                        composer
                    ),
                    composer, 806879664, 441
                )
                val showSheet = sheetVisible.value as Boolean
                var onDismiss = composer.N()
                // The dismiss action is remembered once, because it only captures sheetVisible.
                if (onDismiss === empty) {
                    onDismiss = DismissSheet(sheetVisible, 15)
                    composer.k0(onDismiss)
                }
                ConfirmSheet.confirmSheet(48, composer, onDismiss as Function1<*, *>, showSheet)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ConnectionRestart(changed, 17)
            }
        }

        @JvmStatic
        fun updateContactForm(
            modifier: p1.r_2,
            viewModel: UpdateContactViewModel,
            composer: c1.r_2,
            changed: Int
        ) {
            composer.b0(1500320102)
            val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = ha.b_2.x(Translations::class.java)
                val formModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.o(
                        modifier, Dimens.scaled(17, composer), 0.0f, Dimens.scaled(17, composer),
                        Dimens.scaled(40, composer), 2
                    ).c(androidx.compose.foundation.layout.c_2.c),
                    w1.q_2.f, w1.h0_2.a
                )
                val arrangement = i0.h_2.g
                val horizontalAlignment = p1.c_2.n
                val outerPolicy = i0.q_2.a(arrangement, horizontalAlignment, composer, 54)
                val outerKeyHash = composer.P
                val outerLocals = composer.n()
                val outerMaterialized = p1.a_2.c(composer, formModifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, outerLocals, setLocals)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != outerKeyHash) {
                    unnamed.d_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, outerMaterialized, setModifier)
                val modifierCompanion = p1.o_2.b
                val innerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val innerPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val innerKeyHash = composer.P
                val innerLocals = composer.n()
                val innerMaterialized = p1.a_2.c(composer, innerModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
                c1.c_2.q(composer, innerLocals, setLocals)
                if (composer.O || composer.N() != innerKeyHash) {
                    unnamed.d_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, innerMaterialized, setModifier)
                i0.c_2.a(
                    composer,
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(33, composer))
                )
                val title = (translations.value as Translations)
                    .translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_cont_no")
                val titleColor = AppColors.titleText
                val typography = z0.qc_2.a
                AppWidgets.label(
                    title, (composer.l(typography) as z0.pc).e, HorizontalAlignElement(horizontalAlignment),
                    titleColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                )
                i0.c_2.a(
                    composer,
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(35, composer))
                )
                AppWidgets.label(
                    (translations.value as Translations)
                        .translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_mobile_number"),
                    (composer.l(typography) as z0.pc).k, null, titleColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                )
                // hasError switches the border to w1.q_2.g. Otherwise the field uses fieldBorder.
                val borderColor = if (c1.c_2.e(viewModel.hasError, composer).value as Boolean) {
                    w1.q_2.g
                } else {
                    AppColors.fieldBorder
                }
                Gaps.verticalGap(8, composer, modifierCompanion, composer)
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val placeholder = (translations.value as Translations)
                    .translate("UPDATE_CONTACT_DETAILS_SCREEN_placeholder_contact_number")
                val digitsPattern = InputPatterns.digits
                val valueChanged = composer.j(viewModel)
                var onValueChange = composer.N()
                val empty = c1.m_2.a
                if (valueChanged || onValueChange === empty) {
                    onValueChange = ContactInputChange(viewModel, 6)
                    composer.k0(onValueChange)
                }
                val valueCallback = onValueChange as Function1<*, *>
                val focusChanged = composer.j(viewModel)
                var onFocusChange = composer.N()
                if (focusChanged || onFocusChange === empty) {
                    onFocusChange = ContactInputChange(viewModel, 7)
                    composer.k0(onFocusChange)
                }
                val focusCallback = onFocusChange as Function1<*, *>
                // The input filter is remembered once and never rebuilt.
                var inputFilter = composer.N()
                if (inputFilter === empty) {
                    inputFilter = DigitFilter(12)
                    composer.k0(inputFilter)
                }
                AppWidgets.inputField(
                    fieldModifier, placeholder, "", null, 4, 0, false, null, false, 0L, null, 0L, 0L, borderColor,
                    null, valueCallback, false, false, 0, focusCallback, null, inputFilter as Function1<*, *>, null,
                    null, digitsPattern, null, 11, 0, composer, 24966, 0, 1572912, 181886952
                )
                i0.c_2.a(
                    composer,
                    androidx.compose.foundation.layout.c_2.f(modifierCompanion, Dimens.scaled(9, composer))
                )
                val hint = (translations.value as Translations)
                    .translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_otp_willbe_sent_oncontact_number")
                val hintColor = AppColors.hintText
                AppWidgets.label(
                    hint, (composer.l(typography) as z0.pc).l, null, hintColor, null, 0, 0L, 0, 0, 0, composer,
                    3072, 1012
                )
                // The inner column is closed before the button, so the button is laid out in the
                // outer column.
                composer.q(true)
                val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                    Dimens.scaled(38, composer)
                )
                val continueChanged = composer.j(viewModel)
                var onContinue = composer.N()
                if (continueChanged || onContinue === empty) {
                    onContinue = ContinueAction(viewModel, 11)
                    composer.k0(onContinue)
                }
                AppWidgets.actionButton(
                    buttonModifier, "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue", onContinue as Function0<*>, null,
                    null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(188942880, PanelContent(translations, 8), composer), composer, 48, 196608, 32760
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = UpdateContactRestart(modifier, viewModel, changed, 1)
            }
        }

        @JvmStatic
        fun e.n0_2.addBackCallback(owner: e.q_2?, onBackPressed: Function1<*, *>) {
            this.a(owner, e.o0_2(onBackPressed))
        }

        @JvmStatic
        fun containsPoint(rect: v1.b_2, x: Float, y: Float): Boolean {
            val left = rect.a
            // All four edges are inclusive. With rect (0, 0, 10, 10), the point (10, 5) is inside.
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun cardBorderColor(viewModel: BrandViewModel, composer: c1.r_2): Long {
            val broadband = viewModel.broadbandAccount
            val mobile = viewModel.mobileAccount
            val isBroadband = java.lang.Boolean.parseBoolean(
                c1.c_2.e(viewModel.broadbandFlag, composer).value as String?
            )
            // broadbandFlag is parsed with parseBoolean, so null or anything other than "true" (in
            // any case) takes the mobile path.
            if (!isBroadband) {
                val account = StateReaders.collectInGroup(composer, -2060304001, mobile, composer) as MobileAccount?
                val color: Long
                // An operator of "Bridavex" takes priority over the "FlashFiber" product check. A
                // null account falls through to the default colour.
                if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                    composer.Z(-2060167043)
                    composer.q(false)
                    color = AppColors.brandBorder.value.toLong()
                } else {
                    // The account is collected again under a separate group key, so each branch
                    // keeps its own balanced group.
                    val account2 =
                        StateReaders.collectInGroup(composer, -2060119675, mobile, composer) as MobileAccount?
                    color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                        AppColors.fiberBorder.value.toLong()
                    } else {
                        AppColors.defaultBorder.value.toLong()
                    }
                    composer.q(false)
                }
                composer.q(false)
                return color
            }
            val account = StateReaders.collectInGroup(composer, -2059821455, broadband, composer) as BroadbandAccount?
            val color: Long
            if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                composer.Z(-2059676995)
                composer.q(false)
                color = AppColors.brandBorder.value.toLong()
            } else {
                val account2 =
                    StateReaders.collectInGroup(composer, -2059629441, broadband, composer) as BroadbandAccount?
                color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                    AppColors.fiberBorderAlt.value.toLong()
                } else {
                    AppColors.defaultBorder.value.toLong()
                }
                composer.q(false)
            }
            composer.q(false)
            return color
        }

        /**
         * Same branching as cardBorderColor, but FlashFiber maps to fiberContainer on both paths.
         */
        @JvmStatic
        fun cardContainerColor(viewModel: BrandViewModel, composer: c1.r_2): Long {
            val broadband = viewModel.broadbandAccount
            val mobile = viewModel.mobileAccount
            val isBroadband = java.lang.Boolean.parseBoolean(
                c1.c_2.e(viewModel.broadbandFlag, composer).value as String?
            )
            if (!isBroadband) {
                val account = StateReaders.collectInGroup(composer, -1796562585, mobile, composer) as MobileAccount?
                val color: Long
                if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                    composer.Z(-1796425503)
                    composer.q(false)
                    color = AppColors.brandContainer.value.toLong()
                } else {
                    val account2 =
                        StateReaders.collectInGroup(composer, -1796379220, mobile, composer) as MobileAccount?
                    color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                        AppColors.fiberContainer.value.toLong()
                    } else {
                        AppColors.defaultContainer.value.toLong()
                    }
                    composer.q(false)
                }
                composer.q(false)
                return color
            }
            val account = StateReaders.collectInGroup(composer, -1796084937, broadband, composer) as BroadbandAccount?
            val color: Long
            if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                composer.Z(-1795940415)
                composer.q(false)
                color = AppColors.brandContainer.value.toLong()
            } else {
                val account2 =
                    StateReaders.collectInGroup(composer, -1795893884, broadband, composer) as BroadbandAccount?
                color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                    AppColors.fiberContainer.value.toLong()
                } else {
                    AppColors.defaultContainer.value.toLong()
                }
                composer.q(false)
            }
            composer.q(false)
            return color
        }

        @JvmStatic
        fun EdgeEffect.getEdgeDistance(): Float =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidx.core.widget.EdgeEffectCompat.getDistance(this)
            } else {
                0f
            }

        /**
         * Extra left offset for an ellipsized left-to-right line whose content starts left of
         * zero. It returns 0 in every other case.
         */
        @JvmStatic
        fun Layout.getEllipsisOffsetLeft(line: Int, textPaint: Paint): Float {
            val left = this.getLineLeft(line)
            return if ((this.getEllipsisCount(line) > 0) &&
                (this.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) &&
                (left < 0)
            ) {
                val startOffset = this.getLineStart(line) + this.getEllipsisStart(line)
                // Worked example: width 100, lineLeft -20, and the ellipsis starts at x = 60.
                // lineLeft becomes 80. With an ellipsis glyph 10 wide, substringWidth is 90.
                // Non-centred lines give 100 - 90 = 10, and the result is 20 + 10 = 30. Centred
                // lines give (100 - 90) / 2 = 5, and the result is 25.
                val lineLeft = this.getPrimaryHorizontal(startOffset) - left
                val substringWidth =
                    lineLeft + textPaint.measureText("\u2026")
                val leftOffset = when (this.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> (this.width - substringWidth) / 2

                    else -> this.width - substringWidth
                }
                abs(left) + leftOffset
            } else {
                0f
            }
        }

        /**
         * Mirror of the left offset for right-to-left lines (direction -1) whose right edge lies
         * past the layout width. Lines without an ellipsis, or lines that fit, give 0.
         */
        @JvmStatic
        fun Layout.getEllipsisOffsetRight(line: Int, textPaint: Paint): Float {
            val ellipsisCount = this.getEllipsisCount(line)
            if (ellipsisCount > 0) {
                return if ((this.getParagraphDirection(line) == -1) &&
                    this.width < (this.getLineRight(line))
                ) {
                    val startOffset = this.getLineStart(line) + this.getEllipsisStart(line)
                    // Worked example: width 100, lineRight 120, and the ellipsis starts at x = 40.
                    // That gives 80, plus an ellipsis 10 wide, so substringWidth is 90.
                    // Non-centred lines give 100 - 120 - 10 = -30. Centred lines give 100 - 120 -
                    // 5 = -25. The result is zero or negative whenever lineRight exceeds width.
                    val lineRight = this.getLineRight(line) -
                        this.getPrimaryHorizontal(startOffset)
                    val substringWidth = lineRight + textPaint.measureText("\u2026")
                    val rightOffset = when (this.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER ->
                            this.width - this.getLineRight(line) - ((this.width - substringWidth) / 2)
                        else -> this.width - this.getLineRight(line) - ((this.width - substringWidth))
                    }
                    rightOffset
                } else {
                    0f
                }
            } else {
                return 0f
            }
        }

        @JvmStatic
        fun logDebug(tag: String) {}

        @JvmStatic
        fun logInfo(tag: String, message: String) {}
    }

    /**
     * For type 21, hashing goes through the simple class name, so all instances of one class hash
     * alike, matching toString.
     */
    override fun hashCode(): Int {
        return when (type) {
            21 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (type) {
            // simpleName is null for anonymous classes, so type 21 there throws
            // NullPointerException.
            21 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    abstract fun applyTypeface(typeface: Typeface, bold: Boolean)

    abstract fun findMethod(clazz: Class<*>, field: Field?): Method

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun getDeclaredNames(clazz: Class<*>): Array<String?>

    abstract fun isSupported(clazz: Class<*>): Boolean

    abstract fun setState(state: Int)
}
