/*
 * Declares one call that takes a coroutine continuation and produces a fetch result.
 */
package app.fetch;

import kotlin.coroutines.Continuation;

public interface ResultProvider {
    Object provide(Continuation continuation);
}
