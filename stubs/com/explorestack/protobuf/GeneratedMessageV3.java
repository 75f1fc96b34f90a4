/* Stand-in for BidMachine's shaded protobuf (com.explorestack.protobuf), not served here: the base of the stand-in messages, which keep their set fields by name (a nested builder is kept built, a repeated field as a list). */
package com.explorestack.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class GeneratedMessageV3 implements Message {
    protected final Map<String, Object> fields;

    protected GeneratedMessageV3(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    /**
     * Keys are field names here; protobuf keys this map by FieldDescriptor.
     */
    @Override
    public Map<String, Object> getAllFields() {
        return fields;
    }

    protected Object field(String name, Object defaultValue) {
        Object value = fields.get(name);
        return value != null ? value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> listField(String name) {
        Object value = fields.get(name);
        return value != null ? Collections.unmodifiableList((List<T>) value) : Collections.emptyList();
    }

    public abstract static class Builder<B extends Builder<B>> implements Message.Builder {
        protected final Map<String, Object> fields = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        protected B set(String name, Object value) {
            if (value instanceof Message.Builder) {
                value = ((Message.Builder) value).build();
            }
            fields.put(name, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected <T> List<T> list(String name) {
            Object value = fields.get(name);
            if (value == null) {
                value = new ArrayList<T>();
                fields.put(name, value);
            }
            return (List<T>) value;
        }

        @SuppressWarnings("unchecked")
        protected B add(String name, Object value) {
            if (value instanceof Message.Builder) {
                value = ((Message.Builder) value).build();
            }
            list(name).add(value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected B addAll(String name, Iterable<?> values) {
            for (Object value : values) {
                add(name, value);
            }
            return (B) this;
        }

        protected Object field(String name, Object defaultValue) {
            Object value = fields.get(name);
            return value != null ? value : defaultValue;
        }

        @Override
        public Map<String, Object> getAllFields() {
            return Collections.unmodifiableMap(fields);
        }
    }
}
