// Stand-in for protobuf GeneratedMessageLite.DefaultInstanceBasedParser.
package unnamed;

public final class DefaultInstanceParser implements MessageParser {
    /**
     * Drops the default instance, which protobuf's parser keeps to build the messages it parses.
     */
    public DefaultInstanceParser(Object defaultInstance) {
    }
}
