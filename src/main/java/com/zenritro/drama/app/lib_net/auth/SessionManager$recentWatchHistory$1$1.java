/*
 * TypeToken subclass that keeps the Map<String, ? extends Integer> type at runtime for Gson
 * deserialization.
 */
package com.zenritro.drama.app.lib_net.auth;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class SessionManager$recentWatchHistory$1$1 extends TypeToken<Map<String, ? extends Integer>> {}
