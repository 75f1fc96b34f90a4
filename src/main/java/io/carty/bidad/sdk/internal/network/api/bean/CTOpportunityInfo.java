/*
 * Carries two caller strings, scene and opportunity_id. Both are null unless set and not checked
 * for emptiness. CTBidApi and CTRewardApi both hold this type.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import java.io.Serializable;

/**
 * Ad opportunity the caller passes with a request.
 */
public class CTOpportunityInfo implements Serializable {
    private String scene;
    private String opportunity_id;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getOpportunity_id() {
        return opportunity_id;
    }

    public void setOpportunity_id(String opportunity_id) {
        this.opportunity_id = opportunity_id;
    }

}
