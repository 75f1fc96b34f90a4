package io.carty.bidad.sdk;

import java.io.Serializable;

/**
 * 崩溃BO
 */
public final class CrashRecord implements Serializable {
    /** id */
    public String crashId;
    /** 崩溃内容 */
    public String content;
    /** create time */
    public long createTime = System.currentTimeMillis();
}
