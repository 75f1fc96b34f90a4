// Stands in for the Facebook Share SDK's base share model (com.facebook.share.model.ShareContent; facebook-share
// is not served): the link, people, place, page, ref and hashtag every kind of share carries.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

public abstract class ShareContent<P extends ShareContent<P, E>, E> {
    public final Uri contentUrl;
    public final List<String> peopleIds;
    public final String placeId;
    public final String pageId;
    public final String ref;
    public final String hashtag;

    protected ShareContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId, String ref, String hashtag) {
        this.contentUrl = contentUrl;
        this.peopleIds = peopleIds;
        this.placeId = placeId;
        this.pageId = pageId;
        this.ref = ref;
        this.hashtag = hashtag;
    }
}
