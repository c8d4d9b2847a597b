/*
 * Pointer modifier node contract with one suspending method taking a pointer input scope and a
 * DispatchLambda block.
 */
package app.pointer

import app.compose.lambdas.DispatchLambda
import ui.node.PointerInputScope
import ui.node.PointerModifierNode

interface PointerInputHandler : PointerModifierNode {
    suspend fun awaitPointerInput(
        scope: PointerInputScope,
        block: DispatchLambda
    )
}
