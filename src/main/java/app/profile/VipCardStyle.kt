/*
 * Bundles one VIP tier's title, background, icon and text colour.
 */
package app.profile

data class VipCardStyle(
    val title: String,
    val backgroundRes: Int,
    val iconRes: Int,
    val textColor: Int,
)
