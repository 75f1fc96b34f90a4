/*
 * Crash report event: Gson writes crashInfo as crash_info and the JSON context as context, next to
 * the event number handed to the superclass.
 */
package io.carty.bidad.sdk;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Event 100: a crash caught in SDK code.
 */
public final class EventInfo extends SdkEvent {
    @SerializedName("crash_info")
    private String crashInfo;
    @SerializedName("context")
    private JsonObject context;

    public EventInfo(int event) {
        super(event);
    }

    public void setCrashInfo(String crashInfo) {
        this.crashInfo = crashInfo;
    }

    public void setContext(JsonObject context) {
        this.context = context;
    }
}
