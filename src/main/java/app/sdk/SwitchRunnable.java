/*
 * Runnable that packs a case number and two untyped operands so that many different deferred
 * actions share one class. run switches on caseId and casts first and second to the types that
 * case needs. It then either forwards them to a static method or does the work inline: video
 * player updates, swapping a spherical view's surface, centering tab strips, pushing a bottom
 * offset, or enlarging a touch area. A case given operands of the wrong types fails with
 * ClassCastException only when run executes.
 */
package app.sdk;

import Q1.a0_2;

import Sb.p_2;

import Z1.A_2;

import Zb.C0_2;

import app.mylist.DispatchListener;
import app.classify.ui.ClassifyFragment;
import app.classify.ui.ClassifyAdapter;
import app.classify.ui.ViewIds;
import app.episode.ui.EpisodeSelectionPanel;
import app.classify.viewmodel.ClassifyViewModel;
import app.classify.feed.CarouselPagerHolder;
import app.feed.FeedViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Cj;
import com.inmobi.media.D1_2;
import com.inmobi.media.Fc_2;
import com.inmobi.media.J2_2;
import com.inmobi.media.N5_2;
import com.inmobi.media.Tj;
import com.inmobi.media.Uk;
import com.inmobi.media.V1_2;
import com.inmobi.media.V2_2;
import com.inmobi.media.W1_2;
import com.inmobi.media.ak;
import com.inmobi.media.l1_2;
import com.inmobi.media.m3_2;
import com.inmobi.media.nh;
import com.inmobi.media.oh;
import com.inmobi.media.pi;
import com.inmobi.media.xk;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import eightbitlab.com.blurview.BlurView;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import n2.i_2;

public final class SwitchRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    /**
     * Which operand plays which role depends on the case: usually first is the receiver, but cases
     * 1, 3, 4, 5, 12 and 15 pass the receiver or context second.
     */
    public final Object second;

    public SwitchRunnable(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any caseId outside 0 to 28, including negatives, falls to the touch-delegate branch at
        // the end.
        switch (caseId) {
            case 0:
                Cj.a((Tj) first, (Bitmap) second);
                return;
            case 1:
                D1_2.a((Context) first, (D1_2) second);
                return;
            case 2:
                Fc_2.a((J2_2) first, (Fc_2) second);
                return;
            case 3:
                N5_2.a((Integer) first, (Context) second);
                return;
            case 4:
                N5_2.b((WindowInsets) first, (Context) second);
                return;
            case 5:
                N5_2.a((Map) first, (Context) second);
                return;
            case 6:
                Uk.a((Uk) first, (V1_2) second);
                return;
            case 7:
                Uk.a((Uk) first, (AdMetaInfo) second);
                return;
            case 8:
                Uk.a((Uk) first, (xk) second);
                return;
            case 9:
                Uk.a((Uk) first, (InMobiAdRequestStatus) second);
                return;
            case 10:
                Uk.a((Uk) first, (String) second);
                return;
            case 11:
                W1_2.a((W1_2) first, (RelativeLayout) second);
                return;
            case 12:
                ak.a((Intent) first, (Context) second);
                return;
            case 13:
                l1_2.a((l1_2) first, (pi) second);
                return;
            case 14:
                l1_2.a((l1_2) first, (xk) second);
                return;
            case 15:
                m3_2.a((V2_2) first, (m3_2) second);
                return;
            case 16:
                oh.a((Function1) first, (nh) second);
                return;
            case 17:
                pi.d((pi) first, (String) second);
                return;
            // The three cases 18 to 20 unwrap the same chain, from dispatcher.Y cast to A_2
            // through to its field X, then act on that object.
            case 18:
                {
                    E3.c_2 dispatcher = (E3.c_2) first;
                    int ignored = T1.v_2.a;
                    Z1.D_2 player = ((A_2) dispatcher.Y).X;
                    // The new size is stored on the player before f(25, event) is called, so the
                    // field already holds it when that call runs.
                    a0_2 videoSize = player.Y0 = (a0_2) second;
                    DispatchListener event = new DispatchListener(videoSize, 13);
                    player.n0.f(25, event);
                    return;
                }
            case 19:
                {
                    E3.c_2 dispatcher = (E3.c_2) first;
                    // Here the X object's t0 field is cast to app.dispatch4.A_2 and receives the
                    // Exception in second as a codec error.
                    int ignored = T1.v_2.a;
                    ((app.dispatch4.A_2) ((A_2) dispatcher.Y).X.t0).onVideoCodecError((Exception) second);
                    return;
                }
            case 20:
                {
                    // Same chain as case 19, but it reports the String in second as the name of
                    // the decoder that was released.
                    E3.c_2 dispatcher = (E3.c_2) first;
                    int ignored = T1.v_2.a;
                    ((app.dispatch4.A_2) ((A_2) dispatcher.Y).X.t0).onVideoDecoderReleased((String) second);
                    return;
                }
            case 21:
                InMobiSdk.b((SdkInitializationListener) first, (String) second);
                return;
            case 22:
                {
                    // Swap in the new surface, notify listeners, then release the old one
                    SphericalGLSurfaceView glView = (SphericalGLSurfaceView) first;
                    // The old texture and surface are saved first, because the fields are
                    // overwritten below and the old objects are released only after listeners move
                    // to the new surface.
                    SurfaceTexture oldTexture = glView.k0;
                    Surface oldSurface = glView.l0;
                    SurfaceTexture texture = (SurfaceTexture) second;
                    Surface surface = new Surface(texture);
                    glView.k0 = texture;
                    glView.l0 = surface;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not break the loop. Every entry must be an A_2, or the
                    // cast throws.
                    for (i_2 listener : (CopyOnWriteArrayList<i_2>) glView.e0) {
                        A_2 componentListener = (A_2) listener;
                        int ignored = Z1.D_2.d1;
                        componentListener.X.R(surface);
                    }
                    // Both old objects are null the first time a texture arrives, so release is
                    // guarded.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 23:
                {
                    // Scroll so the tab is centered
                    TextView tab = (TextView) first;
                    int left = tab.getLeft();
                    EpisodeSelectionPanel panel = (EpisodeSelectionPanel) second;
                    // The tab's left edge is relative to its container, so the container's left is
                    // added to get a position inside the scroll content.
                    int offset = panel.getRangeTabsContainer().getLeft() + left;
                    HorizontalScrollView scrollView = panel.getRangeScroll();
                    int start = offset - scrollView.getWidth() / 2;
                    // Example: tab left 300, container left 20, scroll width 400 and tab width 80
                    // give start 320 - 200 = 120 and target 120 + 40 = 160. Near the start the
                    // result would go negative, so it is raised to 0. The divisions are integer
                    // divisions.
                    scrollView.smoothScrollTo(Math.max(0, tab.getWidth() / 2 + start), 0);
                    return;
                }
            case 24:
                LevelPlayNativeAd.e((LevelPlayNativeAd) first, (IronSourceError) second);
                return;
            case 25:
                {
                    // Scroll so the tab is centered, clamped to the scrollable range
                    HorizontalScrollView scrollView = (HorizontalScrollView) first;
                    // If the first child is missing or is not a ViewGroup, content stays null and
                    // nothing scrolls.
                    View child = scrollView.getChildAt(0);
                    ViewGroup content = null;
                    if (child instanceof ViewGroup) {
                        content = (ViewGroup) child;
                    }
                    if (content != null) {
                        // A tab strip found by ViewIds.tabContainer is needed for its left offset.
                        // Without it the case returns without scrolling.
                        LinearLayout tabs = (LinearLayout) content.findViewById(ViewIds.tabContainer);
                        if (tabs != null) {
                            int left = tabs.getLeft();
                            TextView tab = (TextView) second;
                            float x = tab.getLeft() + left;
                            // The upper bound is content width minus viewport width, floored at 0.
                            // Example: content 1000 and viewport 400 give a bound of 600. A tab at
                            // x 900 with width 80 asks for 940 - 200 = 740, and that value is then
                            // bounded to the range 0 to 600.
                            scrollView.smoothScrollTo(p_2.f(Ob.c_2.b(tab.getWidth() / 2.0F + x - scrollView.getWidth() / 2.0F),
                                    0, Math.max(0, content.getWidth() - scrollView.getWidth())), 0);
                        }
                    }
                    return;
                }
            case 26:
                {
                    ClassifyFragment fragment = (ClassifyFragment) first;
                    ClassifyViewModel viewModel = fragment.getViewModel2();
                    int height = ((View) second).getHeight();
                    // Offset is the measured height of second plus the pixel value dpToPx returns
                    // for 8. For example, height 120 plus 24 gives 144.
                    int value = fragment.dpToPx(8) + height;
                    C0_2 flow = viewModel.bottomOffset;
                    // Negative sums become 0, so the bottom offset pushed to the view model never
                    // goes below zero.
                    Integer offset = value >= 0 ? value : 0;
                    flow.k(null, offset);
                    return;
                }
            case 27:
                ClassifyFragment.setupBlur((BlurView) first, (ClassifyFragment) second);
                return;
            case 28:
                {
                    CarouselPagerHolder holder = (CarouselPagerHolder) first;
                    // The snap position is read when run executes, not when the runnable is built,
                    // so the description matches the page showing at that time.
                    int position = holder.getSnapPosition();
                    holder.bindDescription((ClassifyAdapter) second, position);
                    return;
                }
            default:
                {
                    // Enlarge the touch area by 14dp on every side
                    Rect rect = new Rect();
                    FeedViewHolder holder = (FeedViewHolder) first;
                    holder.clickTarget.getHitRect(rect);
                    View target = holder.clickTarget;
                    // Example: density 2.0 gives 28 px, so a 100 by 40 hit rect grows to 156 by
                    // 96.
                    int extra = (int) (14 * target.getResources().getDisplayMetrics().density);
                    rect.top -= extra;
                    rect.bottom += extra;
                    rect.left -= extra;
                    rect.right += extra;
                    // getHitRect gives the rect in clickTarget's parent coordinates, so second
                    // must be the view with that coordinate space. Setting the delegate replaces
                    // any delegate that view already had.
                    TouchDelegate delegate = new TouchDelegate(rect, target);
                    ((View) second).setTouchDelegate(delegate);
                    return;
                }
        }
    }
}
