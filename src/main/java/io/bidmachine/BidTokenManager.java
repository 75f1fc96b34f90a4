/*
 * Issues header-bidding bid tokens for an ad placement and keeps them in a shared map until they
 * are removed. issueBidToken builds an ad request for the placement's format, collects its display
 * and video placement builders, and gathers the header-bidding ad units packed into their
 * extensions. Only when at least one ad unit is found does it create a token, store it by id,
 * start its expiration and write the placement and token id into the payload builder.
 * removeBidToken takes a token out of the map and stops its expiration.
 */
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;
import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.banner.BannerRequest;
import io.bidmachine.core.Logger;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.nativead.NativeRequest;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.rewarded.RewardedRequest;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BidTokenManager {

    public static final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    public static final ConcurrentHashMap<AdFormat, TokenConfiguration> tokenConfigurations = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, BidToken> bidTokens = new ConcurrentHashMap<>();

    //<editor-fold defaultstate="collapsed" desc="Token">
    public static void issueBidToken(Context context, RequestTokenPayload.Builder building, AdPlacementConfig adConfig) {
        try {
            AdRequest requestObject = null;
            AdFormat format1 = adConfig.getAdFormat();
            AdRequest.AdRequestBuilderImpl builder = null;
            // Only banner, interstitial, rewarded and native formats get a builder. Any other
            // format leaves requestObject null, and the method returns with the payload untouched.
            if (format1 instanceof AdFormat.Banner) {
                builder = new BannerRequest.Builder(adConfig);
            } else if (format1 instanceof AdFormat.Interstitial) {
                builder = new InterstitialRequest.Builder(adConfig);
            } else if (format1 instanceof AdFormat.Rewarded) {
                builder = new RewardedRequest.Builder(adConfig);
            } else if (format1 instanceof AdFormat.Native) {
                builder = new NativeRequest.Builder(adConfig);
            }
            if (builder != null) {
                requestObject = builder.build();
            }


            if (requestObject == null) {
                return;
            }

            NetworkRegistry.registerAndInitializeCoreNetworks(context);

            AdFormat adFormat = adConfig.getAdFormat();
            // A null format, or a format with no stored configuration, falls back to a
            // configuration whose expiration time is 300.
            TokenConfiguration tokenConfiguration = adFormat == null ? null : tokenConfigurations.get(adFormat);

            if (tokenConfiguration == null) {
                tokenConfiguration = TokenConfiguration.newBuilder().setExpirationTime(300).build();
            }

            HeaderBiddingPlacement.Builder headerBiddingPlacement = HeaderBiddingPlacement.newBuilder();
            // The configuration's ad network list goes in with the context. The unchecked cast
            // assumes every returned element is a Message.Builder.
            List<Message.Builder> builders = (List<Message.Builder>) requestObject.collectPlacementFormats(context, tokenConfiguration.getAdNetworksList(), null);

            for (Message.Builder builder1 : builders) {
                // Display and video builders are checked separately because each exposes its own
                // ext list; builders of any other type contribute nothing.
                if (builder1 instanceof Placement.DisplayPlacement.Builder) {
                    List ext = ((Placement.DisplayPlacement.Builder) builder1).getExtProtoList();
                    addAdUnitsFromExt(headerBiddingPlacement, ext);
                } else {
                    if (builder1 instanceof Placement.VideoPlacement.Builder) {
                        List videoExt = ((Placement.VideoPlacement.Builder) builder1).getExtProtoList();
                        addAdUnitsFromExt(headerBiddingPlacement, videoExt);
                    }
                }
            }

            // With no ad units found, no token is made, and the payload gets neither a placement
            // nor a token id.
            if (!headerBiddingPlacement.getAdUnitsList().isEmpty()) {
                BidToken token = new BidToken(requestObject,
                        tokenConfiguration.getExpirationTime(),
                        new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o_2(22));
                // Stored by id so that removeBidToken can later find the token and stop its
                // expiration.
                bidTokens.put(token.getId(), token);
                token.startExpiration();
                building.getPlacementBuilder().setHbPlacement(headerBiddingPlacement);
                building.setTokenHashValue(token.getId());
                Logger.d("BidTokenManager", new BidTokenMessage(token, 0));
            }
        } catch (Throwable t) {
            // On any failure, the token id currently held by the payload builder is removed from
            // the map and its expiration stopped, if such a token exists.
            removeBidToken(building.getTokenHashValue());
        }
    }

    public static void addAdUnitsFromExt(HeaderBiddingPlacement.Builder headerBiddingPlacement, List<Any> videoExt) {
        // Each Any is unpacked as a HeaderBiddingPlacement. Entries of another type throw and are
        // skipped, so only matching extensions add ad units.
        for (Any any : videoExt) {
            try {
                HeaderBiddingPlacement hbExt = any.unpack(HeaderBiddingPlacement.class);
                headerBiddingPlacement.addAllAdUnits(hbExt.getAdUnitsList());
            } catch (Throwable ignored) {

            }
        }
    }

    public static BidToken removeBidToken(String tokenId) {
        // Returns the removed token, or null when no token had that id; expiration is stopped only
        // when one was found.
        BidToken token = bidTokens.remove(tokenId);
        if (token != null) {
            token.stopExpiration();
        }
        return token;
    }

    //</editor-fold>
}
