/*
 * Message type with an enabled flag and three string fields, following the same pattern as
 * EncryptedPayload. A default instance is registered at class load, and a dynamicMethod hook
 * serves metadata, new instances, builders and a lazily created parser.
 */
package app.ads;

import util.ArrayUtils;

public final class SettingsProto extends MessageBase {
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private boolean enabled;
    /**
     * The strings start empty rather than null.
     */
    private String name_ = "";
    private String title_ = "";
    private String summary_ = "";

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        MessageBase.registerDefault(SettingsProto.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(int operation, MessageBase argument) {
        switch (ArrayUtils.ordinal(operation)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created once under the class lock; the volatile read lets later calls skip the
                // lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SettingsProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Ordinal 1 and any ordinal not listed above throw NullPointerException.
                throw new NullPointerException();
        }
    }
}
