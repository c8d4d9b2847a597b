package app.logger

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.text.Layout
import android.widget.EdgeEffect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.ClassReference
import kotlin.math.abs
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Members that R8 merged into TypedBase's companion from library internals: the overscroll EdgeEffect pull/distance
 * helpers, an app-events user-data hash store (fa.x_2), Compose text's font synthesis, line metrics and ellipsis
 * offsets, lifecycle-viewmodel-compose's viewModel() lookup, the Mobile Ads debug-logging updater, Compose animation's
 * Crossfade, OnBackPressedDispatcher.addCallback and a Rect.contains check. They are a second copy of served libraries,
 * so this file stays out of the build (build/left-out.txt); the app calls the served APIs instead
 * (ViewModelKt.viewModel, CrossfadeKt.Crossfade).
 */
object TypedBaseLibraryMembers {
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
                        continue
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
        current: Composer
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

    /**
     * Keeps every state still on screen in a remembered list, and builds one content lambda
     * per state in a remembered map. Each listed state is composed inside a single box.
     */
    @JvmStatic
    fun crossfadeTransition(
        transition: b0.i2_2,
        modifier: Modifier?,
        animationSpec: b0.c0_2,
        contentKey: Function1<*, *>?,
        content: k1.b_2,
        composer: Composer,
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
                val list = SnapshotStateList()
                rememberedList = list
                list.add(transitionState.w())
                composer.k0(rememberedList)
            }
            // states currently shown, starting with the transition's current state
            val currentlyVisible = rememberedList as SnapshotStateList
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
     * Wraps targetState in a transition labelled with label, or "Crossfade" when label is
     * null, and delegates to crossfadeTransition.
     */
    @JvmStatic
    fun crossfade(
        targetState: Any?,
        modifier: Modifier?,
        animationSpec: b0.c0_2,
        label: String?,
        content: k1.b_2,
        composer: Composer,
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
        val actualModifier: Modifier?
        if (composer.Q(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
            actualModifier = if (modifierDefault != 0) p1.o_2.b else modifier
            // Once the body runs, a null label is replaced by "Crossfade" both for the
            // transition and for the restart.
            actualLabel = label ?: "Crossfade"
            crossfadeTransition(
                b0.m2_2.e(targetState, actualLabel, composer, (dirty2 and 0xe) or ((dirty2 shr 6) and 0x70), 0),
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
}
