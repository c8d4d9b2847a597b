/*
 * Message holding one int and three boolean fields, with one shared default instance created and
 * registered when the class loads. dispatch answers requests by tag with an initialization byte,
 * message info, a new instance, a builder, the default instance or a parser built once.
 */
package app.ads;

import util.ArrayUtils;

/* Message with one int field and three boolean fields. */
public final class SettingsProto2 extends ProtoMessage {
    // accessed through the message info
    private int version;
    private boolean reportEnabled;
    private boolean enabled;
    private boolean debugEnabled;

    private static final SettingsProto2 defaultInstance;
    static {
        SettingsProto2 instance = new SettingsProto2();
        defaultInstance = instance;
        ProtoMessage.registerDefaultInstance(SettingsProto2.class, instance);
    }

    @Override
    public final Object dispatch(int method, ProtoMessage message) {
        switch (ArrayUtils.getTag(method)) {
        case 0: return (byte) 1;
        case 2: {
            Object[] objects = {"", "", "", ""};
            SettingsProto2 instance = defaultInstance;
            return new RawMessageInfo(instance, "", objects);
        }
        case 3: return new SettingsProto2();
        case 4: return new DefaultInstanceBuilder(defaultInstance);
        case 5: return defaultInstance;
        // Double-checked locking: the volatile read lets callers skip the lock once PARSER is set,
        // and the second read inside the lock keeps two threads from each creating a parser.
        case 6: { // parser, created once
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (SettingsProto2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LiteParser(defaultInstance);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        }
        // For any other tag, throw null raises a NullPointerException.
        throw null;
    }

    private static volatile Parser PARSER;
}
