package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * The part of Compose's Updater.set for ComposeUiNode.SetCompositeKeyHash that R8 outlined (the caller has already
 * checked composer.inserting and the stored hash): remembers [hash], then applies [block] with [value] to the node.
 * Typed over Any, as ComposeUiNode is internal to Compose.
 */
@Suppress("UNCHECKED_CAST")
private fun keyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) {
    composer.updateRememberedValue(hash)
    composer.apply(value, block as Function2<Any?, Int, Unit>)
}

object ComposeOutlines {
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun update(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    /** [value].sdp as the Float a Dp holds, read inside its own group: startReplaceGroup([key]), the value, then end([isNode]). */
    @JvmStatic fun dpInGroup(composer: Composer, key: Int, value: Int, valueComposer: Composer, isNode: Boolean): Float {
        composer.startReplaceGroup(key)
        val dp = dimens.Dimensions.dp(value, valueComposer)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return dp
    }
}

/** The outlined remember slots: a new MutableIntState holding [value], stored as the composer's remembered value. */
private fun newIntState(value: Int, composer: Composer): MutableIntState =
    mutableIntStateOf(value).also { composer.updateRememberedValue(it) }

object ComposeHelpers {
    @JvmStatic fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    /** d_2.w: the theme's square spacer of [size], then two ends (a node when true, else a group). */
    @JvmStatic fun closeGroupsWithSpacer(size: Int, changed: Int, composer: Composer, first: Boolean, second: Boolean) =
        d_2.w(size, changed, composer, first, second)
    @JvmStatic fun endWithSpacer(size: Int, changed: Int, composer: Composer, first: Boolean, second: Boolean) =
        d_2.w(size, changed, composer, first, second)
    @JvmStatic fun rememberIntState(value: Int, composer: Composer): MutableIntState = newIntState(value, composer)
    @JvmStatic fun createIntState(value: Int, composer: Composer): MutableIntState = newIntState(value, composer)
}

/**
 * The outline class these callers reach under its R8 name: x = the key-hash update above, h = a remembered
 * MutableIntState holding the value, i = a remembered MutableInteractionSource.
 */
object d_2 {
    @JvmStatic fun x(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) = keyHash(hash, composer, value, block)
    /** The same for a setter held under a type without its arguments (o2.i_2). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("xUntyped") fun x(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        keyHash(hash, composer, value, block as Function2<*, Int, Unit>)
    @JvmStatic fun h(value: Int, composer: Composer): MutableIntState = newIntState(value, composer)
    @JvmStatic fun i(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }
    /** w = an outlined tail: the theme's square spacer of [size], then two ends (a node when true, else a group). */
    @JvmStatic fun w(size: Int, changed: Int, composer: Composer, first: Boolean, second: Boolean) {
        spacing.SquareSpacer(size, composer, changed)
        if (first) composer.endNode() else composer.endReplaceGroup()
        if (second) composer.endNode() else composer.endReplaceGroup()
    }
}

/** The same outlined key-hash update under the names other callers import. */
typealias CompositionHelpers = ComposeOutlines
typealias KeyHashUpdater = ComposeOutlines
typealias NodeKeyHelper = ComposeOutlines
typealias CompositeKeyHashes = ComposeOutlines
typealias NodeHelpers = ComposeOutlines
typealias NodeUpdater = ComposeOutlines
