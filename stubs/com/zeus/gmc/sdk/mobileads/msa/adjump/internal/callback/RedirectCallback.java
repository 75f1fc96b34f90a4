// Stands in for the Xiaomi MSA ad-jump SDK's redirect callback type (com.zeus.gmc.sdk.mobileads.msa.adjump
// .internal.callback.RedirectCallback; the SDK is not served). The redirect parser takes it and calls
// nothing on it.
package com.zeus.gmc.sdk.mobileads.msa.adjump.internal.callback;

public interface RedirectCallback {
}
