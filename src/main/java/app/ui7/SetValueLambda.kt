package app.ui7

import c1.e1_2

import eo.e0_2
import app.model.AddNumberClickHandler

class SetValueLambda(
    val state: e1_2<Any?>,
    val value: AddNumberClickHandler,
) : suspend (e0_2) -> Unit {
    /**
     * Assigns the captured handler to the state; the scope argument is unused.
     */
    override suspend fun invoke(p1: e0_2): Unit {
        this.state.value = value
    }
}
