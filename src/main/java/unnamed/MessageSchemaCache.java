package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaCache {
    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final ConcurrentHashMap schemaCache;
    public final DispatchHandler messageInfoFactory;

    public MessageSchemaCache() {
        this.schemaCache = new ConcurrentHashMap();
        this.messageInfoFactory = new DispatchHandler(1);
    }

    public final MessageSchema getSchema(Class<?> cls) {
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        MessageSchema cachedSchema = (MessageSchema) concurrentHashMap.get(cls);
        if (cachedSchema != null) {
            return cachedSchema;
        }
        DispatchHandler factory = this.messageInfoFactory;
        factory.getClass();
        UnknownFieldHandler handler = SchemaDefaults.handler;
        if (!LiteMessageBase.class.isAssignableFrom(cls)) {
            int version = ProtoRuntime.VERSION;
        }
        StructuralInfo info = ((InfoFactory) factory.target).infoFor(cls);
        MessageSchema schema;
        // Flag bit 2 selects the message-set schema.
        if ((info.flags & 2) == 2) {
            int version = ProtoRuntime.VERSION;
            UnknownFieldHandler fieldHandler = SchemaDefaults.handler;
            ExtensionSchema extensions = ExtensionSchemas.LITE;
            DefaultMessage defaultInstance = info.defaultInstance;
            schema = new MessageSetSchema(fieldHandler, defaultInstance);
        } else {
            int version = ProtoRuntime.VERSION;
            int listMode = ListFieldSupport.MODE;
            int mapMode = MapFieldSupport.MODE;
            UnknownFieldHandler fieldHandler = SchemaDefaults.handler;
            ExtensionSchema extensions = info.syntax() - 1 != 1 ? ExtensionSchemas.LITE : null;
            int instanceMode = NewInstanceSupport.MODE;
            schema = FieldSchema.newSchema(info, fieldHandler, extensions);
        }
        MessageSchema existingSchema = (MessageSchema) concurrentHashMap.putIfAbsent(cls, schema);
        return existingSchema != null ? existingSchema : schema;
    }
}
