/* Stand-in for an obfuscated Moloco SDK class (the template renderer's event handler in ...templates.renderer.events.handlers, renamed by the app; Moloco is not served): listener hears the events the ad template sends, one data string each. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

public class ResumePageTask {
    public interface Listener {
        void onEvent(String eventData);
    }

    public Listener listener;
}
