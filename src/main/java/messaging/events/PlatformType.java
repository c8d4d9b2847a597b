/*
 * Client platform values with integer codes, 0 meaning unknown, returned by getNumber for protocol
 * encoding.
 */
package messaging.events;

import proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int i) {
        this.code = i;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
