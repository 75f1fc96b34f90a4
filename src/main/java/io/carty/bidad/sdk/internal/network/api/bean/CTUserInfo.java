/*
 * Builds the user part of a request body carrying IAB TCF consent values. newUserInfo reads the TC
 * string, the purpose consents and the legitimate-interest purposes through
 * TcfConsentParser.readString with a null default. It caches each one in static fields on
 * TcfConsentParser behind its own loaded flag, copies them into an Ext, and attaches that Ext to a
 * new CTUserInfo. Gson writes the fields under their @SerializedName keys, so the JSON is nested
 * as ext.consent, ext.tcf_consent_purposes and ext.tcf_legitimate_interests_purposes.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import com.google.gson.annotations.SerializedName;

import io.carty.bidad.sdk.TcfConsentParser;

import java.io.Serializable;

public class CTUserInfo implements Serializable {

    @SerializedName("ext")
    private Ext ext;

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    /**
     * Holds the three consent values as raw strings; any of them may be null when nothing was
     * stored, and Gson by default leaves null fields out of its output.
     */
    public static class Ext implements Serializable {
        @SerializedName("consent")
        private String consent;

        @SerializedName("tcf_consent_purposes")
        private String tcf_consent_purposes;

        @SerializedName("tcf_legitimate_interests_purposes")
        private String tcf_legitimate_interests_purposes;

        public String getConsent() {
            return consent;
        }

        public String getTcf_consent_purposes() {
            return tcf_consent_purposes;
        }

        public String getTcf_legitimate_interests_purposes() {
            return tcf_legitimate_interests_purposes;
        }

        public void setConsent(String consent) {
            this.consent = consent;
        }

        public void setTcf_consent_purposes(String tcf_consent_purposes) {
            this.tcf_consent_purposes = tcf_consent_purposes;
        }

        public void setTcf_legitimate_interests_purposes(String tcf_legitimate_interests_purposes) {
            this.tcf_legitimate_interests_purposes = tcf_legitimate_interests_purposes;
        }
    }

    /**
     * Returns a fresh object on every call, but the values come from the static cache, so once a
     * flag is true a later change to the stored value is not seen here.
     */
    public static CTUserInfo newUserInfo(){
        CTUserInfo userInfo = new CTUserInfo();
        Ext ext = new Ext();
        // each TCF value is read once and then served from the cache
        String tcString;
        if (TcfConsentParser.tcStringLoaded) {
            tcString = TcfConsentParser.tcString;
        } else {
            tcString = TcfConsentParser.readString("IABTCF_TCString", null);
            // The value is stored before its flag is set, and the flag is set even when the read
            // returned null, so a missing value is cached as null and not read again.
            TcfConsentParser.tcString = tcString;
            TcfConsentParser.tcStringLoaded = true;
        }
        ext.setConsent(tcString);
        String purposeConsents;
        if (TcfConsentParser.purposeConsentsLoaded) {
            purposeConsents = TcfConsentParser.purposeConsents;
        } else {
            purposeConsents = TcfConsentParser.readString("IABTCF_PurposeConsents", null);
            TcfConsentParser.purposeConsents = purposeConsents;
            TcfConsentParser.purposeConsentsLoaded = true;
        }
        ext.setTcf_consent_purposes(purposeConsents);
        String legitimateInterests;
        if (TcfConsentParser.legitimateInterestsLoaded) {
            legitimateInterests = TcfConsentParser.legitimateInterests;
        } else {
            legitimateInterests = TcfConsentParser.readString("IABTCF_PurposeLegitimateInterests", null);
            TcfConsentParser.legitimateInterests = legitimateInterests;
            TcfConsentParser.legitimateInterestsLoaded = true;
        }
        ext.setTcf_legitimate_interests_purposes(legitimateInterests);
        userInfo.setExt(ext);
        return userInfo;
    }
}
