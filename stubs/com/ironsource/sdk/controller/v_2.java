/* Stand-in for an ironSource SDK controller (com.ironsource.sdk.controller.v_2; ironSource is not served): c(controller, event) records an event the controller was told of. */
package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

import com.ironsource.x8_2;

public class v_2 {
    public final List<x8_2> events = new ArrayList<>();

    public static Object c(v_2 controller, x8_2 event) {
        controller.events.add(event);
        return kotlin.Unit.INSTANCE;
    }
}
