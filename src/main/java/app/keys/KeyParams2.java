/*
 * Message type with two int fields, keySize_ and version_, and one shared default instance created
 * when the class loads. Static helpers parse rg.h_2 data through rg.v_2.r, start a
 * KeyParamsBuilder from the default instance, and write keySize_ on a given object. The i method
 * answers numbered requests with the field-name table, a fresh instance, a builder, the default
 * instance or a lazily created shared parser.
 */
package app.keys;

public final class KeyParams2 extends rg.v_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile rg.v0_2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final app.keys.KeyParams2 DEFAULT_INSTANCE = new app.keys.KeyParams2();
    // Field names are looked up reflectively via the message info strings
    private int keySize_;
    private int version_;
    /**
     * Writes keySize_ directly onto whatever instance is passed, with no copy made first.
     */
    public static void setKeySize(app.keys.KeyParams2 builder, int value) {
        builder.keySize_ = value;
    }
    public static app.keys.KeyParamsBuilder newBuilder() {
        return (app.keys.KeyParamsBuilder) DEFAULT_INSTANCE.h();
    }
    public static app.keys.KeyParams2 parseFrom(rg.h_2 data, rg.n_2 extensionRegistry) throws rg.b0_2 {
        return (app.keys.KeyParams2) rg.v_2.r(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    @Override
    public final Object i(int methodToInvoke) {
        // The raw argument is mapped to a case id by util.ArrayUtils.getMethodId; any id outside 0
        // to 6 reaches the UnsupportedOperationException below.
        int methodId = util.ArrayUtils.getMethodId(methodToInvoke);
        switch (methodId) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "keySize_";
                objArr[1] = "version_";
                return new rg.z0_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new app.keys.KeyParams2();
            case 4:
                return new app.keys.KeyParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the class lock stops two threads from each creating a
                // parser.
                rg.v0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (app.keys.KeyParams2.class) {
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
    public final int getKeySize() {
        return this.keySize_;
    }
    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned when it
        // is handed to rg.v_2.t here.
        rg.v_2.t(app.keys.KeyParams2.class, DEFAULT_INSTANCE);
    }
}
