/*
 * Wraps a ProtoMessage and reads its label by casting it to LabelMessage.
 */
package app.util4;

public final class NamedMessageWrapper extends MessageWrapper {
    public NamedMessageWrapper(ProtoMessage protoMessage) {
        super(protoMessage);
    }

    public final String getLabel() {
        return ((LabelMessage) this.message).getValue();
    }
}
