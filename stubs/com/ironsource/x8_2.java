/* Stand-in for an ironSource SDK class (com.ironsource.x8_2; ironSource is not served): a controller event, its name a. */
package com.ironsource;

public class x8_2 {
    public final String a;

    public x8_2(String name) {
        this.a = name;
    }
}
