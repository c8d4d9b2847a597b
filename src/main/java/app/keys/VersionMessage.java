/*
 * Message type with a single int field, version_, and one shared default instance created at class
 * load. Callers obtain that instance directly or parse rg.h_2 data through rg.v_2.r. The i method
 * answers numbered requests with the one-entry field-name table, a new instance, a
 * proto.ProfileStateSink over the default instance, the default instance itself or a shared parser
 * built on first use.
 */
package app.keys;

public final class VersionMessage extends rg.v_2 {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile rg.v0_2 PARSER;
    private static final app.keys.VersionMessage DEFAULT_INSTANCE = new app.keys.VersionMessage();
    // Field name is looked up reflectively via the message info string "version_"
    private int version_;
    public static app.keys.VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static app.keys.VersionMessage parseFrom(rg.h_2 data, rg.n_2 extensionRegistry) throws rg.b0_2 {
        return (app.keys.VersionMessage) rg.v_2.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    @Override
    public final Object i(int methodToInvoke) {
        // Ids from util.ArrayUtils.getMethodId select a case; anything other than 0 to 6 throws
        // UnsupportedOperationException.
        int methodId = util.ArrayUtils.getMethodId(methodToInvoke);
        switch (methodId) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[1];
                objArr[0] = "version_";
                return new rg.z0_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new app.keys.VersionMessage();
            case 4:
                return new proto.ProfileStateSink(DEFAULT_INSTANCE, 5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The first unlocked read of the volatile PARSER keeps later calls lock-free;
                // re-reading it inside the synchronized block ensures only one rg.u_2 is ever
                // stored.
                rg.v0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (app.keys.VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            rg.v0_2 messageParserImpl = new rg.u_2();
                            PARSER = messageParserImpl;
                            parser = messageParserImpl;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }
    static {
        // DEFAULT_INSTANCE is declared above this block, so it is non-null when passed to
        // rg.v_2.t.
        rg.v_2.t(app.keys.VersionMessage.class, DEFAULT_INSTANCE);
    }
}
