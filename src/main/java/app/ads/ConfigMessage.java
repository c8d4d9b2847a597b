/*
 * Holds a configuration message with a bit field, page size, page count, enabled flag and
 * timestamp, and answers a message runtime through handleMethod. One default instance is built and
 * registered when the class loads. That instance then backs the schema info, new builders and
 * default-instance requests. The parser is built lazily once and shared through a volatile field.
 */
package app.ads;

import util.ArrayUtils;

public final class ConfigMessage extends BaseMessage {

    private int bitField;
    private int pageSize;
    private int pageCount;
    private boolean enabled;
    private long timestamp;
    private static final ConfigMessage defaultInstance;

    static {
        // The instance must exist before registration, and both run once at class load, so
        // handleMethod always sees a non-null defaultInstance.
        defaultInstance = new ConfigMessage();
        registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    // Answers the message runtime's requests: initialization state, schema info,
    // new instances, builders, the default instance and the shared parser.
    @Override
    public final Object handleMethod(int method, BaseMessage other) {
        // The cases are 0 and 2 through 6; index 1 has no case and falls to default.
        switch (ArrayUtils.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        EnumVerifiers.PAGE_SIZE_VERIFIER,
                        "",
                        EnumVerifiers.PAGE_COUNT_VERIFIER,
                        "",
                        ""
                };
                ConfigMessage instance = defaultInstance;
                return new MessageInfo(instance, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Reading the volatile field into a local and rechecking under the class lock
                // means racing threads create at most one parser.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ConfigMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultMessageParser(defaultInstance);
                            parser = localParser;
                        }
                    }
                }

                return localParser;
            default:
                throw null;
        }
    }

    /**
     * Volatile makes a parser published inside the lock visible to threads reading it without the
     * lock.
     */
    private static volatile MessageParser parser;

}
