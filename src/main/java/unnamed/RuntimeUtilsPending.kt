package unnamed

// Two helpers of RuntimeUtils that nothing in the tree calls. Their parameter types are library
// classes under R8 names that no caller pins down: a1.y_2 (an object whose field a holds two float
// states) and h60.c_2 (a lambda dispatcher, kind 11, that makes the default value). sm.i_2/sm.a_2
// are Ktor's Attributes/AttributeKey (holder.a = computeIfAbsent). Kept here, out of the build,
// until those names are known.

public fun setScaleValues(animatedNode: a1.y_2, targetScale: Float) {
  animatedNode.a.j.k(targetScale)
  animatedNode.a.k.k(0.0f)
}

public fun invokeWithDefault(holder: sm.i_2, key: sm.a_2): Any? = holder.a(key, h60.c_2(11))
