/*
 * Builds a device and app summary map and caches the few values that are costly to obtain.
 * collectDeviceInfo resolves the application context, package manager and package info once, then
 * fills an insertion-ordered map by calling the private helpers, each of which returns a fixed
 * decoded default instead of throwing when its input is null or a system call fails. The
 * advertising id and the persistent id are cached in volatile statics and filled under one shared
 * lock with a second check inside it, so once a value is stored, later callers return it without
 * locking. The class is abstract and has only static members.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public abstract class DeviceInfo2 {

    static {
        // The static block calls decodeEntry on several keys used later and discards the results.
        StringDecoder.decodeEntry(-2291991864771919886L);
        StringDecoder.decodeEntry(-8720095458742979973L);
        StringDecoder.decodeEntry(-4290376468638572593L);
        StringDecoder.decodeEntry(-3488817560097226107L);
        StringDecoder.decodeEntry(-8564308659160180867L);
        StringDecoder.decodeEntry(2622822242305606144L);
        StringDecoder.decodeEntry(4692976991701417721L);
        StringDecoder.decodeEntry(-3555580246407129167L);
        StringDecoder.decodeEntry(8230559730668149145L);
    }

    /**
     * Guards the first load of both advertisingId and persistentId, so those two loads never run
     * at the same time.
     */
    public static final Object lock = new Object();
    // 设备上下文状态
    public static final String sessionId = UUID.randomUUID().toString();
    /**
     * Keeps this default until a call off the main thread gets a non-empty id; advertisingIdLoaded
     * is then set and this class does not write the value again.
     */
    public static volatile String advertisingId = StringDecoder.decodeEntry(-1166397803181037274L);
    public static volatile boolean advertisingIdLoaded = false;
    public static volatile String persistentId = StringDecoder.decodeEntry(-1166397803181037274L);
    public static volatile String appVersionName = StringDecoder.decodeEntry(-3555580246407129167L);
    /**
     * Read through getTimeoutMs, which returns 1000 in place of zero or negative values.
     */
    public static volatile int timeoutMs = 1000;
    /**
     * getChannel returns this field when it is non-empty, but it does not store the value it looks
     * up, so otherwise each call repeats the metadata lookup.
     */
    public static volatile String channel = StringDecoder.decodeEntry(-1166397803181037274L);

    /**
     * 收集完整设备信息
     *
     * @param context 上下文
     * @return 设备摘要映射
     */
    public static java.util.LinkedHashMap collectDeviceInfo(Context context) {
        // A null context is allowed: appContext and packageManager become null, each helper falls
        // back to its default, and the map still gets every key.
        Context appContext = context == null ? null : context.getApplicationContext();
        String packageName = resolvePackageName(appContext);
        PackageManager packageManager = appContext == null ? null : appContext.getPackageManager();
        // The package info is fetched once and shared by the version name and version code
        // entries; it is null when the lookup fails.
        PackageInfo pkg = getPackageInfo(packageManager, packageName);

        java.util.LinkedHashMap map = new java.util.LinkedHashMap();

        map.put(StringDecoder.decodeEntry(-6958515971914221548L), packageName);
        map.put(StringDecoder.decodeEntry(-6221634620332059295L), pkg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : Strings.trimOrEmpty(pkg.versionName));
        map.put(StringDecoder.decodeEntry(-1283016537533198728L), resolveVersionCode(pkg));
        map.put(StringDecoder.decodeEntry(-4290376468638572593L), getChannel(appContext));
        map.put(StringDecoder.decodeEntry(-1059933229289950531L), StringDecoder.decodeEntry(2622822242305606144L));
        map.put(StringDecoder.decodeEntry(946363025200172154L), Strings.trimOrEmpty(Build.VERSION.RELEASE));
        // resolvePrimaryLocale is called separately for the language and country entries; both
        // calls normally return Locale.getDefault().
        map.put(StringDecoder.decodeEntry(-4022616777013485629L), Strings.toLowerTrimmed(resolvePrimaryLocale(appContext).getLanguage()));
        map.put(StringDecoder.decodeEntry(-9065367508160216619L), Strings.toLowerTrimmed(Build.MANUFACTURER));
        map.put(StringDecoder.decodeEntry(8904399585905440883L), Strings.trimOrEmpty(Build.MODEL));
        map.put(StringDecoder.decodeEntry(-8125588561796964334L), getScreenSize(appContext));
        map.put(StringDecoder.decodeEntry(1695767123020455650L), getDensityDpi(appContext));
        map.put(StringDecoder.decodeEntry(2619352203211086655L), getSimpleConnectionType(appContext));
        map.put(StringDecoder.decodeEntry(6293590301514237631L), getGmtOffset());

        map.put(StringDecoder.decodeEntry(-3051012735964780889L), Strings.toLowerTrimmed(resolvePrimaryLocale(appContext).getCountry()));
        map.put(StringDecoder.decodeEntry(2303359050365371891L), Strings.trimOrEmpty(appVersionName));
        map.put(StringDecoder.decodeEntry(-6809265946210003174L), getTimeoutMs());
        map.put(StringDecoder.decodeEntry(9013725995085192469L), getAdvertisingId(appContext));
        // Wall-clock milliseconds at the moment the map is built.
        map.put(StringDecoder.decodeEntry(-8934720278491823661L), System.currentTimeMillis());

        // A second package lookup, by a decoded package name, gives another installed app's
        // version; it falls back to the default when that package is absent or the lookup throws.
        PackageInfo hostPackageInfo = getPackageInfo(packageManager, StringDecoder.decodeEntry(-3772163670117282529L));
        map.put(StringDecoder.decodeEntry(-192957478294304369L), hostPackageInfo == null ? StringDecoder.decodeEntry(-1166397803181037274L) : Strings.trimOrEmpty(hostPackageInfo.versionName));
        map.put(StringDecoder.decodeEntry(-1428840434817665228L), getWebViewVersion(packageManager));
        // A new UUID on every call, unlike sessionId, which is fixed when the class is
        // initialized, and the persistent id, which comes from SharedPreferences.
        map.put(StringDecoder.decodeEntry(-8347791519233778244L), UUID.randomUUID().toString());
        map.put(StringDecoder.decodeEntry(2221608951032662740L), sessionId);
        map.put(StringDecoder.decodeEntry(8230559730668149145L), getPersistentId(appContext));

        map.put(StringDecoder.decodeEntry(5864538291543548696L), getInstallerId(packageManager, packageName));
        // The three battery keys are first set to the default so they are present even when no
        // intent is returned; the block below overwrites them when it can.
        map.put(StringDecoder.decodeEntry(2838821144892498694L), StringDecoder.decodeEntry(-1166397803181037274L));
        map.put(StringDecoder.decodeEntry(3868116685733194377L), StringDecoder.decodeEntry(-1166397803181037274L));
        map.put(StringDecoder.decodeEntry(4713683114414454994L), StringDecoder.decodeEntry(-1166397803181037274L));

        if (appContext != null) {
            // Registering a null receiver only returns the current sticky broadcast for the filter
            // and subscribes to nothing, so nothing needs to be unregistered.
            Intent intent = appContext.registerReceiver(null, new IntentFilter(StringDecoder.decodeEntry(-4176876830672696587L)));
            if (intent != null) {
                // The status defaults to 1 when its extra is absent, which takes the default
                // branch of getBatteryStatusLabel. Level and scale default to -1, so the checks
                // below keep the default entries.
                int status = intent.getIntExtra(StringDecoder.decodeEntry(-588374361060884591L), 1);
                int level = intent.getIntExtra(StringDecoder.decodeEntry(-3608918361542692499L), -1);
                int scale = intent.getIntExtra(StringDecoder.decodeEntry(-7719212581629263595L), -1);
                map.put(StringDecoder.decodeEntry(2838821144892498694L), getBatteryStatusLabel(status));
                if (level >= 0) {
                    map.put(StringDecoder.decodeEntry(3868116685733194377L), String.valueOf(level));
                }
                if (scale >= 0) {
                    map.put(StringDecoder.decodeEntry(4713683114414454994L), String.valueOf(scale));
                }
            }
        }

        return map;
    }

    /**
     * 获取广告ID
     *
     * @param context 上下文
     * @return 广告ID字符串
     */
    public static String getAdvertisingId(Context context) {
        if (context == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        if (advertisingIdLoaded) {
            return advertisingId;
        }
        // On the main thread the cached value is returned even before loading, because
        // getAdvertisingIdInfo blocks; a later background caller does the real load.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程禁止阻塞
            return advertisingId;
        }

        synchronized (lock) {
            // Checked again under the lock, so a thread that waited while another finished loading
            // returns that result instead of querying again.
            if (advertisingIdLoaded) {
                return advertisingId;
            }
            String id = StringDecoder.decodeEntry(-1166397803181037274L);
            boolean done = false;
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // Only a non-empty id counts as success; a null info or an empty id leaves done
                // false, so the next background call tries again.
                if (info != null && !TextUtils.isEmpty(info.getId())) {
                    id = info.getId();
                    done = true;
                }
            } catch (Throwable t) {
                done = false;
                Logger2.warn(StringDecoder.decodeEntry(-2291991864771919886L), StringDecoder.decodeEntry(8396743849419501265L) + t.getMessage());
            }
            if (done) {
                advertisingId = Strings.trimOrEmpty(id);
                advertisingIdLoaded = true;
            }
            return advertisingId;
        }
    }

    /**
     * 获取持久化ID
     *
     * @param context 上下文
     * @return 持久化ID字符串
     */
    public static String getPersistentId(Context context) {
        if (context == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        // Fast path without the lock once a non-empty id has been stored.
        if (!TextUtils.isEmpty(persistentId)) {
            return persistentId;
        }

        synchronized (lock) {
            if (!TextUtils.isEmpty(persistentId)) {
                return persistentId;
            }

            String key = StringDecoder.decodeEntry(8230559730668149145L);
            String value = StringDecoder.decodeEntry(-1166397803181037274L);
            // The stored id is read first. If the preferences are null or hold no non-empty value,
            // a new UUID is generated and passed to PrefsHelper.putString3 under the same key, so
            // later reads of that key can find it.
            SharedPreferences sp = PrefsHelper.getPrefs(context);

            if (sp != null && !TextUtils.isEmpty(key)) {
                value = sp.getString(key, value);
            }
            // Whether sp was null or returned nothing, this empty check alone decides if a new
            // UUID is created.
            if (TextUtils.isEmpty(value)) {
                value = UUID.randomUUID().toString();
                PrefsHelper.putString3(context, StringDecoder.decodeEntry(8230559730668149145L), value);
            }
            persistentId = Strings.trimOrEmpty(value);
            return persistentId;
        }
    }

    /**
     * 获取渠道信息
     *
     * @param context 上下文
     * @return 渠道字符串
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        String value = StringDecoder.decodeEntry(-1166397803181037274L);
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            if (pm != null && !TextUtils.isEmpty(pkg)) {
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                    if (info != null && info.metaData != null) {
                        // Four metadata keys are tried in order and the first non-empty one is
                        // used; for example, if only the third key is set, the first two lookups
                        // return null and the third supplies the channel.
                        String primary = info.metaData.getString(StringDecoder.decodeEntry(-8720095458742979973L));
                        if (TextUtils.isEmpty(primary)) {
                            primary = info.metaData.getString(StringDecoder.decodeEntry(-4290376468638572593L));
                        }
                        if (TextUtils.isEmpty(primary)) {
                            primary = info.metaData.getString(StringDecoder.decodeEntry(-3488817560097226107L));
                        }
                        if (TextUtils.isEmpty(primary)) {
                            primary = info.metaData.getString(StringDecoder.decodeEntry(-8564308659160180867L));
                        }
                        value = Strings.trimOrEmpty(primary);
                    }
                } catch (Throwable t) {
                    Logger2.warn(StringDecoder.decodeEntry(-2291991864771919886L), StringDecoder.decodeEntry(4728699487128136261L) + t.getMessage());
                }
            }
        }

        // When no metadata key gives a value, a fixed decoded fallback is returned.
        if (TextUtils.isEmpty(value)) {
            value = StringDecoder.decodeEntry(4692976991701417721L);
        }
        return value;
    }

    /**
     * 解析应用包名
     *
     * @param context 上下文
     * @return 包名字符串
     */
    private static String resolvePackageName(Context context) {
        if (context == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        return Strings.trimOrEmpty(context.getPackageName());
    }

    /**
     * 解析应用版本号
     *
     * @param pkg 包信息
     * @return 版本号
     */
    private static int resolveVersionCode(PackageInfo pkg) {
        if (pkg == null) {
            return 0;
        }
        long code;
        // From API 28 getLongVersionCode holds the major version in the high 32 bits, so the value
        // can exceed int range.
        if (Build.VERSION.SDK_INT >= 28) {
            code = pkg.getLongVersionCode();
        } else {
            // 低版本只有 int
            code = pkg.versionCode;
        }
        // The long is clamped to 0..Integer.MAX_VALUE; for example, 4294967296 (major 1, code 0)
        // returns Integer.MAX_VALUE rather than wrapping to 0 on a plain cast.
        if (code <= 0L) {
            return 0;
        }
        if (code > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) code;
    }

    /**
     * 解析首选语言环境
     *
     * @param context 上下文
     * @return 语言环境
     */
    private static Locale resolvePrimaryLocale(Context context) {
        // Locale.getDefault is used first; the configuration's first locale and then Locale.US are
        // reached only if it returns null.
        Locale locale = Locale.getDefault();
        if (locale != null) {
            return locale;
        }
        if (context != null) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            if (locales != null && !locales.isEmpty() && locales.get(0) != null) {
                return locales.get(0);
            }
        }
        return Locale.US;
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context 上下文
     * @return 屏幕尺寸字符串
     */
    private static String getScreenSize(Context context) {
        if (context == null) {
            return StringDecoder.decodeEntry(4698114616447407271L);
        }
        // Width and height are the current display metrics in pixels, joined by a decoded
        // separator; a null metrics object gives 0 for both.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm == null ? 0 : dm.widthPixels;
        int height = dm == null ? 0 : dm.heightPixels;
        return width + StringDecoder.decodeEntry(5162977716165145034L) + height;
    }

    /**
     * 获取屏幕密度
     *
     * @param context 上下文
     * @return 密度DPI
     */
    private static int getDensityDpi(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.densityDpi;
    }

    /**
     * 获取网络连接类型
     *
     * @param context 上下文
     * @return 连接类型字符串
     */
    private static String getSimpleConnectionType(Context context) {
        if (context == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        // getActiveNetwork needs API 23. Any exception from these queries, such as a
        // SecurityException without the network-state permission, is caught below and gives the
        // default.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decodeEntry(7163638519373262832L));
        if (cm == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        try {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return StringDecoder.decodeEntry(-6074779831623608532L);
            }
            NetworkCapabilities cap = cm.getNetworkCapabilities(network);
            if (cap == null) {
                return StringDecoder.decodeEntry(5594085977586788318L);
            }
            // Transports are tested in a fixed order, so a network with several, for example Wi-Fi
            // and VPN, is reported by the first match, Wi-Fi.
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return StringDecoder.decodeEntry(8212424237797777022L);
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return StringDecoder.decodeEntry(-5311553330894031494L);
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return StringDecoder.decodeEntry(8294115630633938970L);
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return StringDecoder.decodeEntry(2626500886284190203L);
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return StringDecoder.decodeEntry(7251761373692855631L);
            }
            // Returned when the network has none of the five transports tested above.
            return StringDecoder.decodeEntry(3933261239284475031L);
        } catch (Throwable t) {
            Logger2.warn(StringDecoder.decodeEntry(-2291991864771919886L), StringDecoder.decodeEntry(2620646833190256414L) + t.getMessage());
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
    }

    /**
     * 获取GMT时区偏移
     *
     * @return 偏移字符串
     */
    private static String getGmtOffset() {
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes daylight saving at the current instant; a null zone is treated as
        // offset 0.
        int offsetMs = tz == null ? 0 : tz.getOffset(System.currentTimeMillis());
        // Worked example: an offset of -12600000 ms gives -210 minutes, absolute 210, so 3 hours,
        // 30 minutes and sign '-'.
        int total = Math.abs(offsetMs / 60000);
        int hours = total / 60;
        int minutes = total % 60;
        char sign = offsetMs >= 0 ? '+' : '-';
        // Locale.US keeps the formatted digits ASCII whatever the device locale is.
        return String.format(Locale.US, StringDecoder.decodeEntry(-3058360149026427685L), sign, hours, minutes);
    }

    /**
     * 获取超时配置
     *
     * @return 超时毫秒数
     */
    private static int getTimeoutMs() {
        return timeoutMs > 0 ? timeoutMs : 1000;
    }

    /**
     * 获取WebView版本
     *
     * @param packageManager 包管理器
     * @return 版本字符串
     */
    private static String getWebViewVersion(PackageManager packageManager) {
        try {
            // From API 26 the active WebView provider is asked directly; a failure there is logged
            // and the package list below is tried.
            if (Build.VERSION.SDK_INT >= 26) {
                PackageInfo info = WebView.getCurrentWebViewPackage();
                if (info != null && !TextUtils.isEmpty(info.versionName)) {
                    return Strings.trimOrEmpty(info.versionName);
                }
            }
        } catch (Throwable t) {
            Logger2.warn(StringDecoder.decodeEntry(-2291991864771919886L), StringDecoder.decodeEntry(638082632930494212L) + t.getMessage());
        }

        // Fallback: the first of these packages, in array order, that is installed and has a
        // non-empty version name gives the result.
        String[] packages = new String[]{
                StringDecoder.decodeEntry(-1307126943556489649L),
                StringDecoder.decodeEntry(-6247427235727925457L),
                StringDecoder.decodeEntry(3550683436393772537L)
        };
        for (int i = 0; i < packages.length; i++) {
            PackageInfo info = getPackageInfo(packageManager, packages[i]);
            if (info != null && !TextUtils.isEmpty(info.versionName)) {
                return Strings.trimOrEmpty(info.versionName);
            }
        }
        return StringDecoder.decodeEntry(-1166397803181037274L);
    }

    /**
     * 获取安装来源
     *
     * @param packageManager 包管理器
     * @param packageName    包名
     * @return 安装来源标识
     */
    private static String getInstallerId(PackageManager packageManager, String packageName) {
        if (packageManager == null || TextUtils.isEmpty(packageName)) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        try {
            // API 30 and later use getInstallSourceInfo in place of the deprecated
            // getInstallerPackageName; either can throw for an unknown package, and the catch
            // below then returns the default.
            if (Build.VERSION.SDK_INT >= 30) {
                return Strings.trimOrEmpty(packageManager.getInstallSourceInfo(packageName).getInstallingPackageName());
            }
            String installer = packageManager.getInstallerPackageName(packageName);
            return Strings.trimOrEmpty(installer);
        } catch (Throwable t) {
            Logger2.warn(StringDecoder.decodeEntry(-2291991864771919886L), StringDecoder.decodeEntry(-3087560902338625610L) + t.getMessage());
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
    }

    /**
     * 获取包信息
     *
     * @param packageManager 包管理器
     * @param packageName    包名
     * @return 包信息对象
     */
    private static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        if (packageManager == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Flags 0 ask for basic fields such as versionName only; a package that is not installed
        // or not visible to this app gives null here.
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 电池状态码转为标签
     *
     * @param status 状态码
     * @return 状态标签
     */
    private static String getBatteryStatusLabel(int status) {
        // Codes 2 through 5 each get their own label; any other value, including the 1 that
        // collectDeviceInfo uses when the status extra is missing, gets the fallback label.
        switch (status) {
            case 2:
                return StringDecoder.decodeEntry(-6793878475851946661L);
            case 3:
                return StringDecoder.decodeEntry(4861239786959838315L);
            case 4:
                return StringDecoder.decodeEntry(8122229623974477906L);
            case 5:
                return StringDecoder.decodeEntry(4664405513139048751L);
            default:
                return StringDecoder.decodeEntry(2310723945558331294L);
        }
    }
}
