// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Wl: the state of its VAST XML
// walk; InMobi is not served). Its static element handlers record the element the parser stands on (name,
// text attributes) into the state and raise the caller's flags; the list handler also hands the element's
// name and attribute count to the caller's refs and records the list's size.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.xmlpull.v1.XmlPullParser;

public final class Wl {
    public final List<String> elements = new ArrayList<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public int listSize;

    private void record(XmlPullParser parser) {
        String name = parser.getName();
        if (name == null) {
            return;
        }
        elements.add(name);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(name + "." + parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    public static Object a(XmlPullParser parser, Ref.BooleanRef found, Wl state, Ref.BooleanRef done) {
        state.record(parser);
        found.element = true;
        done.element = true;
        return Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, Wl state, Ref.BooleanRef found, Ref.BooleanRef done) {
        state.record(parser);
        found.element = true;
        done.element = true;
        return Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, Wl state, Ref.BooleanRef found) {
        state.record(parser);
        found.element = true;
        return Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, boolean found, Wl state) {
        state.record(parser);
        return Unit.INSTANCE;
    }

    public static Object b(XmlPullParser parser, Wl state, Ref.BooleanRef found) {
        state.record(parser);
        found.element = true;
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static Object a(XmlPullParser parser, Ref.BooleanRef found, Wl state, Ref.ObjectRef<?> first,
            Ref.ObjectRef<?> second, List<?> list) {
        state.record(parser);
        state.listSize = list.size();
        ((Ref.ObjectRef<Object>) first).element = parser.getName();
        ((Ref.ObjectRef<Object>) second).element = parser.getAttributeCount();
        found.element = true;
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static Object a(XmlPullParser parser, Wl state, List<?> list, Ref.ObjectRef<?> first, List<?> out) {
        state.record(parser);
        state.listSize = list.size();
        ((Ref.ObjectRef<Object>) first).element = parser.getName();
        return Unit.INSTANCE;
    }

    public static Object a(XmlPullParser parser, Wl state, Ref.BooleanRef found, Ref.BooleanRef done, List<?> list) {
        state.record(parser);
        state.listSize = list.size();
        found.element = true;
        done.element = true;
        return Unit.INSTANCE;
    }
}
