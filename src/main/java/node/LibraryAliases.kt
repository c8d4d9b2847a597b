package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// ComposeUiNode.Companion (internal to Compose, reached through o2.k_2) under the names the callers use: the node
// factory and the setters a layout's emission applies, typed over Any.

typealias ComposeUiNode = NodeSetters
typealias UiNodeSetters = NodeSetters
typealias NodeOps = NodeSetters
typealias ComposeNodeHolder = NodeSetters
typealias NodeUpdaters = NodeSetters
typealias UiNodeOps = NodeSetters
typealias ComposeNodeFactory = Function0<Any>

object NodeSetters {
    @JvmField val Constructor: Function0<Any> = o2.k_2.b
    @JvmField val CONSTRUCTOR: Function0<Any> = Constructor
    @JvmField val constructor: Function0<Any> = Constructor
    @JvmField val nodeConstructor: Function0<Any> = Constructor
    @JvmField val nodeFactory: Function0<Any> = Constructor
    @JvmField val factory: Function0<Any> = Constructor
    @JvmField val create: Function0<Any> = Constructor

    @JvmField val SetModifier: Function2<Any, Modifier, Unit> = o2.k_2.d
    @JvmField val SET_MODIFIER: Function2<Any, Modifier, Unit> = SetModifier
    @JvmField val setModifier: Function2<Any, Modifier, Unit> = SetModifier

    @JvmField val SetMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = o2.k_2.f
    @JvmField val SET_MEASURE_POLICY: Function2<Any, MeasurePolicy, Unit> = SetMeasurePolicy
    @JvmField val setMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = SetMeasurePolicy
    @JvmField val setPolicy: Function2<Any, MeasurePolicy, Unit> = SetMeasurePolicy

    @JvmField val SetResolvedCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = o2.k_2.e
    @JvmField val SetCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val SetLocalMap: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val SET_LOCALS: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val SET_COMPOSITION_LOCAL_MAP: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val setResolvedCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val setCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val setCompositionLocalMap: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val setLocalMap: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals
    @JvmField val setLocals: Function2<Any, CompositionLocalMap, Unit> = SetResolvedCompositionLocals

    @JvmField val SetCompositeKeyHash: Function2<Any, Int, Unit> = o2.k_2.g
    @JvmField val SetKeyHash: Function2<Any, Int, Unit> = SetCompositeKeyHash
    @JvmField val SET_KEY_HASH: Function2<Any, Int, Unit> = SetCompositeKeyHash
    @JvmField val SET_COMPOSITE_KEY_HASH: Function2<Any, Int, Unit> = SetCompositeKeyHash
    @JvmField val setCompositeKeyHash: Function2<Any, Int, Unit> = SetCompositeKeyHash
    @JvmField val setKeyHash: Function2<Any, Int, Unit> = SetCompositeKeyHash
}
