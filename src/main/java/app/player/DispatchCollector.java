/*
 * Routes values emitted by a collected stream to one of many unrelated receivers, chosen by the
 * kind fixed at construction. Each case casts both the emitted value and the target to the types
 * that case expects, so a kind paired with the wrong target or value type fails with
 * ClassCastException. Kinds 0 to 12 have their own cases and any other number falls to the float
 * case. All cases return Unit except kind 4, which can hand back the coroutine suspension marker.
 */
package app.player;

import P.W0_2;
import P.b0_2;

import android.view.View;

import app.drama.exposure.SearchStateExtended;
import app.recharge.ui.PayMethodAdapter;
import app.episode.ui.BaseFragment;
import app.classify.viewmodel.ClassifyHomeViewModel;
import analytics2.EventTracker;
import analytics2.TrackPage;

import com.zenritro.drama.app.lib_common.model.PayMethod;
import com.zenritro.drama.app.module_base.ui.BaseActivity;
import com.zenritro.drama.app.module_search.SearchActivity;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import x0.m0_2;

/**
 * Collects emitted values and dispatches them to the target chosen by kind.
 */
public final class DispatchCollector implements Zb.l_2 {

    /**
     * Selects the case in emit, and must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public DispatchCollector(Object target, int caller) {
        this.kind = caller;
        this.target = target;
    }

    /**
     * Called once per emitted value. The Continuation is used only by kind 4, the one case that
     * can suspend.
     */
    @Override
    public final Object emit(Object stateOrEvent, kotlin.coroutines.Continuation cont) {
        switch (kind) {
            case 0:
                PayMethod payMethod = (PayMethod) stateOrEvent;
                PayMethodAdapter adapter = (PayMethodAdapter) target;
                adapter.setSelectedMethod(payMethod);
                return Unit.INSTANCE;

            case 1:
                // Events of types e_2, a_2 and k_2 are passed whole to add, while f_2, b_2, l_2
                // and j_2 pass only their field a to remove. Any other event type is ignored.
                E.h_2 event = (E.h_2) stateOrEvent;
                if (event instanceof E.e_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.add(event);
                } else if (event instanceof E.f_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.remove(((E.f_2) event).a);
                } else if (event instanceof E.a_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.add(event);
                } else if (event instanceof E.b_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.remove(((E.b_2) event).a);
                } else if (event instanceof E.k_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.add(event);
                } else if (event instanceof E.l_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.remove(((E.l_2) event).a);
                } else if (event instanceof E.j_2) {
                    Z.u_2 gson = (Z.u_2) target;
                    gson.remove(((E.j_2) event).a);
                }
                return Unit.INSTANCE;

            case 2:
                SearchStateExtended state = (SearchStateExtended) stateOrEvent;
                SearchActivity activity = (SearchActivity) target;
                SearchActivity._access$renderUi(activity, state);
                return Unit.INSTANCE;

            case 3:
                Unit ignored = (Unit) stateOrEvent;
                // Unit emissions in kinds 3, 5 and 6 are plain signals: the value carries nothing
                // and only triggers the b call.
                com.moloco.sdk.internal.publisher.n_2.j((com.moloco.sdk.internal.publisher.n_2) target).b();
                return Unit.INSTANCE;

            case 4:
                int received = ((yb.F_2) stateOrEvent).X;
                yb.F_2 wrapped = new yb.F_2(received);
                // The emitted int is rewrapped before it is sent on. If the send suspends, the
                // suspension marker is returned so the collecting coroutine suspends too;
                // otherwise emit completes with Unit.
                Object sendResult = ((Yb.t_2) target).e0.c(cont, wrapped);
                return sendResult != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sendResult;

            case 5:
                Unit ignored2 = (Unit) stateOrEvent;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2 listener =
                        ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2) target).getAdShowListener();
                if (listener != null) {
                    listener.b();
                }
                return Unit.INSTANCE;

            case 6:
                Unit ignored3 = (Unit) stateOrEvent;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2 listener3 =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2) target;
                if (listener3 != null) {
                    listener3.b();
                }
                return Unit.INSTANCE;

            case 7:
                // Any Number is accepted and truncated to int, so an emitted 2.9 is stored as 2.
                Integer value = ((Number) stateOrEvent).intValue();
                b0_2 stateStore = (b0_2) target;
                stateStore.setValue(value);
                return Unit.INSTANCE;

            case 9:
                int value2 = ((yb.F_2) stateOrEvent).X;
                Function0 listener2 = (Function0) ((W0_2) target).getValue();
                listener2.invoke();
                return Unit.INSTANCE;

            case 10:
                boolean connected = ((Boolean) stateOrEvent).booleanValue();
                BaseActivity activity2 = (BaseActivity) target;
                if (connected) {
                    // Recovery hides the overlay every time, but onNetworkRestored runs only when
                    // a loss was recorded. A first connected emission therefore does not count as
                    // a restore, and repeated connected emissions call it once.
                    View networkView = activity2.networkOverlayView;
                    if (networkView != null) {
                        networkView.setVisibility(View.GONE);
                    }
                    if (activity2.networkLost) {
                        activity2.networkLost = false;
                        activity2.onNetworkRestored();
                    }
                } else {
                    // The flag is set before tracking and before the overlay is shown, so the next
                    // connected emission can detect the recovery. The same ErrorPageExpose event
                    // with the "No network" title is recorded on every disconnected emission,
                    // including repeats.
                    activity2.networkLost = true;
                    TrackPage page = activity2.currentTrackPage();
                    ExecutorService executor = EventTracker.executor;
                    EventTracker.track(
                        "ErrorPageExpose",
                        page,
                        null,
                        com.applovin.impl.C_2.v("error_title", "No network"),
                        new analytics2.TrackOptions()
                    );
                    View networkView = activity2.networkOverlayView;
                    if (networkView != null) {
                        networkView.setVisibility(View.VISIBLE);
                    }
                    activity2.onNetworkLost();
                }
                return Unit.INSTANCE;

            case 11:
                boolean connected2 = ((Boolean) stateOrEvent).booleanValue();
                BaseFragment fragment = (BaseFragment) target;
                if (connected2) {
                    // Connected only clears the prepared flag. Disconnected sets it, records the
                    // same error event against the fragment's view model, then calls onDataReady.
                    if (fragment.isPrepared()) {
                        fragment.setPrepared(false);
                    }
                } else {
                    fragment.setPrepared(true);
                    TrackPage page = fragment.getViewModel();
                    ExecutorService executor = EventTracker.executor;
                    EventTracker.track(
                        "ErrorPageExpose",
                        page,
                        null,
                        com.applovin.impl.C_2.v("error_title", "No network"),
                        new analytics2.TrackOptions()
                    );
                    fragment.onDataReady();
                }
                return Unit.INSTANCE;

            case 12:
                Unit ignored4 = (Unit) stateOrEvent;
                ClassifyHomeViewModel viewModel = (ClassifyHomeViewModel) target;
                // The refresh signal is dropped unless a refresh is pending, so signals that
                // arrive with nothing pending do nothing.
                if (viewModel.isPendingRefresh()) {
                    viewModel.refreshBlocks(true);
                }
                return Unit.INSTANCE;

            case 8:
                // Only false emissions act. A true value leaves holder.h untouched, and a null h
                // is skipped.
                if (!((Boolean) stateOrEvent).booleanValue()) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.o_2 holder =
                            (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.o_2) target;
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2 timerState = holder.h;
                    if (timerState != null) {
                        timerState.a = true;
                    }
                }
                return Unit.INSTANCE;

            default:
                // Any kind not listed above lands here, so the emitted value must be a Number and
                // the target an m0_2.
                float val = ((Number) stateOrEvent).floatValue();
                m0_2 vm = (m0_2) target;
                vm.X.j(val);
                return Unit.INSTANCE;
        }
    }
}
