package app.rollout;

import app.encoders.EncoderRegistry;

/**
 * Abstract base for rollouts; the static block runs once, when the class is first initialized.
 */
public abstract class Rollout {
    public static final int defaultKind;

    static {
        defaultKind = 0;
        // Registers the same encoder for the base type and the concrete assignment type.
        EncoderRegistry registry = new EncoderRegistry();
        Class<Rollout> type = Rollout.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        registry.register(type, encoder);
        registry.register(RolloutAssignment.class, encoder);
    }
}
