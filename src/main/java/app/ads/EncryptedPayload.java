/*
 * Message type that holds a version, an optional config, a payload and a signature, built on the
 * MessageBase framework. A single default instance is created and registered when the class loads.
 * The static factory methods, the parser and the builder all start from that instance.
 * dynamicMethod is the hook the framework calls with an operation code to get metadata, new
 * instances, builders or the shared parser.
 */
package app.ads;

import util.ArrayUtils;

public final class EncryptedPayload extends MessageBase {
    private static final EncryptedPayload DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version;
    private PayloadConfig config;
    /**
     * The byte fields start as Bytes.EMPTY, so their getters do not return null when nothing was
     * set.
     */
    private Bytes payload = Bytes.EMPTY;
    private Bytes signature = Bytes.EMPTY;

    static {
        EncryptedPayload encryptedPayload = new EncryptedPayload();
        DEFAULT_INSTANCE = encryptedPayload;
        MessageBase.registerDefault(EncryptedPayload.class, encryptedPayload);
    }

    public static EncryptedPayload parseFrom(Bytes data, ExtensionLookup registry) throws InvalidMessageException {
        return (EncryptedPayload) MessageBase.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static EncryptedPayloadBuilder newBuilder() {
        return (EncryptedPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EncryptedPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public final int getVersion() {
        return version;
    }

    public final PayloadConfig getConfig() {
        PayloadConfig current = this.config;
        // An unset config reads as the default PayloadConfig rather than null, so this getter
        // cannot tell an unset config from a default one.
        return current == null ? PayloadConfig.getDefaultInstance() : current;
    }

    public final Bytes getPayload() {
        return payload;
    }

    public final Bytes getSignature() {
        return signature;
    }

    public final void setConfig(PayloadConfig config) {
        this.config = config;
        // Bit 0 records that config was set; the byte-field setters set no presence bit.
        bitField0 |= 1;
    }

    public final void setPayload(LiteralBytes payload) {
        this.payload = payload;
    }

    public final void setSignature(LiteralBytes signature) {
        this.signature = signature;
    }

    @Override
    public final Object dynamicMethod(int opcode, MessageBase argument) {
        switch (ArrayUtils.ordinal(opcode)) {
            case 0:
                // Returns the byte 1 for this operation.
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new EncryptedPayload();
            case 4:
                return new EncryptedPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when several threads ask at the same time.
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (EncryptedPayload.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = result;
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
