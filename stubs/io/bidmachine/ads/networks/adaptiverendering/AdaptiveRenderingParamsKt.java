/* Stand-in for BidMachine's adaptive-rendering adapter (io.bidmachine.ads.networks.adaptiverendering; the BidMachine SDK is not served): converts the protobuf enums to the rendering SDK's values. a/e: cache type to its name and to whether media is cached; c: event name to the EventType; d: component type to its name; f/h: orientation to the ActivityInfo screen orientation and to its name; i: anchor to its vertical Gravity. An unspecified or unrecognised value gives null (or the unspecified constant). */
package io.bidmachine.ads.networks.adaptiverendering;

import android.content.pm.ActivityInfo;
import android.view.Gravity;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.rendering.model.EventType;

import java.util.Locale;

public final class AdaptiveRenderingParamsKt {
    private AdaptiveRenderingParamsKt() {
    }

    /** The name after the enum's prefix, in lower case ("CACHE_TYPE_FULL" -> "full"); null when unspecified. */
    static String shortName(Enum<?> value, String prefix) {
        String name = value.name();
        if (name.equals("UNRECOGNIZED") || name.endsWith("_UNSPECIFIED")) {
            return null;
        }
        if (name.startsWith(prefix)) {
            name = name.substring(prefix.length());
        }
        return name.toLowerCase(Locale.ROOT);
    }

    public static String a(Rendering.CacheType cacheType) {
        return shortName(cacheType, "CACHE_TYPE_");
    }

    public static Boolean e(Rendering.CacheType cacheType) {
        String name = a(cacheType);
        return name == null ? null : !name.equals("none");
    }

    public static EventType c(Rendering.Phase.Event.EventName eventName) {
        for (EventType type : EventType.values()) {
            if (type.name().equals(eventName.name())) {
                return type;
            }
        }
        return null;
    }

    public static String d(Rendering.Phase.ViewComponent.ViewComponentType type) {
        return shortName(type, "VIEW_COMPONENT_TYPE_");
    }

    public static Integer f(Rendering.Orientation orientation) {
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case ORIENTATION_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    public static String h(Rendering.Orientation orientation) {
        return shortName(orientation, "ORIENTATION_");
    }

    public static Integer i(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        String name = shortName(anchor, "ANCHOR_");
        if (name == null) {
            return null;
        }
        if (name.startsWith("top")) {
            return Gravity.TOP;
        }
        if (name.startsWith("bottom")) {
            return Gravity.BOTTOM;
        }
        return Gravity.CENTER_VERTICAL;
    }
}
