/*
 * Reads tracking data from one VAST DOM element: its optional skipoffset attribute and the URLs of
 * its TrackingEvents/Tracking children, filtered by event name. getTrackingEventUrls wraps the
 * strings from getTrackingEvents as TrackingUrl objects. addProgressTrackers turns a URL list into
 * TrackingFraction entries that share one fraction.
 */
package io.carty.bidad.sdk;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Node;

public final class VastTrackingWrapper {

    public final Node node;

    public VastTrackingWrapper(Node node) {
        this.node = node;
    }

    // Skip-Offset is optional
    public final String getSkipOffset() {
        // Returns the trimmed value, or null when the attribute is absent or only whitespace. For
        // example, " 00:00:05 " becomes "00:00:05".
        final String offset = XmlUtils.getAttribute(node, "skipoffset");
        if (offset != null) {
            if (!offset.trim().isEmpty()) {
                return offset.trim();
            }
        }
        return null;
    }

    public final ArrayList<TrackingUrl> getTrackingEventUrls(String event) {
        ArrayList<String> eventUrls = getTrackingEvents(event);
        // The list is presized to the string count. Each URL becomes a TrackingUrl with its flag
        // set to false, in document order.
        ArrayList<TrackingUrl> result = new ArrayList<>(eventUrls.size());
        for (String eventUrl : eventUrls) {
            result.add(new TrackingUrl(eventUrl, false));
        }
        return result;
    }

    // urls of the <Tracking> nodes under <TrackingEvents> whose event attribute matches
    public final ArrayList<String> getTrackingEvents(String event) {
        final ArrayList<String> eventUrls = new ArrayList<>();

        // A missing TrackingEvents element yields an empty list, never null.
        final Node trackingEventsNode = XmlUtils.findChildNode(node, "TrackingEvents", null, null);
        if (trackingEventsNode != null) {
            final ArrayList<Node> trackingNodes = XmlUtils.findChildNodes(trackingEventsNode, "Tracking", "event", Collections.singletonList(event));

            for (final Node trackingNode : trackingNodes) {
                final String url = XmlUtils.getNodeText(trackingNode);

                // Tracking nodes whose text comes back null are skipped.
                if (url != null) {
                    eventUrls.add(url);
                }
            }
        }
        return eventUrls;
    }

    /**
     * Appends to fractionTrackers in place. For example, two URLs with percent 0.5f add two
     * entries of 0.5f.
     */
    public static void addProgressTrackers(ArrayList<TrackingFraction> fractionTrackers, ArrayList<String> urls, float percent) {
        for (String url : urls) {
            fractionTrackers.add(new TrackingFraction(percent, url));
        }
    }
}
