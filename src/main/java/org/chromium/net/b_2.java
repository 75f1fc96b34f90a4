/*
 * One object keeps a single untyped delegate and fills many unrelated roles: key lookup, file
 * channel, pipeline factory, iterator source, render-result callback, WebView message listener and
 * drawer back handling. Each interface method casts the delegate to the type that role needs and
 * forwards to it. So the caller must choose the constructor or argument that matches the methods
 * it will later call. The content constructor picks the delegate type by SDK level, and the
 * no-argument one starts with an empty deque.
 */
package org.chromium.net;

import analysis.AnalysisListener;
import analysis.AnalysisPipeline;
import analysis.Analyzer;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.C1_2;
import androidx.drawerlayout.widget.DrawerLayout;
import com.zenritro.drama.app.lib_common.model.FeedVideoItem;
import content.PlatformContentInfo;
import frames.FrameListener;
import holder.ValueHolder;
import io.bidmachine.K0_2;
import io.bidmachine.rendering.Repository;
import io.bidmachine.rendering.internal.adform.html.a_2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.Iterator;
import kotlin.collections.Grouping;
import kotlin.jvm.internal.Intrinsics;
import viewevent.MediaEventListener;
import viewevent.MediaViewEvent;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import peer.PeerFactory;
import app.pool.ValueProvider;
import reflect.BoundaryCasts;
import app.common.util.SharedSettings;
import webcompat.ReplyProxy;
import webcompat.WebFeature;
import webmessage.WebMessageCallback;
import webmessage.WebMessageData;

public final class b_2 implements d_2, Grouping, WebMessageListenerBoundaryInterface, Repository.ResultCallback, ValueProvider, MediaEventListener {
    /**
     * Set once in a constructor and never reassigned; a method whose cast does not fit the stored
     * object throws ClassCastException.
     */
    public final Object delegate;

    @Override
    public String keyOf(Object obj) {
        // The argument must be a FeedVideoItem, otherwise the cast throws before SharedSettings is
        // reached.
        return SharedSettings.videoKey((FeedVideoItem) obj);
    }

    @Override
    public FileChannel getChannel() throws FileNotFoundException {
        // Each call opens a new FileInputStream on the delegate File, so a missing file raises
        // FileNotFoundException here rather than at construction.
        return new FileInputStream((File) this.delegate).getChannel();
    }

    @Override
    public String[] getSupportedFeatures() {
        // A new array is built on every call, so callers may change it without affecting later
        // calls.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public Object get() {
        Object defaultPipeline = AnalysisPipeline.DEFAULT;
        C1_2 config = (C1_2) this.delegate;
        // The config fields map out of order: a, b, c and d become the four frame listeners, e the
        // analysis listener, f the analyzer and g the extra holder, then they are passed in
        // constructor order.
        FrameListener firstListener = (FrameListener) config.a;
        AnalysisListener analysisListener = (AnalysisListener) config.e;
        Analyzer analyzer = (Analyzer) config.f;
        FrameListener secondListener = (FrameListener) config.b;
        FrameListener thirdListener = (FrameListener) config.c;
        FrameListener fourthListener = (FrameListener) config.d;
        ValueHolder extra = (ValueHolder) config.g;
        return new AnalysisPipeline(firstListener, secondListener, thirdListener, fourthListener, analysisListener, analyzer, extra);
    }

    @Override
    public Iterator sourceIterator() {
        // Every call asks the delegate Iterable for a fresh iterator; with the no-argument
        // constructor this iterates an empty deque.
        return ((Iterable) this.delegate).iterator();
    }

    @Override
    public void onError(Object obj) {
        // Bridges the untyped callback to the typed overload; a non-Error argument throws
        // ClassCastException.
        onError((io.bidmachine.rendering.model.Error) obj);
    }

    public void onError(io.bidmachine.rendering.model.Error error) {
        // A null error throws here, before the delegate is touched.
        Intrinsics.checkNotNullParameter(error, "error");
        ((a_2) this.delegate).a(error);
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler messageObject, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface wrappedBoundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, messageObject);
        InvocationHandler[] ports = wrappedBoundaryInterface.getPorts();
        // One wrapper per port, in the same order; a message without ports gives an empty array.
        K0_2[] portWrappers = new K0_2[ports.length];
        for (int i = 0; i < ports.length; i++) {
            K0_2 portWrapper = new K0_2();
            portWrapper.X = (WebMessagePortBoundaryInterface) BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            portWrappers[i] = portWrapper;
        }
        WebMessageData webMessage;
        // With the payload feature the typed payload is read; otherwise the older getData string
        // is wrapped.
        if (WebFeature.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface payloadFromApiLevel2 = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, wrappedBoundaryInterface.getMessagePayload());
            // Type 0 is a string payload, type 1 an array buffer; any other type is dropped.
            int type = payloadFromApiLevel2.getType();
            if (type != 0) {
                if (type != 1) {
                    webMessage = null;
                } else {
                    webMessage = new WebMessageData(payloadFromApiLevel2.getAsArrayBuffer());
                }
            } else {
                webMessage = new WebMessageData(payloadFromApiLevel2.getAsString());
            }
        } else {
            webMessage = new WebMessageData(wrappedBoundaryInterface.getData());
        }
        // An unknown payload type stops here, so the delegate callback never sees it.
        if (webMessage == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxyInterface = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
        // The boundary object reuses its existing peer or builds one with the factory, so repeated
        // messages on one proxy share a ReplyProxy.
        ReplyProxy orCreatePeer = (ReplyProxy) replyProxyInterface.getOrCreatePeer(new PeerFactory(replyProxyInterface, 2));
        ((WebMessageCallback) this.delegate).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, orCreatePeer);
    }

    @Override
    public void onSuccess(Object obj) {
        String captureString = (String) obj;
        // A null result throws before the delegate is reached.
        Intrinsics.checkNotNullParameter(captureString, "result");
        a_2.a((a_2) this.delegate, captureString);
    }

    @Override
    public boolean perform(View view, MediaViewEvent event) {
        DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
        // Mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, so an open drawer locked open stays open
        // and the method returns false, leaving the event unhandled.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    public b_2(Object obj) {
        this.delegate = obj;
    }

    public b_2() {
        // Only sourceIterator fits this delegate; other methods fail their casts.
        this.delegate = new ArrayDeque<>();
    }

    public b_2(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // On API 25 and up the platform content info is built; below that a ValueHolder keeps the
        // same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new PlatformContentInfo(uri, clipDescription, uri2);
        } else {
            this.delegate = new ValueHolder(25, uri, clipDescription, uri2);
        }
    }
}
