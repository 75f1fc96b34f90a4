/*
 * One event row for EventDao; createTime defaults to when the record is constructed.
 */
package io.carty.bidad.sdk;

import java.io.Serializable;

/**
 * 事件上报
 */
public final class EventRecord implements Serializable {
    public String eventId;
    public long createTime = System.currentTimeMillis();
    public String content;
    public String extra;
}
