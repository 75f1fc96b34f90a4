/*
 * Packages one of two calls as a Kotlin Function0, so the call can run later through invoke. The
 * constructor used sets the kind and captures a target, an argument and a flag for that call.
 */
package app.ads.callback;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Wl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public DeferredCall(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean flag) {
        this.kind = 0;
        this.target = inMobiBanner;
        this.argument = publisherCallbacks;
        this.flag = flag;
    }

    public DeferredCall(XmlPullParser xmlPullParser, boolean flag, Wl wl) {
        this.kind = 1;
        this.target = xmlPullParser;
        this.flag = flag;
        this.argument = wl;
    }

    @Override
    public final Object invoke() {
        // Only the InMobiBanner constructor sets kind 0 and only the XmlPullParser constructor
        // sets kind 1, so the casts in each branch match what was stored.
        switch (this.kind) {
            case 0:
                return InMobiBanner.a((InMobiBanner) this.target, (PublisherCallbacks) this.argument, this.flag);
            default:
                XmlPullParser xmlPullParser = (XmlPullParser) this.target;
                boolean bl = this.flag;
                Wl wl = (Wl) this.argument;
                return Wl.a(xmlPullParser, bl, wl);
        }
    }
}
