// Stands in for InMobi's JSON image model (com.inmobi.media.ads.network.inmobiJson.model.Image; InMobi is not
// served): an image with nothing behind it.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
