// Stand-in for protobuf Protobuf (schema registry).
package unnamed;

public final class LiteSchemaRegistry {
    public static LiteSchemaRegistry INSTANCE;

    public LiteSchema schemaFor(Class type) {
        // Null here; protobuf always supplies a schema.
        return null;
    }
}
