// Stand-in for Firebase Realtime Database CustomClassMapper: copies a map's entries into the same-named fields of a new bean.
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

public final class ValueConverter {
    public static Object convert(Object value, Class type) {
        if (value == null) {
            return null;
        }
        try {
            Object bean = type.newInstance();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                try {
                    Field field = type.getDeclaredField((String) e.getKey());
                    field.setAccessible(true);
                    // Values are set unconverted, so a Long into an int field throws, whereas
                    // Firebase converts them.
                    field.set(bean, e.getValue());
                } catch (NoSuchFieldException ignored) {
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
