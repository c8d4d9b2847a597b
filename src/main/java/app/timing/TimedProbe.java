package app.timing;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

/**
 * Probe with an enabled flag, a duration, a value and a suspending load.
 */
public interface TimedProbe {
    Boolean isEnabled();

    Duration getDuration();

    Double getValue();

    Object load(Continuation continuation);
}
