/*
 * Subclassing TypeToken keeps the List<? extends AdScene> type argument at runtime, so Gson can
 * deserialize that generic list.
 */
package com.zenritro.drama.app.lib_common.config;

import com.google.gson.reflect.TypeToken;
import com.zenritro.drama.app.lib_common.model.AdScene;

import java.util.List;

public final class AppPreferences$getAdScenes$1$1 extends TypeToken<List<? extends AdScene>> {}
