/*
 * Message class holding one Config2 field. dynamicMethod dispatches on KindUtil.methodIndex to
 * supply the shared default instance, a fresh instance, a builder, schema info or a parser built
 * on first use. The static block registers the default instance with LiteMessageBase.
 */
package unnamed;

public final class SettingsMessage extends LiteMessageBase {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private Config2 config;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg1) {
        switch (KindUtil.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so a thread reading it outside the lock sees a fully built
                // parser. The second read inside the lock stops two threads from both creating
                // one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Index 1 and any other unlisted value end here, and throwing null raises
                // NullPointerException.
                throw null;
        }
    }

    public final void setConfig(Config2 config) {
        this.config = config;
        // Bit 0 of bitField0 records that config has been set.
        this.bitField0 |= 1;
    }

    static {
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
