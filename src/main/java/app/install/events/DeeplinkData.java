package app.install.events;

import android.os.Bundle;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceParametersHelper;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.List;

/**
 * Builds the bundle sent to the Facebook app's receiver service, through the Facebook SDK's
 * RemoteServiceParametersHelper.
 */
public final class DeeplinkData {
    private DeeplinkData() {
    }

    @SuppressWarnings("unchecked")
    public static Bundle buildEventsBundle(InstallEventType eventType, String applicationId, List events) {
        return RemoteServiceParametersHelper.buildEventsBundle(
                RemoteServiceWrapper.EventType.valueOf(eventType.value), applicationId, (List<AppEvent>) events);
    }
}
