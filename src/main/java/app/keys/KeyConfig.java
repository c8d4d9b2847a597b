/*
 * Holds a key size and an optional KeyParams record. A shared default instance, registered with
 * v_2 at class load, backs newBuilder, parseFrom and the operation switch in i. The static helpers
 * change the passed instance in place, and getParams substitutes KeyParams' default when none is
 * set.
 */
package app.keys;

import rg.b0_2;
import rg.h_2;
import rg.n_2;
import rg.u_2;
import rg.v0_2;
import rg.v_2;
import rg.z0_2;
import z0.j0_2;

public final class KeyConfig extends v_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in case 6; volatile so the double-checked lock publishes a fully built parser
     * to other threads.
     */
    private static volatile v0_2 PARSER;
    private static final KeyConfig DEFAULT_INSTANCE = new KeyConfig();
    private int keySize_;
    private KeyParams params_;

    static {
        v_2.t(KeyConfig.class, DEFAULT_INSTANCE);
    }

    public static KeyConfigBuilder newBuilder() {
        return (KeyConfigBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyConfig parseFrom(h_2 type, n_2 registry) throws b0_2 {
        return (KeyConfig) v_2.r(DEFAULT_INSTANCE, type, registry);
    }

    public static void setDefaultKeySize(KeyConfig config) {
        // Writes the field on the given instance directly; no builder or copy is involved.
        config.keySize_ = 32;
    }

    public static void setParams(KeyConfig config, KeyParams params) {
        // Throws NullPointerException on a null config before assigning; a null params is stored
        // and later read back as the default.
        config.getClass();
        config.params_ = params;
    }

    // Generated-message operations, selected by the operation's ordinal.
    @Override
    public final Object i(int n) {
        switch (j0_2.e(n)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object fieldNames[];
                KeyConfig keyConfig;
                // Names follow the field numbers: keySize_ is 1, params_ is 2.
                fieldNames = new Object[2];
                fieldNames[0] = "keySize_";
                fieldNames[1] = "params_";
                keyConfig = DEFAULT_INSTANCE;
                return new z0_2(keyConfig, "", fieldNames);
            case 3:
                return new KeyConfig();
            case 4:
                return new KeyConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                v0_2 parser;
                Class lock = KeyConfig.class;
                parser = PARSER;
                if (parser == null) {
                    synchronized (lock) {
                        // Re-read under the lock so two racing threads create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new u_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Reached for any ordinal outside 0 through 6.
        throw new UnsupportedOperationException();
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams keyParam = this.params_;
        if (keyParam == null) {
            keyParam = KeyParams.getDefaultInstance();
        }

        return keyParam;
    }
}
