/*
 * Own-tree name for the Facebook SDK's codeless ViewIndexer (served, but the app keeps its own
 * timer and digest): c is the indexing timer, d the digest of the last view tree the server took,
 * e the log tag; b(request, digest) sends an app-indexing request and keeps the digest on success.
 */
package C5;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import java.util.Timer;

public class n_2 {
    public static final String e = "C5.n_2";

    public Timer c;
    public String d;

    public void b(GraphRequest request, String currentDigest) {
        if (request == null) return;
        GraphResponse response = request.executeAndWait();
        JSONObject json = response.getJsonObject();
        if (json != null && "true".equals(json.optString("success"))) {
            d = currentDigest;
        }
    }
}
