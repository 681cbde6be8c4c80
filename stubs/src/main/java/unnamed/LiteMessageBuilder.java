// Stand-in for a protobuf message builder.
package unnamed;

public final class LiteMessageBuilder {
    public LiteMessageBuilder(Object defaultInstance) {
    }
}
