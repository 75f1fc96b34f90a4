/*
 * Stand-in for the ad server of the bundled Carty ad SDK (io.carty.bidad.sdk), which can't be had
 * here: the open endpoint (SdkConfig.url), the bid endpoint (bid_api), the event collector
 * (event_api), the reward callback (reward_callback_api), the tracking pixels and the creatives'
 * images and media files. A small HTTP server on the loopback interface (the JDK's
 * com.sun.net.httpserver) that answers from the data file server/carty_ads.json
 * (src/main/resources): which placements to preload, and one creative per placement with its price
 * and config. The caller points SdkConfig's URLs at baseUrl; the open answer carries the others.
 *
 * What it mirrors of the SDK's protocol:
 * - requests are POSTed as gzip(Base64(AES(json))) and answers are Base64(AES(json)) text, with
 *   the SDK's cipher (AESUtil: AES/CBC/PKCS5, fixed key and IV);
 * - POST /api/open -> CTOpenResponse (code 0, context, event_api, bid_api, event_pushtime,
 *   reward_callback_api, privacy_url, ue, preload);
 * - POST /api/bid -> CTBidResponse for the placement asked (no fill when the placement has no
 *   creative, its type differs, or its price is under the bid floor): adconf from the data, and one
 *   bid whose adm is HTML (mtype 1), VAST built around a served media file (mtype 2) or OpenRTB
 *   native JSON with served images (mtype 4), with win/imp/click/loss tracking URLs on this server;
 * - POST /api/ev -> stores the events of the batch; POST /reward/callback -> stores the reward;
 * - GET /track/{win,imp,click,loss,vast}?... -> counts the hit; GET /img/<color>.png -> a plain
 *   one-colour PNG; GET /media/<n>s.mp4 -> the bytes of the creative's media file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CartyAdServerStandIn {
    private static final byte[] KEY = "ct-bidad-sdk-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ct-bidad-sdk-iv0".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new Gson();
    /** The base URL, e.g. "http://localhost:40123/". */
    public final String baseUrl;
    /** Every event received, as JSON objects, in order. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Every reward callback body received. */
    public final List<JsonObject> rewards = new CopyOnWriteArrayList<>();
    /** Tracking hits by kind (win, imp, click, loss, vast). */
    public final ConcurrentHashMap<String, AtomicInteger> trackingHits = new ConcurrentHashMap<>();
    /** Bid requests answered, by placement. */
    public final ConcurrentHashMap<String, AtomicInteger> bids = new ConcurrentHashMap<>();

    private CartyAdServerStandIn(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static CartyAdServerStandIn start() throws IOException {
        JsonObject data;
        try (InputStream in = CartyAdServerStandIn.class.getClassLoader().getResourceAsStream("server/carty_ads.json")) {
            if (in == null) {
                throw new IOException("server/carty_ads.json is missing");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CartyAdServerStandIn server = new CartyAdServerStandIn(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return server;
    }


    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject body = readSealed(exchange);
                switch (path) {
                    case "/api/open":
                        sendSealed(exchange, open());
                        return;
                    case "/api/bid":
                        sendSealed(exchange, bid(body));
                        return;
                    case "/api/ev":
                        JsonArray batch = body.has("cb") && body.get("cb").isJsonArray() ? body.getAsJsonArray("cb") : new JsonArray();
                        for (JsonElement event : batch) {
                            events.add(event.getAsJsonObject());
                        }
                        sendSealed(exchange, ok());
                        return;
                    case "/reward/callback":
                        rewards.add(body);
                        sendSealed(exchange, ok());
                        return;
                    default:
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            if (path.startsWith("/track/")) {
                trackingHits.computeIfAbsent(path.substring("/track/".length()), k -> new AtomicInteger()).incrementAndGet();
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                String hex = path.substring("/img/".length(), path.length() - 4);
                send(exchange, 200, "image/png", png(Integer.parseInt(hex, 16), 64, 64));
            } else if (path.startsWith("/media/")) {
                send(exchange, 200, "video/mp4", media(path.substring("/media/".length())));
            } else if (path.equals("/privacy.html")) {
                send(exchange, 200, "text/html", "<html><body>Ad privacy</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("code", 0);
        return ok;
    }

    private JsonObject open() {
        JsonObject open = ok();
        open.add("context", data.get("context"));
        open.addProperty("event_api", baseUrl + "api/ev");
        open.addProperty("bid_api", baseUrl + "api/bid");
        open.addProperty("event_pushtime", data.get("event_pushtime").getAsInt());
        open.addProperty("reward_callback_api", baseUrl + "reward/callback");
        open.addProperty("privacy_url", baseUrl + "privacy.html");
        open.addProperty("ue", data.get("ue").getAsBoolean());
        JsonObject preload = new JsonObject();
        preload.add("placements", data.get("preload"));
        open.add("preload", preload);
        return open;
    }

    private JsonObject findAd(String placementId) {
        for (JsonElement element : data.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (ad.get("placement_uid").getAsString().equals(placementId)) {
                return ad;
            }
        }
        return null;
    }

    private JsonObject bid(JsonObject request) {
        String placementId = request.has("placement") ? request.getAsJsonObject("placement").get("placement_uid").getAsString() : "";
        int adType = request.has("ad_type") ? request.get("ad_type").getAsInt() : 0;
        double floor = request.has("bidfloor") ? request.get("bidfloor").getAsDouble() : 0d;
        bids.computeIfAbsent(placementId, k -> new AtomicInteger()).incrementAndGet();
        JsonObject response = ok();
        response.addProperty("timestamp", System.currentTimeMillis());
        if (request.has("sdk")) {
            response.add("sdk", request.get("sdk"));
        }
        response.add("context", data.get("context"));
        JsonObject ad = findAd(placementId);
        if (ad == null || ad.get("ad_type").getAsInt() != adType || ad.get("price").getAsDouble() < floor) {
            return response;
        }
        JsonObject adconf = new JsonObject();
        adconf.addProperty("placement_uid", placementId);
        adconf.addProperty("ad_type", adType);
        for (String key : new String[]{"dsp_ad_type", "rendering_type", "w", "h", "is_refresh", "refresh_interval", "skp", "atc", "sdu", "glc"}) {
            if (ad.has(key)) {
                adconf.add(key, ad.get(key));
            }
        }
        response.add("adconf", adconf);

        String bidId = UUID.randomUUID().toString();
        int mtype = ad.get("mtype").getAsInt();
        JsonObject bid = new JsonObject();
        bid.addProperty("crid", placementId + "-creative");
        bid.addProperty("price", ad.get("price").getAsDouble());
        bid.addProperty("exp", ad.get("exp").getAsInt());
        bid.addProperty("mtype", mtype);
        String query = "?bid=" + bidId + "&pid=" + placementId;
        bid.addProperty("nurl", baseUrl + "track/win" + query);
        bid.addProperty("lurl", baseUrl + "track/loss" + query + "&reason=${AUCTION_LOSS}");
        JsonObject ext = new JsonObject();
        ext.add("impurl", array(baseUrl + "track/imp" + query));
        ext.add("clkurl", array(baseUrl + "track/click" + query));
        ext.addProperty("aboutAdvertiserLink", baseUrl + "privacy.html");
        ext.addProperty("advertiserinfo", ad.has("sponsor") ? ad.get("sponsor").getAsString() : "Advertiser");
        bid.add("ext", ext);
        if (mtype == 1) {
            bid.addProperty("adm", ad.get("html").getAsString());
        } else if (mtype == 2) {
            bid.addProperty("adm", vast(ad, query));
        } else {
            bid.addProperty("adm", gson.toJson(nativeAdm(ad, query)));
        }
        JsonObject seatBid = new JsonObject();
        seatBid.add("bid", arrayOf(bid));
        JsonObject payload = new JsonObject();
        payload.addProperty("bidid", bidId);
        payload.add("seatbid", arrayOf(seatBid));
        response.add("payload", payload);
        return response;
    }

    private String image(JsonObject ad, String key) {
        String color = ad.has(key) ? ad.get(key).getAsString() : "#888888";
        return baseUrl + "img/" + color.substring(1) + ".png";
    }

    private String vast(JsonObject ad, String query) {
        int seconds = ad.get("video_seconds").getAsInt();
        String track = baseUrl + "track/vast" + query + "&event=";
        return "<VAST version=\"3.0\"><Ad id=\"" + ad.get("placement_uid").getAsString() + "\"><InLine>"
                + "<AdSystem>stand-in</AdSystem><AdTitle>video</AdTitle>"
                + "<Impression><![CDATA[" + track + "impression]]></Impression>"
                + "<Error><![CDATA[" + track + "error&code=[ERRORCODE]]]></Error>"
                + "<Creatives><Creative><Linear skipoffset=\"00:00:05\">"
                + "<Duration>00:00:" + String.format("%02d", seconds) + "</Duration>"
                + "<TrackingEvents>"
                + "<Tracking event=\"start\"><![CDATA[" + track + "start]]></Tracking>"
                + "<Tracking event=\"firstQuartile\"><![CDATA[" + track + "q1]]></Tracking>"
                + "<Tracking event=\"midpoint\"><![CDATA[" + track + "mid]]></Tracking>"
                + "<Tracking event=\"thirdQuartile\"><![CDATA[" + track + "q3]]></Tracking>"
                + "<Tracking event=\"complete\"><![CDATA[" + track + "complete]]></Tracking>"
                + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + ad.get("click_url").getAsString() + "]]></ClickThrough>"
                + "<ClickTracking><![CDATA[" + track + "click]]></ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"720\" height=\"1280\">"
                + "<![CDATA[" + baseUrl + "media/" + seconds + "s.mp4]]></MediaFile></MediaFiles>"
                + "</Linear></Creative><Creative><CompanionAds><Companion width=\"720\" height=\"1280\">"
                + "<StaticResource creativeType=\"image/png\"><![CDATA[" + image(ad, "image_color") + "]]></StaticResource>"
                + "<CompanionClickThrough><![CDATA[" + ad.get("click_url").getAsString() + "]]></CompanionClickThrough>"
                + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";
    }

    private JsonObject nativeAdm(JsonObject ad, String query) {
        JsonArray assets = new JsonArray();
        assets.add(asset(100, "title", "text", ad.get("title").getAsString()));
        assets.add(asset(201, "img", "url", image(ad, "icon_color")));
        assets.add(asset(203, "img", "url", image(ad, "image_color")));
        assets.add(asset(402, "data", "value", ad.get("body").getAsString()));
        assets.add(asset(403, "data", "value", ad.get("cta").getAsString()));
        assets.add(asset(412, "data", "value", ad.get("sponsor").getAsString()));
        JsonObject link = new JsonObject();
        link.addProperty("url", ad.get("click_url").getAsString());
        link.add("clicktrackers", array(baseUrl + "track/click" + query + "&from=native"));
        JsonObject nativeObject = new JsonObject();
        nativeObject.add("assets", assets);
        nativeObject.add("link", link);
        nativeObject.add("imptrackers", array(baseUrl + "track/imp" + query + "&from=native"));
        JsonObject adm = new JsonObject();
        adm.add("native", nativeObject);
        return adm;
    }

    private static JsonObject asset(int id, String kind, String key, String value) {
        JsonObject inner = new JsonObject();
        inner.addProperty(key, value);
        JsonObject asset = new JsonObject();
        asset.addProperty("id", id);
        asset.add(kind, inner);
        return asset;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static JsonArray arrayOf(JsonObject... values) {
        JsonArray array = new JsonArray();
        for (JsonObject value : values) {
            array.add(value);
        }
        return array;
    }

    /** The creative's media file: an ISO-BMFF header ("ftyp") followed by filler of the named length. */
    private static byte[] media(String name) {
        int seconds;
        try {
            seconds = Integer.parseInt(name.replace("s.mp4", ""));
        } catch (NumberFormatException e) {
            seconds = 1;
        }
        byte[] bytes = new byte[1024 + seconds * 256];
        byte[] header = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(header, 0, bytes, 0, header.length);
        return bytes;
    }

    /** A w×h PNG of one colour (RGB, no filter). */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(zipped, new Deflater(9))) {
            deflate.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        writeInt(out, body.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write((value >>> 24) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private JsonObject readSealed(HttpExchange exchange) throws Exception {
        byte[] body = readAll(exchange.getRequestBody());
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.equalsIgnoreCase("gzip") && body.length > 0) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        if (body.length == 0) {
            return new JsonObject();
        }
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim()));
        return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void sendSealed(HttpExchange exchange, JsonObject answer) throws Exception {
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, "text/plain; charset=utf-8", Base64.getEncoder().encode(sealed));
    }

    private static byte[] cipher(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
