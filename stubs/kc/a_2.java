/*
 * Own-tree name for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder: records the
 * elements (name, descriptor) a descriptor is built from; b is the descriptor's annotations.
 * k7.h_2 builds the library's descriptor from what was recorded.
 */
package kc;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a_2 {
    public final String serialName;
    /** The annotations of the descriptor being built. */
    public List<?> b = new ArrayList<>();
    public final List<String> names = new ArrayList<>();
    public final List<SerialDescriptor> descriptors = new ArrayList<>();

    public a_2(String serialName) {
        this.serialName = serialName;
    }

    /** element(name, descriptor): adds a required element; names must be unique. */
    public static void a(a_2 builder, String name, SerialDescriptor descriptor) {
        if (builder.names.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + builder.serialName);
        }
        builder.names.add(name);
        builder.descriptors.add(descriptor);
    }
}
