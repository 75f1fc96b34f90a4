/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.g2) (AppLovin is not served): the web view message handler; a() handles one named message with its parameters, remembered here as the last message.
 */
package com.applovin.impl;

import org.json.JSONObject;

public class g2 {
    public String lastMessage;
    public JSONObject lastParameters;

    public static void a(g2 handler, String message, f2_2 callback, JSONObject parameters) {
        handler.lastMessage = message;
        handler.lastParameters = parameters;
    }
}
