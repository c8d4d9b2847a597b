package app.state

import java.util.concurrent.atomic.AtomicBoolean

/** Runs the transform, then sets the frozen flag on its result. */
internal suspend fun transformSuspendLambda(
    preferences: Preferences,
    transform: suspend (Preferences) -> Preferences
): Preferences {
    // The flag is set on whatever transform returns, even when it returns the input unchanged.
    val result = transform(preferences)
    (result.frozen.flag as AtomicBoolean).set(true)
    return result
}
