/*
 * Message with a text field and several flags, whose single default instance is registered with
 * Source at class load. parseFrom streams bytes into a fresh mutable copy through the schema
 * registry and then freezes it. dynamicMethod answers numbered requests for info, instances,
 * builders and the shared parser.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LiteMessage extends Source {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built
     * parser.
     */
    private static volatile MessageParser parser;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int bitField0;
    private boolean textSet;
    private int sizeLimit;
    private boolean active;
    private boolean verified;
    private boolean locked;
    private String text = "";
    private ProtoList list = ProtoLists.EMPTY;

    static {
        Source.registerDefault(LiteMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteMessage parseFrom(InputStream inputStream, LazyInstanceHolder lazyInstanceHolder) throws ProtoParseException {
        LiteMessage defaultInstance = DEFAULT_INSTANCE;
        // Reads through a 4096-byte buffer.
        CodedInput input = CodedInput.newInstance(inputStream, 4096);
        Source message = defaultInstance.newMutableInstance();
        try {
            LiteSchema schema = LiteSchemaRegistry.INSTANCE.schemaFor(message.getClass());
            // Reuses a reader already attached to the input and creates one only when none exists.
            io reader = (io) input.reader;
            if (reader == null) {
                reader = new io(input);
            }
            schema.mergeFrom(message, reader, lazyInstanceHolder);
            // Made immutable only after the merge completes, so a failed parse never freezes a
            // partial message.
            schema.makeImmutable(message);
        } catch (ProtoParseException e) {
            // Errors raised by the input itself are rewrapped in a new ProtoParseException; other
            // parse errors propagate unchanged.
            if (e.thrownFromInput) {
                throw new ProtoParseException(e.getMessage(), e);
            }
            throw e;
        } catch (UninitializedException e2) {
            throw e2.asParseException();
        } catch (IOException e3) {
            // IO and runtime failures that merely carry a ProtoParseException are unwrapped, so
            // callers see one exception type.
            if (e3.getCause() instanceof ProtoParseException) {
                throw ((ProtoParseException) e3.getCause());
            }
            throw new ProtoParseException(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof ProtoParseException) {
                throw ((ProtoParseException) e4.getCause());
            }
            throw e4;
        }
        // Runs after the catch blocks, so a message missing required content fails here even when
        // parsing succeeded.
        Source.checkInitialized(message);
        return (LiteMessage) message;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean hasText() {
        return this.textSet;
    }

    // Dispatches the message operations selected by the given code.
    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one: 1 gives the initialized flag, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other
        // value reach default and throw a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", InfoConstants.ENTRY, "", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (LiteMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
