/*
 * Forwards each Google API client connection failure, with its ConnectionResult unchanged, to
 * ub_2.a and does nothing else.
 */
package app.sdk;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ub_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ub_2.a(result);
    }
}
