/*
 * A flat bean with one string key, placement_uid, and twenty int settings. All the ints are
 * primitive, so a missing value reads 0, never null. Setters store any value as given, including
 * negatives. The bean enforces no link between fields such as imp_cap and imp_period or is_refresh
 * and refresh_interval, so any such rule is up to the code that reads it.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import java.io.Serializable;

/**
 * Placement config of a bid response (adconf). imp_cap impressions are allowed per imp_period seconds (0 = no cap); cka_intvl seconds must pass between two click-area scalings.
 */
public class CTAdConfInfo implements Serializable {
    /**
     * The only non-int field, so it is the only one that can be null when absent.
     */
    private String placement_uid;
    /**
     * Kept separately from dsp_ad_type. Nothing here keeps the two equal, so a reader must choose
     * which one it follows.
     */
    private int ad_type;
    private int dsp_ad_type;
    private int rendering_type;
    private int sld_clk;
    /**
     * ef_check, ef_ratio and ef_time are three independent ints. Each reads 0 when absent.
     */
    private int ef_check;
    private int ef_ratio;
    private int ef_time;
    private int w;
    private int h;
    private int atr_rate;
    /**
     * Stored as an int rather than a boolean. How values other than 0 and 1 are treated is up to
     * the reader.
     */
    private int is_refresh;
    /**
     * Reads 0 when absent, whatever is_refresh holds. A reader that uses it as a delay would see
     * no wait.
     */
    private int refresh_interval;
    /**
     * cka_scl and cka_intvl are separate ints. Either can be 0 while the other is set.
     */
    private int cka_scl;
    private int cka_intvl;
    private int skp;
    private int atc;
    private int sdu;
    private int glc;
    /**
     * Setters accept zero or negative caps as given. Nothing here rejects an imp_period of 0
     * paired with a nonzero imp_cap, so a reader dividing by it must check first.
     */
    private int imp_cap;
    private int imp_period;

    public String getPlacement_uid() {
        return placement_uid;
    }

    public void setPlacement_uid(String placement_uid) {
        this.placement_uid = placement_uid;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getDsp_ad_type() {
        return dsp_ad_type;
    }

    public void setDsp_ad_type(int dsp_ad_type) {
        this.dsp_ad_type = dsp_ad_type;
    }

    public int getRendering_type() {
        return rendering_type;
    }

    public void setRendering_type(int rendering_type) {
        this.rendering_type = rendering_type;
    }

    public int getSld_clk() {
        return sld_clk;
    }

    public void setSld_clk(int sld_clk) {
        this.sld_clk = sld_clk;
    }

    public int getEf_check() {
        return ef_check;
    }

    public void setEf_check(int ef_check) {
        this.ef_check = ef_check;
    }

    public int getEf_ratio() {
        return ef_ratio;
    }

    public void setEf_ratio(int ef_ratio) {
        this.ef_ratio = ef_ratio;
    }

    public int getEf_time() {
        return ef_time;
    }

    public void setEf_time(int ef_time) {
        this.ef_time = ef_time;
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

    public int getAtr_rate() {
        return atr_rate;
    }

    public void setAtr_rate(int atr_rate) {
        this.atr_rate = atr_rate;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public int getRefresh_interval() {
        return refresh_interval;
    }

    public void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }

    public int getCka_scl() {
        return cka_scl;
    }

    public void setCka_scl(int cka_scl) {
        this.cka_scl = cka_scl;
    }

    public int getCka_intvl() {
        return cka_intvl;
    }

    public void setCka_intvl(int cka_intvl) {
        this.cka_intvl = cka_intvl;
    }

    public int getSkp() {
        return skp;
    }

    public void setSkp(int skp) {
        this.skp = skp;
    }

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public int getSdu() {
        return sdu;
    }

    public void setSdu(int sdu) {
        this.sdu = sdu;
    }

    public int getGlc() {
        return glc;
    }

    public void setGlc(int glc) {
        this.glc = glc;
    }

    public int getImp_cap() {
        return imp_cap;
    }

    public void setImp_cap(int imp_cap) {
        this.imp_cap = imp_cap;
    }

    public int getImp_period() {
        return imp_period;
    }

    public void setImp_period(int imp_period) {
        this.imp_period = imp_period;
    }

}
