/*
 * Runs VAST parsing off the main thread as an AsyncTask. doInBackground takes the markup or a tag
 * URL, and parse walks the Ad elements, recursing into Wrapper documents fetched over HTTP.
 * readCommon, readLinear, readCompanion and readVerifications merge each level's trackers, media,
 * companions and verification scripts into one AdInfo2. When flag is set the chosen media file is
 * downloaded before the task returns. onPostExecute clears the downloader's task and reports
 * through VastDownloadResult, passing along the errorCode and errorMessage left by any failed
 * step.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses a VAST document in the background, following Wrapper ads (at most 5 deep) and merging
 * their trackers, then fetches the chosen media file. The result goes to the downloader's
 * listener on the main thread; a document without a playable linear ad gives null.
 */
public final class VastAggregateTask extends AsyncTask<String, Void, AdInfo2> {
    /**
     * A wrapper is followed only while depth + 1 stays below this. Parsed documents therefore
     * reach at most depth 4: the top one plus four fetched wrappers.
     */
    public static final int MAX_WRAPPER_DEPTH = 5;
    public final VastDownloader manager;
    /**
     * When true, doInBackground downloads the media file through VastDownloader.download before
     * returning.
     */
    public final boolean flag;
    public final Context appContext;
    public final Context context;
    /**
     * Stays 0 until a step fails. A specific code set by parse is kept over the generic 403.
     */
    public int errorCode;
    public String errorMessage;

    public VastAggregateTask(VastDownloader manager, boolean flag, Context appContext, Context context) {
        this.manager = manager;
        this.flag = flag;
        this.appContext = appContext;
        this.context = context;
    }

    @Override
    protected AdInfo2 doInBackground(String... params) {
        // A null or empty argument list, or an empty first argument, fails with 100 before any
        // parsing.
        if (params == null || params.length == 0 || TextUtils.isEmpty(params[0])) {
            errorCode = 100;
            errorMessage = "vast xml is empty";
            return null;
        }
        try {
            AdInfo2 config = new AdInfo2();
            String xml = params[0].trim();
            // A native video may carry a VAST tag URL instead of the markup.
            if (xml.startsWith("http://") || xml.startsWith("https://")) {
                // The tag URL is kept as vastUrl, so later wrappers leave vastUrl alone because it
                // is no longer empty.
                config.vastUrl = xml;
                xml = fetch(xml);
                if (xml == null) {
                    errorCode = 301;
                    errorMessage = "vast tag fetch failed";
                    return null;
                }
            }
            // vastXml holds only the top document (the fetched text when a URL came in), not the
            // wrapper documents.
            config.vastXml = xml;
            // A successful parse can still lack a media URL, e.g. an InLine with only companions;
            // both cases take the failure path.
            if (!parse(xml, config, 0) || TextUtils.isEmpty(config.mediaUrl)) {
                // parse's own codes (301, 302, 303) are kept; 403 fills in only when none was set,
                // as for an InLine without MediaFiles.
                errorCode = errorCode == 0 ? 403 : errorCode;
                errorMessage = errorMessage == null ? "no media file" : errorMessage;
                // The partial config is returned when error URLs were collected; otherwise the
                // result is null.
                return config.errorUrls.isEmpty() ? null : config;
            }
            if (flag) {
                VastDownloader.download(config);
            }
            return config;
        } catch (Throwable t) {
            errorCode = 100;
            errorMessage = "vast parse error:" + t.getMessage();
            CartyLog.error(errorMessage);
            return null;
        }
    }

    @Override
    protected void onPostExecute(AdInfo2 config) {
        // Clearing task first marks the downloader idle before its listener hears the result.
        manager.task = null;
        // Success is judged only by a non-null config with a non-null mediaUrl; errorCode and
        // errorMessage go along either way.
        new VastDownloadResult(manager, config).onDownloadComplete(config != null && config.mediaUrl != null, errorCode, errorMessage);
    }

    private boolean parse(String xml, AdInfo2 config, int depth) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing joins CDATA sections with adjacent text, so a URL wrapped in CDATA reads as
        // one text value.
        factory.setCoalescing(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
        // getElementsByTagName lists Ad elements in document order, and the loop returns at the
        // first Ad with an InLine or Wrapper, so later Ads are not read.
        NodeList ads = doc.getElementsByTagName("Ad");
        for (int i = 0; i < ads.getLength(); i++) {
            Node ad = ads.item(i);
            Node inline = XmlUtils.findChildNode(ad, "InLine", null, null);
            Node wrapper = XmlUtils.findChildNode(ad, "Wrapper", null, null);
            // InLine wins when an Ad has both.
            Node body = inline != null ? inline : wrapper;
            if (body == null) {
                continue;
            }
            // Trackers are merged before the branch, so a wrapper's impressions, errors and event
            // trackers are kept even if the chain fails later.
            readCommon(body, config);
            if (inline != null) {
                // An InLine ends the chain. True here means only that the document was read;
                // doInBackground still checks mediaUrl.
                return true;
            }
            String tagUri = text(XmlUtils.findChildNode(wrapper, "VASTAdTagURI", null, null));
            // Example: a wrapper at depth 4 gives 4 + 1 = 5, which stops with 302, while one at
            // depth 3 gives 4 and is still followed.
            if (TextUtils.isEmpty(tagUri) || depth + 1 >= MAX_WRAPPER_DEPTH) {
                errorCode = 302;
                errorMessage = "wrapper limit reached or no tag uri";
                return false;
            }
            // vastUrl keeps the first tag URL seen, not the last.
            if (TextUtils.isEmpty(config.vastUrl)) {
                config.vastUrl = tagUri;
            }
            String next = fetch(tagUri);
            if (next == null) {
                errorCode = 301;
                errorMessage = "wrapper fetch failed";
                return false;
            }
            // The recursion's result is returned directly, so the loop does not go on to another
            // Ad.
            return parse(next, config, depth + 1);
        }
        // Reached when no Ad has an InLine or Wrapper child, including a document with no Ad at
        // all.
        errorCode = 303;
        errorMessage = "no ad in vast";
        return false;
    }

    private void readCommon(Node body, AdInfo2 config) {
        XmlNodeHelper helper = new XmlNodeHelper(body);
        // Impression and Error URLs are stored as non-repeatable and appended at every wrapper
        // level.
        for (String url : helper.childTexts("Impression")) {
            config.impressionUrls.add(new TrackingUrl(url, false));
        }
        for (String url : helper.childTexts("Error")) {
            config.errorUrls.add(new TrackingUrl(url, false));
        }
        readVerifications(XmlUtils.findChildNode(body, "AdVerifications", null, null), config);
        Node extensions = XmlUtils.findChildNode(body, "Extensions", null, null);
        if (extensions != null) {
            // Verifications may also sit inside Extension elements whose type is AdVerifications;
            // both places feed the same vendor list.
            for (Node extension : XmlUtils.findChildNodes(extensions, "Extension", "type", Collections.singletonList("AdVerifications"))) {
                readVerifications(XmlUtils.findChildNode(extension, "AdVerifications", null, null), config);
            }
        }
        Node creatives = XmlUtils.findChildNode(body, "Creatives", null, null);
        if (creatives == null) {
            return;
        }
        // Every Creative is read, and one Creative may supply both a Linear and CompanionAds.
        for (Node creative : XmlUtils.findChildNodes(creatives, "Creative", null, null)) {
            Node linear = XmlUtils.findChildNode(creative, "Linear", null, null);
            if (linear != null) {
                readLinear(linear, config);
            }
            Node companionAds = XmlUtils.findChildNode(creative, "CompanionAds", null, null);
            if (companionAds != null) {
                for (Node companion : XmlUtils.findChildNodes(companionAds, "Companion", null, null)) {
                    readCompanion(companion, config);
                }
            }
        }
    }

    private void readLinear(Node linear, AdInfo2 config) {
        VastTrackingWrapper tracking = new VastTrackingWrapper(linear);
        // The first level with a non-null skip offset keeps it, so an outer wrapper's value wins
        // over the InLine's.
        if (config.skipOffset == null) {
            config.skipOffset = tracking.getSkipOffset();
        }
        // Each level with a parseable Duration overwrites the last, so the innermost level's value
        // ends up stored.
        Integer duration = TrackingTime.parseTime(text(XmlUtils.findChildNode(linear, "Duration", null, null)));
        if (duration != null) {
            config.durationMs = duration;
        }
        config.pauseUrls.addAll(tracking.getTrackingEventUrls("pause"));
        config.resumeUrls.addAll(tracking.getTrackingEventUrls("resume"));
        config.skipUrls.addAll(tracking.getTrackingEventUrls("skip"));
        config.completeUrls.addAll(tracking.getTrackingEventUrls("complete"));
        config.muteTrackers.addAll(tracking.getTrackingEventUrls("mute"));
        config.unmuteTrackers.addAll(tracking.getTrackingEventUrls("unmute"));
        // Both start and creativeView URLs go into startUrls at offset 0.
        for (String url : tracking.getTrackingEvents("start")) {
            config.startUrls.add(new TrackingTime(0, url));
        }
        for (String url : tracking.getTrackingEvents("creativeView")) {
            config.startUrls.add(new TrackingTime(0, url));
        }
        // Quartile trackers share midpointUrls, added with 0.25, 0.5 and 0.75 as their progress.
        VastTrackingWrapper.addProgressTrackers(config.midpointUrls, tracking.getTrackingEvents("firstQuartile"), 0.25f);
        VastTrackingWrapper.addProgressTrackers(config.midpointUrls, tracking.getTrackingEvents("midpoint"), 0.5f);
        VastTrackingWrapper.addProgressTrackers(config.midpointUrls, tracking.getTrackingEvents("thirdQuartile"), 0.75f);
        Node clicks = XmlUtils.findChildNode(linear, "VideoClicks", null, null);
        if (clicks != null) {
            // A later non-empty ClickThrough replaces an earlier one, so the innermost level's
            // landing URL is kept.
            String clickThrough = text(XmlUtils.findChildNode(clicks, "ClickThrough", null, null));
            if (!TextUtils.isEmpty(clickThrough)) {
                config.clickThroughUrl = clickThrough;
            }
            for (String url : new XmlNodeHelper(clicks).childTexts("ClickTracking")) {
                config.clickUrls.add(new TrackingUrl(url, false));
            }
        }
        Node mediaFiles = XmlUtils.findChildNode(linear, "MediaFiles", null, null);
        // Media is taken once. A level reached after mediaUrl is set, or one without MediaFiles,
        // adds only trackers.
        if (mediaFiles == null || !TextUtils.isEmpty(config.mediaUrl)) {
            return;
        }
        // The first mp4 wins; otherwise the first file of any type.
        Node chosen = null;
        for (Node media : XmlUtils.findChildNodes(mediaFiles, "MediaFile", null, null)) {
            if (TextUtils.isEmpty(text(media))) {
                continue;
            }
            String type = XmlUtils.getAttribute(media, "type");
            // Files with empty text are skipped. Example: for [webm, video/mp4] the webm is taken
            // first, then the mp4 replaces it. For [video/mp4, another mp4] the first stays
            // because its type is exactly video/mp4. A chosen type that only contains mp4 can
            // still be replaced by a later mp4.
            if (chosen == null || (type != null && type.contains("mp4") && !"video/mp4".equals(XmlUtils.getAttribute(chosen, "type")))) {
                chosen = media;
            }
        }
        if (chosen != null) {
            config.mediaUrl = text(chosen);
            Integer width = XmlUtils.getIntAttribute(chosen, "width");
            Integer height = XmlUtils.getIntAttribute(chosen, "height");
            // A null width or height becomes 0.
            config.videoWidth = width == null ? 0 : width;
            config.videoHeight = height == null ? 0 : height;
        }
    }

    private void readCompanion(Node companion, AdInfo2 config) {
        String image = text(XmlUtils.findChildNode(companion, "StaticResource", null, null));
        // Companions without StaticResource text are skipped.
        if (TextUtils.isEmpty(image)) {
            return;
        }
        Integer width = XmlUtils.getIntAttribute(companion, "width");
        Integer height = XmlUtils.getIntAttribute(companion, "height");
        CompanionAd companionAd = new CompanionAd(width == null ? 0 : width, height == null ? 0 : height, image,
                text(XmlUtils.findChildNode(companion, "CompanionClickThrough", null, null)));
        // The companion's creativeView trackers become its impression URLs.
        companionAd.companionImpUrls.addAll(new VastTrackingWrapper(companion).getTrackingEventUrls("creativeView"));
        for (String url : new XmlNodeHelper(companion).childTexts("CompanionClickTracking")) {
            companionAd.companionClickUrls.add(new TrackingUrl(url, false));
        }
        config.companionAds.add(companionAd);
    }

    private void readVerifications(Node verifications, AdInfo2 config) {
        if (verifications == null) {
            return;
        }
        for (Node verification : XmlUtils.findChildNodes(verifications, "Verification", null, null)) {
            Node script = XmlUtils.findChildNode(verification, "JavaScriptResource", null, null);
            String url = text(script);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            KeyValueHolder holder = new KeyValueHolder(url);
            holder.title = XmlUtils.getAttribute(verification, "vendor");
            holder.subtitle = text(XmlUtils.findChildNode(verification, "VerificationParameters", null, null));
            // A vendor whose construction throws is logged and skipped, so one bad verification
            // does not fail the parse.
            try {
                config.vendors.add(new ViewabilityVendor(holder));
            } catch (Throwable t) {
                if (CartyLog.isLogEnabled()) {
                    Log.w("CTVastAggregate", "bad verification url:" + url);
                }
            }
        }
    }

    private static String text(Node node) {
        if (node == null) {
            return null;
        }
        String text = node.getTextContent();
        // Trimmed so whitespace and line breaks around a URL in the XML don't end up in it.
        return text == null ? null : text.trim();
    }

    private static String fetch(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            // Connect and read each time out after 20 seconds. Any status other than 200, such as
            // 204 or a redirect left unfollowed, gives null.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The body is decoded as UTF-8, whatever charset the server names.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Throwable t) {
            return null;
        } finally {
            if (connection != null) {
                // Disconnect runs on every path, including the early null returns.
                connection.disconnect();
            }
        }
    }
}
