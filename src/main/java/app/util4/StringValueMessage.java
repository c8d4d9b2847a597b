/*
 * Protobuf message with a string value, a boolean, presence bits and a repeated list of
 * NestedMessage. Only the value has a getter, and dynamicMethod supplies the runtime's schema,
 * instances, builder and default instance.
 */
package app.util4;

public final class StringValueMessage extends ProtoMessage {
    private static final StringValueMessage DEFAULT_INSTANCE;
    private boolean enabled;
    private int bitField0_;
    private String value_ = "";
    private ProtoList entries_ = ProtoLists.EMPTY;

    static {
        StringValueMessage stringsMessage = new StringValueMessage();
        DEFAULT_INSTANCE = stringsMessage;
        ProtoMessage.registerDefaultInstance(StringValueMessage.class, stringsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The same dispatch as in ItemListMessage: after subtracting one, 0 returns byte 1, 2 the
        // schema, 3 a new instance, 4 a ProtoBuilder, 5 the default instance. Any other code
        // throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", NestedMessage.class, ""});
            case 3:
                return new StringValueMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final String getValue() {
        return this.value_;
    }
}
