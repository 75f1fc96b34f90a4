/*
 * Bids sit under a seatbid list of SeatBid entries, each holding a list of Bid. Each Bid has the
 * markup, price, creative id, the nurl, burl and lurl notice URLs, and an Ext with list forms of
 * those URLs plus impression and click lists and link strings. Three transient fields on Bid hold
 * runtime state. Java serialization and Gson both skip transient fields, so that state is never
 * sent and starts fresh on a restored copy.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * OpenRTB bid payload of a bid response.
 */
public class CTPayloadInfo implements Serializable {
    private String bidid;
    /**
     * Maps the JSON key "seatbid" onto this camel-case field. Without the annotation, Gson would
     * look for "seatBid" and leave the list null.
     */
    @SerializedName("seatbid")
    private ArrayList<SeatBid> seatBid;

    public String getBidid() {
        return bidid;
    }

    public void setBidid(String bidid) {
        this.bidid = bidid;
    }

    public ArrayList<SeatBid> getSeatBid() {
        return seatBid;
    }

    public void setSeatBid(ArrayList<SeatBid> seatBid) {
        this.seatBid = seatBid;
    }

    public static class SeatBid implements Serializable {
        /**
         * Null unless set, so readers must check it before iterating, as with seatBid.
         */
        private ArrayList<Bid> bid;

        public ArrayList<Bid> getBid() {
            return bid;
        }

        public void setBid(ArrayList<Bid> bid) {
            this.bid = bid;
        }
        /**
         * One bid. String fields stay null and numeric fields stay zero when absent.
         */
        public static class Bid implements Serializable {
            private String adm;
            /**
             * Primitive double, so a missing price reads 0.0, the same as a real zero bid.
             */
            private double price;
            /**
             * The single notice URLs nurl, burl and lurl sit beside list versions of the same
             * names in Ext. The bean keeps both and never merges them.
             */
            private String nurl;
            private String burl;
            private String lurl;
            /**
             * Kept exactly as received, and 0 when absent. Nothing here derives endTime from it.
             */
            private int exp;
            private int mtype;
            private String crid;
            private Ext ext;

            public String getAdm() {
                return adm;
            }

            public void setAdm(String adm) {
                this.adm = adm;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getNurl() {
                return nurl;
            }

            public void setNurl(String nurl) {
                this.nurl = nurl;
            }

            public String getBurl() {
                return burl;
            }

            public void setBurl(String burl) {
                this.burl = burl;
            }

            public String getLurl() {
                return lurl;
            }

            public void setLurl(String lurl) {
                this.lurl = lurl;
            }

            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public String getCrid() {
                return crid;
            }

            public void setCrid(String crid) {
                this.crid = crid;
            }

            public Ext getExt() {
                return ext;
            }

            public void setExt(Ext ext) {
                this.ext = ext;
            }

            /** Expiry time in ms, set on load; not sent. */
            public transient long endTime;
            /**
             * These flags start false on every new or deserialized Bid. Because they are
             * transient, a serialized copy comes back false even after a notice was sent.
             */
            public transient boolean alreadySendWin;
            public transient boolean alreadySendLoss;
            /**
             * The five URL lists start as empty ArrayLists, so a freshly built Ext can be iterated
             * without a null check. Setters accept null, so a null list is still possible after a
             * set.
             */
            public static class Ext implements Serializable {
                /**
                 * A list, unlike the single-string nurl on Bid. The same name at both levels means
                 * a reader must pick the level it wants.
                 */
                private ArrayList<String> nurl = new ArrayList<>();
                private ArrayList<String> burl = new ArrayList<>();
                private ArrayList<String> lurl = new ArrayList<>();
                private ArrayList<String> impurl = new ArrayList<>();
                private ArrayList<String> clkurl = new ArrayList<>();
                /**
                 * Two plain strings, null unless set. Nothing here links deeplink to fallback.
                 */
                private String deeplink;
                private String fallback;
                /**
                 * Spelled in camel case, unlike advertiserinfo, which is all lower case. A
                 * name-based mapper matches keys exactly as written.
                 */
                private String aboutAdvertiserLink;
                private String advertiserinfo;

                public ArrayList<String> getNurl() {
                    return nurl;
                }

                public void setNurl(ArrayList<String> nurl) {
                    this.nurl = nurl;
                }

                public ArrayList<String> getBurl() {
                    return burl;
                }

                public void setBurl(ArrayList<String> burl) {
                    this.burl = burl;
                }

                public ArrayList<String> getLurl() {
                    return lurl;
                }

                public void setLurl(ArrayList<String> lurl) {
                    this.lurl = lurl;
                }

                public ArrayList<String> getImpurl() {
                    return impurl;
                }

                public void setImpurl(ArrayList<String> impurl) {
                    this.impurl = impurl;
                }

                public ArrayList<String> getClkurl() {
                    return clkurl;
                }

                public void setClkurl(ArrayList<String> clkurl) {
                    this.clkurl = clkurl;
                }

                public String getDeeplink() {
                    return deeplink;
                }

                public void setDeeplink(String deeplink) {
                    this.deeplink = deeplink;
                }

                public String getFallback() {
                    return fallback;
                }

                public void setFallback(String fallback) {
                    this.fallback = fallback;
                }

                public String getAboutAdvertiserLink() {
                    return aboutAdvertiserLink;
                }

                public void setAboutAdvertiserLink(String aboutAdvertiserLink) {
                    this.aboutAdvertiserLink = aboutAdvertiserLink;
                }

                public String getAdvertiserinfo() {
                    return advertiserinfo;
                }

                public void setAdvertiserinfo(String advertiserinfo) {
                    this.advertiserinfo = advertiserinfo;
                }
            }
        }
    }

}
