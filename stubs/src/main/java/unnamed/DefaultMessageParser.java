// Stand-in for protobuf GeneratedMessageLite.DefaultInstanceBasedParser.
package unnamed;

public final class DefaultMessageParser implements MessageParser {
    /**
     * Drops the default instance, which protobuf's parser keeps to build the messages it parses.
     */
    public DefaultMessageParser(Object defaultInstance) {
    }
}
