/*
 * Message event kinds, each carrying the fixed integer code that getNumber returns for protocol
 * encoding.
 */
package messaging.events;

import proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEvent(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
