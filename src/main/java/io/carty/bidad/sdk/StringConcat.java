package io.carty.bidad.sdk;

public abstract class StringConcat {
    public abstract static class Ints {
        /** first text + a + second text + b */
        public static String join(int a, int b, String first, String second) {
            return first + a + second + b;
        }
    }
}
