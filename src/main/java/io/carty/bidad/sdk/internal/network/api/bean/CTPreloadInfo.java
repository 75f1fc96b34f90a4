/*
 * Serializable list of placements to preload, each entry pairing a placement uid with an integer
 * ad type.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Placements the open response asks to preload.
 */
public class CTPreloadInfo implements Serializable {
    /**
     * Null until set; the getter hands back this same list, so edits made to it change this
     * object.
     */
    private ArrayList<CTPreloadPlacementInfo> placements;

    public ArrayList<CTPreloadPlacementInfo> getPlacements() {
        return placements;
    }

    public void setPlacements(ArrayList<CTPreloadPlacementInfo> placements) {
        this.placements = placements;
    }

    /**
     * One entry of the list; ad_type stays 0 until its setter runs.
     */
    public static class CTPreloadPlacementInfo implements Serializable {
        private String placement_uid;
        private int ad_type;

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
    }

}
