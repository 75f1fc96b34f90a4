/*
 * Pushes one user's identity and status to TDAnalytics as super properties when run. A blank uid
 * logs out and writes default values; any other uid logs in and writes the uid, name, user type,
 * subscription status and group ids. Both paths end by sending a message to
 * EventTracker.logSuperProperties. The constructor always sets userType to 0 and groupIds to null,
 * so every run writes the "Guest" user type and an empty p_user_groups_ids.
 */
package analytics2;

import text.StringFormatter;

import cn.thinkingdata.analytics.TDAnalytics;

import java.util.concurrent.ExecutorService;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SuperPropertiesUpdater implements Runnable {

    public final String uid;
    public final String userName;
    public final int userType;
    public final int subscribeStatus;
    public final String groupIds;

    /**
     * Only uid, userName and subscribeStatus come from the caller; the type and group ids are
     * fixed here.
     */
    public SuperPropertiesUpdater(String uid, String userName, int subscribeStatus) {
        this.uid = uid;
        this.userName = userName;
        this.userType = 0;
        this.subscribeStatus = subscribeStatus;
        this.groupIds = null;
    }

    @Override
    public final void run() {
        try {
            ExecutorService executor = EventTracker.executor;
            String uidStr = this.uid;
            // A null or blank uid logs out and resets every user
            // property to its default.
            if (uidStr == null || StringsKt.isBlank(uidStr)) {
                TDAnalytics.logout();
                JSONObject initialProps = new JSONObject();
                // Default values are a numeric 0 uid and empty name and groups, while type and
                // status still go through the same label mappings as a login.
                initialProps.put("p_uid", 0);
                initialProps.put("p_uname", "");
                initialProps.put("p_user_type", getUserTypeName(this.userType));
                initialProps.put("p_subscribe_status", getSubscribeStatusName(this.subscribeStatus));
                initialProps.put("p_user_groups_ids", "");
                TDAnalytics.setSuperProperties(initialProps);
                EventTracker.logSuperProperties("apply user super properties (cleared)");
                return;
            }
            String uidStrTrimmed = uidStr;
            JSONObject newProps = new JSONObject();
            // toLongOrNull parses the uid exactly as given, so "42" gives 42, while "abc" or a
            // value beyond the Long range gives null.
            Long uidLong = StringsKt.toLongOrNull(uidStrTrimmed);
            if (uidLong != null) {
                newProps.put("p_uid", uidLong.longValue());
            }
            // The uid is still passed to login as text even when it failed to parse as a number.
            TDAnalytics.login(uidStrTrimmed);
            // A uid that is not a Long number still logs in as text, but p_uid is
            // sent as 0.
            newProps.put("p_uid", uidLong != null ? uidLong.longValue() : 0L);
            String str = this.userName;
            if (str == null) {
                str = "";
            }
            newProps.put("p_uname", str);
            newProps.put("p_user_type", getUserTypeName(this.userType));
            newProps.put("p_subscribe_status", getSubscribeStatusName(this.subscribeStatus));
            String str2 = this.groupIds;
            if (str2 == null) {
                str2 = "";
            }
            newProps.put("p_user_groups_ids", str2);
            TDAnalytics.setSuperProperties(newProps);
            // The log message is built only after setSuperProperties has returned, so a failure
            // while putting properties skips the log line.
            StringBuilder append = new StringBuilder("apply user super properties uid=");
            StringFormatter.appendFields(append, this.userType, uidStrTrimmed, " userType=", " subscribe=");
            append.append(this.subscribeStatus);
            String sb = append.toString();
            EventTracker.logSuperProperties(sb);
        } catch (Throwable throwable) {
            // rethrow itself throws the original throwable, so callers see it unchanged and this
            // throw statement is never reached.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns distinct labels for types 1 to 4; 0 and any other value, negative ones included,
     * give "Guest".
     */
    private static String getUserTypeName(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            return "Guest";
                        }
                        return "Tiktok";
                    }
                    return "Facebook";
                }
                return "Google";
            }
            return "Apple";
        }
        return "Guest";
    }

    private static String getSubscribeStatusName(int status) {
        // Status 1 and 2 each get their own label; 0 and any other value fall back to the
        // never-subscribed label.
        return status != 1 ? status != 2 ? "从未订阅（历史上从来没有成为会员过）" : "订阅状态中" : "订阅已过期";
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
