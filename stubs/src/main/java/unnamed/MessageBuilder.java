// Stand-in for a protobuf message builder.
package unnamed;

public final class MessageBuilder {
    public MessageBuilder(Object defaultInstance) {
    }
}
