// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.pi; InMobi is not served): the code only
// appends it to log text, so it is an object that prints its fields.
package com.inmobi.media;

public final class pi {
    public final String description;

    public pi(String description) {
        this.description = description;
    }

    /** Set by a(target, flag). */
    public boolean flag;

    public static Object a(pi target, boolean flag) {
        target.flag = flag;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return description;
    }

    /** m(text) wraps a text as a pi. */
    public static pi m(String text) {
        return new pi(text);
    }

    /** f(), y() and A() make a new pi each call, described by what made it. */
    public static pi f() {
        return new pi("f");
    }

    public static pi y() {
        return new pi("y");
    }

    public static pi A() {
        return new pi("A");
    }

    /** a(item), b(item) and c(item) map an xi: a wraps it, b tells whether there is one, c prints it. */
    public static pi a(xi item) {
        return new pi(String.valueOf(item));
    }

    public static Object b(xi item) {
        return item != null;
    }

    public static Object c(xi item) {
        return String.valueOf(item);
    }

    /** a(json) wraps a JSON object's text. */
    public static pi a(org.json.JSONObject json) {
        return new pi(json.toString());
    }

    /** The last message handed to d(target, message). */
    public String message;

    public static void d(pi target, String message) {
        target.message = message;
    }
}
