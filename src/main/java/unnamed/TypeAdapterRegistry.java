package unnamed;

public abstract class TypeAdapterRegistry {
    public static final SerializerMap SERIALIZERS;

    static {
        SerializerMap serializers = new SerializerMap();
        serializers.put(ClassKeys.of(String.class), StringSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Character.TYPE), CharSerializer.INSTANCE);
        serializers.put(ClassKeys.of(char[].class), CharArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(Double.TYPE), DoubleSerializer.INSTANCE);
        serializers.put(ClassKeys.of(double[].class), DoubleArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(Float.TYPE), FloatSerializer.INSTANCE);
        serializers.put(ClassKeys.of(float[].class), FloatArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(Long.TYPE), LongSerializer.INSTANCE);
        serializers.put(ClassKeys.of(long[].class), LongArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(UnsignedLong.class), UnsignedLongSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Integer.TYPE), IntSerializer.INSTANCE);
        serializers.put(ClassKeys.of(int[].class), IntArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(UnsignedInt.class), UnsignedIntSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Short.TYPE), ShortSerializer.INSTANCE);
        serializers.put(ClassKeys.of(short[].class), ShortArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(UnsignedShort.class), UnsignedShortSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Byte.TYPE), ByteSerializer.INSTANCE);
        serializers.put(ClassKeys.of(byte[].class), ByteArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Boolean.TYPE), BooleanSerializer.INSTANCE);
        serializers.put(ClassKeys.of(boolean[].class), BooleanArraySerializer.INSTANCE);
        serializers.put(ClassKeys.of(UnitValue.class), UnitSerializer.INSTANCE);
        serializers.put(ClassKeys.of(Void.class), VoidSerializer.INSTANCE);
        // Optional types: a missing class is skipped.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassKey durationKey = ClassKeys.of(DurationValue.class);
            int marker = DurationValue.MARKER;
            serializers.put(durationKey, DurationSerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassKeys.of(UnsignedLongArray.class), UnsignedLongArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassKeys.of(UnsignedIntArray.class), UnsignedIntArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassKeys.of(UnsignedShortArray.class), UnsignedShortArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassKeys.of(UnsignedByteArray.class), UnsignedByteArraySerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            serializers.put(ClassKeys.of(UuidValue.class), UuidSerializer.INSTANCE);
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
        }
        SERIALIZERS = serializers.build();
    }
}
