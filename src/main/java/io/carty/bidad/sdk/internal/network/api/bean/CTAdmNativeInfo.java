/*
 * Mirrors native ad markup as a tree: an asset list, a default link, event trackers and plain
 * impression tracker URLs. Each Asset can hold any mix of title, img, data, video and its own
 * link. The bean never enforces one kind per asset, so a reader tells assets apart by which member
 * is non-null and by id. Every list is null until set, and no empty list is created by default.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * OpenRTB native markup ("native" object of an mtype 4 adm).
 */
public class CTAdmNativeInfo implements Serializable {
    /**
     * Null unless set. Its order is whatever was put in, and ids are not checked for duplicates.
     */
    private ArrayList<Asset> assets;
    /**
     * The link for the whole ad. An Asset can carry its own link, and which one wins is left to
     * the reader.
     */
    private Link link;
    /**
     * Each entry pairs int event and method codes with a URL and an optional Ext.
     */
    private ArrayList<EventTracker> eventtrackers;
    /**
     * Plain URL strings, separate from the eventtrackers list. Nothing merges or deduplicates the
     * two.
     */
    private ArrayList<String> imptrackers;

    public ArrayList<Asset> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<Asset> assets) {
        this.assets = assets;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public ArrayList<EventTracker> getEventtrackers() {
        return eventtrackers;
    }

    public void setEventtrackers(ArrayList<EventTracker> eventtrackers) {
        this.eventtrackers = eventtrackers;
    }

    public ArrayList<String> getImptrackers() {
        return imptrackers;
    }

    public void setImptrackers(ArrayList<String> imptrackers) {
        this.imptrackers = imptrackers;
    }

    /**
     * One native element. Fields that are absent stay null, except id.
     */
    public static class Asset implements Serializable {
        /**
         * Primitive, so an absent id reads 0 and cannot be told apart from a real id of 0.
         */
        private int id;
        private Title title;
        private Img img;
        private Data data;
        private Video video;
        private Link link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Title getTitle() {
            return title;
        }

        public void setTitle(Title title) {
            this.title = title;
        }

        public Img getImg() {
            return img;
        }

        public void setImg(Img img) {
            this.img = img;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public Link getLink() {
            return link;
        }

        public void setLink(Link link) {
            this.link = link;
        }
        /**
         * The url stays null when absent. The two int fields default to 0, so a reader that needs
         * them must handle 0.
         */
        public static class Img implements Serializable {
            private String url;
            private int w;
            private int h;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }
        }
        /**
         * Wraps one text string, which is null when absent.
         */
        public static class Title implements Serializable {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
        /**
         * The value is always a String, whatever it represents. Numeric use needs parsing by the
         * reader, and a non-numeric value would then fail.
         */
        public static class Data implements Serializable {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
        /**
         * Holds the video tag as one opaque string. Turning it into playable media happens outside
         * this bean.
         */
        public static class Video implements Serializable {
            private String vasttag;

            public String getVasttag() {
                return vasttag;
            }

            public void setVasttag(String vasttag) {
                this.vasttag = vasttag;
            }
        }
    }
    /**
     * Used both at the top level and inside an Asset. The fallback is a second address next to
     * url, and clicktrackers is null unless set.
     */
    public static class Link implements Serializable {
        private String url;
        private String fallback;
        private ArrayList<String> clicktrackers;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFallback() {
            return fallback;
        }

        public void setFallback(String fallback) {
            this.fallback = fallback;
        }

        public ArrayList<String> getClicktrackers() {
            return clicktrackers;
        }

        public void setClicktrackers(ArrayList<String> clicktrackers) {
            this.clicktrackers = clicktrackers;
        }
    }
    /**
     * The event and method codes are kept as raw ints and read 0 when absent. The url and ext are
     * null unless set.
     */
    public static class EventTracker implements Serializable {
        private int event;
        private int method;
        private String url;
        private Ext ext;

        public int getEvent() {
            return event;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }
        public static class Ext implements Serializable {
            private String verification_parameters;
            private String vendorKey;

            public String getVerification_parameters() {
                return verification_parameters;
            }

            public void setVerification_parameters(String verification_parameters) {
                this.verification_parameters = verification_parameters;
            }

            public String getVendorKey() {
                return vendorKey;
            }

            public void setVendorKey(String vendorKey) {
                this.vendorKey = vendorKey;
            }
        }
    }

}
