/*
 * Keeps the List<? extends String> type at runtime, so Gson can read a list of strings.
 */
package com.zenritro.drama.app.lib_net.auth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SessionManager$searchHistory$1$1 extends TypeToken<List<? extends String>> {}
