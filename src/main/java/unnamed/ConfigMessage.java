/*
 * Holds a name string and an optional config sub-message in the generated-lite message style. A
 * single default instance is created and registered when the class loads, and parsing and builder
 * creation both start from it. The dispatch method v returns per-kind objects such as a fresh
 * instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
  /**
   * Bit 0 is set once setConfig stores a value; setName leaves these bits unchanged.
   */
  private int bitField;
  private SubMessage config;
  private static final ConfigMessage defaultInstance = new ConfigMessage();
  private String name = "";
  private static volatile MessageParser parser;

  static {
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
  }

  public static ConfigMessage parseFrom(ByteInput input, ExtensionRegistryLite extensionRegistry) {
    return (ConfigMessage) GeneratedMessageLite.parseFrom(defaultInstance, input, extensionRegistry);
  }

  public static ConfigBuilder newBuilder() {
    return (ConfigBuilder) defaultInstance.createBuilder();
  }

  public static ConfigMessage getDefaultInstance() {
    return defaultInstance;
  }

  public final String getName() {
    return this.name;
  }

  public final SubMessage getConfig() {
    SubMessage messageLite = this.config;
    // An unset config reads as SubMessage's default instance rather than null, so callers can
    // chain getters on the result.
    return messageLite == null ? SubMessage.getDefaultInstance() : messageLite;
  }

  public final void setName(String name) {
    // getClass throws NullPointerException for a null argument before the field is overwritten;
    // setConfig does the same check.
    name.getClass();
    this.name = name;
  }

  public final void setConfig(SubMessage config) {
    config.getClass();
    this.config = config;
    bitField |= 1;
  }

  @Override // unnamed.GeneratedMessageLite
  public final Object v(int method, GeneratedMessageLite generatedMessageLite) {
    switch (KindUtil.getMethodKind(method)) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Double-checked locking: the volatile field is read once without the lock, then again
        // under the class lock, so racing threads end up sharing one stored parser.
        MessageParser defaultInstanceParser = parser;
        if (defaultInstanceParser == null) {
          synchronized (ConfigMessage.class) {
            defaultInstanceParser = parser;
            if (defaultInstanceParser == null) {
              DefaultInstanceParser newParser = new DefaultInstanceParser(defaultInstance);
              parser = newParser;
              return newParser;
            }
          }
        }
        return defaultInstanceParser;

      default:
        throw null;
    }
  }
}
