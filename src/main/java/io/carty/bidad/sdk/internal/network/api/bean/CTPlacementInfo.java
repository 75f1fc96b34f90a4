/*
 * Serializable holder for one placement uid, set and read through a plain getter and setter pair.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import java.io.Serializable;

/**
 * Placement of an event or reward request.
 */
public class CTPlacementInfo implements Serializable {
    private String placement_uid;

    public String getPlacement_uid() {
        return placement_uid;
    }

    public void setPlacement_uid(String placement_uid) {
        this.placement_uid = placement_uid;
    }

}
