/*
 * Builds and sends one HTTP report. Device info from DeviceInfo2 becomes the JSON body, the app id
 * goes into a header, and the timestamp, nonce and signature from SignatureUtil.sign go into form
 * fields. HttpUtils.request then sends the report and the response body is returned. Any status
 * outside 2xx becomes an IOException carrying the code, name and body, while signing and JSON
 * failures propagate to the caller unchanged.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.jcajce.provider.digest.a_2;
import org.json.JSONException;
import org.json.JSONObject;

/** 构建并发送上报请求。 */
public final class ReportBuilder {

    static {
        StringDecoder.decode(3657940592177829647L);
        StringDecoder.decode(623275356592723069L);
    }

    /**
     * 收集数据、签名并发送上报请求，返回响应内容。
     */
    public static String buildReport(Context context) throws IOException, GeneralSecurityException, JSONException {
        // A null context returns the default string without sending anything.
        if (context == null) {
            return StringDecoder.decode(-1166397803181037274L);
        }
        
        Map<String, String> deviceInfo = DeviceInfo2.collectDeviceInfo(context);
        
        JSONObject dataJson = new JSONObject();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            // Entries with an empty key are dropped and null values are replaced by the default
            // string, so every field in the body is a string.
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            dataJson.put(entry.getKey(),
                    entry.getValue() == null ? StringDecoder.decode(-1166397803181037274L) : entry.getValue());
        }
        
        String appId = StringDecoder.decode(-7236422639988684876L);
        String appSecret = StringDecoder.decode(-5061415018987334849L);
        String url = StringDecoder.decode(-6364013001021839755L);

        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put(StringDecoder.decode(-8064342547826758586L), StringDecoder.decode(1746829138399490135L));

        LinkedHashMap<String, String> form = new LinkedHashMap<>();
        // sign throws GeneralSecurityException when the id or the secret is empty or the key
        // cannot be parsed. That aborts the report before any request is made.
        SignedToken signedToken = SignatureUtil.sign(appId, appSecret);
        headers.put(StringDecoder.decode(623275356592723069L), appId);
        form.put(StringDecoder.decode(-8934720278491823661L), signedToken.timestamp);
        form.put(StringDecoder.decode(-8749130898689611064L), signedToken.nonce);
        form.put(StringDecoder.decode(9105177758805405805L), signedToken.signature);
        
        String tag = StringDecoder.decode(3657940592177829647L);
        StringBuilder builder = new StringBuilder();
        a_2.q(-6080971660906261199L, url, builder);
        // 只记录签名字段的名称，不记录签名值
        Logger2.debug(tag, builder.append(StringDecoder.decode(-4816445958726259582L)).append(form.keySet())
                .append(StringDecoder.decode(9201924775144795576L)).append(headers)
                .append(StringDecoder.decode(3913830357451999693L)).append(dataJson).toString());
        
        // Execute request synchronously
        EventRecord record = HttpUtils.request(url, form, dataJson.toString(), headers);
        
        // Only status codes 200 through 299 count as success. For example, 204 returns
        // record.value, while 301 or 500 throws.
        if (record.code < 200 || record.code >= 300) {
            throw new IOException(StringDecoder.decode(-1489173522419485851L) + record.code
                    + StringDecoder.decode(-4555059955754507622L) + record.name
                    + StringDecoder.decode(-8365257282059430043L) + record.value);
        }
        return record.value;
    }
}
