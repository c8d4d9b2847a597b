/*
 * Declares a subclass of ArraysKtBase built with the fixed argument 19; its private constructor
 * lets only the class itself create instances.
 */
package kotlin.collections

class ArraysKt private constructor() : ArraysKtBase(19)
