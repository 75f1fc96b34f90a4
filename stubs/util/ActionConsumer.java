// Stands in for androidx.media3's ListenerSet.Event (media3 is not served), under the name the app uses: an
// event handed to each listener of a set. It is the same type as app.action.ActionConsumer.
package util;

public interface ActionConsumer extends app.action.ActionConsumer {
}
