/*
 * A protobuf-lite style message holding a name, a nested config, three size or time values that
 * default to 1000, network info, a mask and a limit. A bit field records which fields the setters
 * have filled in. The runtime reaches the message through dynamicMethod, which returns schema
 * info, new instances, builders, the default instance or a shared parser, depending on the code it
 * is given.
 */
package app.ads;

import z0.ArrayUtils;

public final class ClientSettings extends LiteMessage {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    private static final ClientSettings DEFAULT_INSTANCE = new ClientSettings();

    /**
     * Presence bits for fields that have been set: setName sets bit 1 and setConfig sets bit 8.
     */
    private int bitField0;
    private String name = "";

    private ClientConfig config;

    private int timeoutMs = 1000;
    private int retryDelayMs = 1000;
    private int maxSize = 1000;

    private NetworkInfo networkInfo;
    private int mask;
    private int limit;

    private static volatile MessageParser parser;

    public final void setName(String name) {
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setConfig(ClientConfig config) {
        this.config = config;
        this.bitField0 |= 8;
    }

    public static ClientSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, LiteMessage instance) {
        // The method code is mapped to an ordinal before dispatch. Ordinal 0 answers 1, while
        // ordinal 1 and any unlisted ordinal throw a NullPointerException.
        switch (ArrayUtils.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                ValueVerifier type = ValueVerifier.instance;
                String name = "";
                Object[] objects = new Object[]{name, name, name, name, name, name, name, type, name, type, name, type};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientSettings();
            case 4:
                return new ClientSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile field lets readers skip the lock once
                // the parser exists, and the recheck under the class lock stops two threads from
                // each creating one.
                MessageParser ref = parser;
                if (ref == null) {
                    synchronized(ClientSettings.class) {
                        ref = ClientSettings.parser;
                        if (ref == null) {
                            MessageParser created = new DefaultMessageParser(DEFAULT_INSTANCE);
                            ref = created;
                            parser = created;
                        }
                    }
                }

                return ref;
        }
    }

    static {
        // Registering when the class loads lets the base class look up the default instance by
        // class.
        LiteMessage.registerDefaultInstance(ClientSettings.class, DEFAULT_INSTANCE);
    }
}
