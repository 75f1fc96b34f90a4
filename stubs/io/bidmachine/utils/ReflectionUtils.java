/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. Reads a (possibly private) field, or a chain of fields, by name. */
package io.bidmachine.utils;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {}

    public static Object findValue(Object target, String name) throws Exception {
        if (target == null || name == null) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object findValueByPath(Object target, String[] path) throws Exception {
        Object node = target;
        for (String name : path) {
            node = findValue(node, name);
            if (node == null) {
                return null;
            }
        }
        return node;
    }
}
