// Stands in for the Moloco SDK's privacy-policy button (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.ui.PrivacyPolicyButton; Moloco is not served): a clickable box that hands the
// policy url to onClick; it tells onRendered that it has no measured bounds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

@Composable
fun PrivacyPolicyButton(
    modifier: Modifier,
    url: String,
    onClick: (Any?) -> Unit,
    onRendered: (Rect?) -> Unit,
) {
    Box(modifier = modifier.clickable { onClick(url) })
    onRendered(null)
}
