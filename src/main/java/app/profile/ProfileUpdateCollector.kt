/*
 * Draws flow emissions onto the profile fragment's views. Kind 0 treats each value as a nullable
 * UserInfo and redraws the name, UID, VIP card and avatar. Any other kind treats the value as a
 * LibraryVideo list and refills the shared watch-history adapter. Views are looked up through
 * fragment.view on every emission, so view changes are skipped while the fragment has no view. The
 * VIP card takes its tier look from a VipCardStyle and shows a remaining-day count derived from
 * the expiry time.
 */
package app.profile

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.res.ProfileResources
import app.resources.DrawableIds
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.lib_common.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class ProfileUpdateCollector(
    private val kind: Int,
    private val fragment: ProfileFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value or an empty nickname shows Visitor, and a missing uid prints as
                // "UID -"; these two texts update even when info is null.
                val info = value as UserInfo?
                fragment.view?.findViewById<TextView>(ViewIds.nameView)?.text = info?.nickname?.takeIf { it.isNotEmpty() } ?: "Visitor"
                fragment.view?.findViewById<TextView>(ViewIds.uidView)?.text = "UID ${info?.uid ?: "-"}"
                // The VIP card is changed only for non-null info, so a null emission leaves it as
                // the previous value drew it.
                info?.let { userInfo ->
                    fragment.view?.findViewById<View?>(ViewIds.pay_vip_layout)?.let { payVipContainer ->
                        val guestContent = fragment.view?.findViewById<View?>(ViewIds.payVipGuestContent)
                        val memberContent = fragment.view?.findViewById<View?>(ViewIds.payVipMemberContent)
                        val vipIcon = fragment.view?.findViewById<ImageView?>(ViewIds.vipCardIconView)
                        // Member styling needs isVip exactly 1 and not expired; any other isVip
                        // value gets the guest card.
                        if (userInfo.isVip == 1 && !userInfo.isVipExpired) {
                            // Types 2, 3 and 4 pick the monthly, quarterly and yearly looks; every
                            // other type, unknown values included, gets the weekly look.
                            val vipStyle = when (userInfo.vipSubscriptionType) {
                                2 -> VipCardStyle(
                                    title = fragment.getString(R.string.profile_vip_monthly_title),
                                    backgroundRes = DrawableIds.monthly_vip_card_bg,
                                    iconRes = DrawableIds.monthly_vip_card_icon,
                                    textColor = Color.parseColor("#5F91A4"),
                                )
                                3 -> VipCardStyle(
                                    title = fragment.getString(R.string.profile_vip_quarterly_title),
                                    backgroundRes = DrawableIds.quarterly_vip_card_bg,
                                    iconRes = DrawableIds.quarterly_vip_card_icon,
                                    textColor = Color.parseColor("#F28A00"),
                                )
                                4 -> VipCardStyle(
                                    title = fragment.getString(R.string.profile_vip_yearly_title),
                                    backgroundRes = DrawableIds.yearly_vip_card_bg,
                                    iconRes = DrawableIds.yearly_vip_icon,
                                    textColor = Color.parseColor("#6474D3"),
                                )
                                else -> VipCardStyle(
                                    title = fragment.getString(R.string.profile_vip_weekly_title),
                                    backgroundRes = DrawableIds.weekly_vip_card_bg,
                                    iconRes = DrawableIds.weekly_vip_card_icon,
                                    textColor = Color.parseColor("#C47757"),
                                )
                            }
                            payVipContainer.setBackgroundResource(vipStyle.backgroundRes)
                            guestContent?.visibility = View.GONE
                            memberContent?.visibility = View.VISIBLE
                            vipIcon?.visibility = View.VISIBLE

                            // The same tier colour goes to the title, expiry and benefit texts.
                            val textColor = vipStyle.textColor
                            fragment.view?.findViewById<TextView?>(ViewIds.vipCardTitleView)?.let { vipTitle ->
                                vipTitle.text = vipStyle.title
                                vipTitle.setTextColor(textColor)
                            }
                            fragment.view?.findViewById<TextView?>(ViewIds.vipCardExpiresView)?.let { expires ->
                                val expiryTimeMs = userInfo.vipExpiresTime
                                // An expiry of zero or less shows 0 days without reading the
                                // clock.
                                val daysLeft = if (expiryTimeMs <= 0L) {
                                    0
                                } else {
                                    // Values up to 10^10 are treated as seconds
                                    val normalizedExpiryMs = if (expiryTimeMs <= 10_000_000_000L) {
                                        // For example 2,000,000,000 is within the threshold and
                                        // becomes 2,000,000,000,000 ms, while a larger value is
                                        // taken as milliseconds unchanged.
                                        expiryTimeMs * 1000L
                                    } else {
                                        expiryTimeMs
                                    }
                                    // A past expiry clamps to 0. The remainder is rounded up to
                                    // whole days by adding 86,399,999 before dividing by
                                    // 86,400,000, so 1 ms left shows 1 day, exactly 86,400,000 ms
                                    // shows 1 and 86,400,001 ms shows 2. The count is capped at
                                    // Int.MAX_VALUE before toInt.
                                    val remainingMs = (normalizedExpiryMs - System.currentTimeMillis()).coerceAtLeast(0L)
                                    ((remainingMs + 86_399_999L) / 86_400_000L)
                                        .coerceAtLeast(0L)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                }
                                // daysLeft is both the plural selector and the format argument, so
                                // the chosen quantity form agrees with the printed number.
                                expires.text = fragment.resources.getQuantityString(ProfileResources.profile_vip_expires_in_days, daysLeft, daysLeft)
                                expires.setTextColor(textColor)
                            }
                            fragment.view?.findViewById<TextView?>(ViewIds.vipCardBenefitView)?.let { benefit ->
                                benefit.text = fragment.getString(R.string.profile_vip_all_dramas_free)
                                benefit.setTextColor(textColor)
                            }
                            vipIcon?.setImageResource(vipStyle.iconRes)
                        } else {
                            // Guest state puts back the default background and hides member
                            // content and icon, undoing any earlier member styling on the same
                            // views.
                            payVipContainer.setBackgroundResource(DrawableIds.pay_vip_card_bg)
                            guestContent?.visibility = View.VISIBLE
                            memberContent?.visibility = View.GONE
                            vipIcon?.visibility = View.GONE
                        }
                    }
                }

                // This runs on every kind-0 emission, so a null info or blank URL clears the image
                // instead of leaving the previous avatar.
                fragment.view?.findViewById<ImageView?>(ViewIds.avatarView)?.let { avatarView ->
                    val avatarUrl = info?.avatarUrl.orEmpty()
                    if (avatarUrl.isBlank()) {
                        avatarView.setImageDrawable(null)
                    } else {
                        // Crops to centre, then rounds corners of 30 dp in pixels, e.g. 90 px at
                        // density 3.0.
                        Glide.with(avatarView)
                            .load(avatarUrl)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners((30f * avatarView.resources.displayMetrics.density).toInt()),
                                    ),
                                ),
                            )
                            .into(avatarView)
                    }
                }
            }

            else -> {
                val list = value as List<LibraryVideo>
                val recyclerView = fragment.view?.findViewById<RecyclerView?>(ViewIds.watchHistoryRecyclerView)
                // An empty list only hides the RecyclerView; the adapter keeps its previous items.
                if (list.isEmpty()) {
                    recyclerView?.visibility = View.GONE
                } else {
                    recyclerView?.visibility = View.VISIBLE
                    val adapter = fragment.watchHistoryAdapter
                    // Items are replaced in place and fully redrawn. reportedKeys is left
                    // untouched, so keys already in it stay excluded after the refresh.
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
