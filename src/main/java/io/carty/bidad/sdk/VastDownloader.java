package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * One VAST aggregation: the listener to tell, the running task, and the media download that puts
 * the chosen video file into the SDK's storage directory (60 s timeouts).
 */
public final class VastDownloader {
    public VastDownloadListener listener;
    public VastAggregateTask task;
    public String adm;
    public final boolean flag;
    public final Context appContext;

    public VastDownloader(boolean flag, Context appContext) {
        this.flag = flag;
        this.appContext = appContext;
    }

    /**
     * Makes sure the media file of config is on disk and records its path; true when it is.
     * A file already downloaded for the same URL is reused.
     */
    public static boolean download(AdInfo2 config) {
        if (config == null || TextUtils.isEmpty(config.mediaUrl)) {
            return false;
        }
        if (!TextUtils.isEmpty(config.diskMediaFileUrl) && new File(config.diskMediaFileUrl).exists()) {
            return true;
        }
        Context context = DeviceInfo2.getInstance().getContext();
        File dir = context == null ? null : StorageUtils.getStorageDir(context);
        if (dir == null) {
            return false;
        }
        File videoDir = new File(dir, "carty_video");
        if (!videoDir.exists() && !videoDir.mkdirs()) {
            return false;
        }
        File target = new File(videoDir, hash(config.mediaUrl));
        if (target.exists() && target.length() > 0) {
            config.diskMediaFileUrl = target.getAbsolutePath();
            return true;
        }
        File part = new File(videoDir, target.getName() + ".tmp");
        HttpURLConnection connection = null;
        try {
            URL url = new URL(config.mediaUrl);
            for (int redirects = 0; redirects < 5; redirects++) {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.setInstanceFollowRedirects(false);
                int code = connection.getResponseCode();
                if (code / 100 == 3 && connection.getHeaderField("Location") != null) {
                    url = new URL(url, connection.getHeaderField("Location"));
                    connection.disconnect();
                    continue;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    config.errorCode = code;
                    config.errorMessage = "video download failed, code:" + code;
                    return false;
                }
                break;
            }
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!part.renameTo(target)) {
                return false;
            }
            config.diskMediaFileUrl = target.getAbsolutePath();
            if (CartyLog.isLogEnabled()) {
                Log.i("CTVastDownloader", "video saved:" + config.diskMediaFileUrl);
            }
            return true;
        } catch (Throwable t) {
            config.errorMessage = "video download error:" + t.getMessage();
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Throwable t) {
            return String.valueOf(text.hashCode());
        }
    }
}
