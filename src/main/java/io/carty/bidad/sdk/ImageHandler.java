/*
 * Delivers finished image loads from ImageLoader to every listener waiting on the same key, on the
 * thread of the supplied looper. Messages carry the key in their data bundle. A message of what 1
 * reads the bitmap from the owner's memory cache. A message of what 2 carries a failure code in
 * arg1 and a message string. Either way, the key's pending listener list is cleared after
 * dispatch.
 */
package io.carty.bidad.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

public final class ImageHandler extends Handler {
    public final ImageLoader owner;

    public ImageHandler(ImageLoader owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null bitmap on this path is reported to listeners as failure code 2 with a fixed
        // message.
        if (msg.what == 1) {
            String internalKey = msg.getData().getString("image_key");
            Bitmap resultBitmap = owner.getMemoryBitmap(internalKey);

            LinkedList<ImageLoadListener> callbackList = (LinkedList<ImageLoadListener>) owner.pendingCallbacks.get(internalKey);
            if (callbackList != null) {
                for (ImageLoadListener callback : callbackList) {
                    if (callback != null) {
                        if (resultBitmap != null) {
                            callback.onImageLoaded(internalKey, resultBitmap, false);
                        } else {
                            callback.onImageLoadFailed(internalKey, 2, "Bitmap load fail");
                        }
                    }
                }
            }

            // The list is removed after every listener has been called, so a later request for the
            // same key starts a new list.
            owner.pendingCallbacks.remove(internalKey);
        } else if (msg.what == 2) {
            String failedKey = msg.getData().getString("image_key");
            String failMessage = msg.getData().getString("image_message");
            LinkedList<ImageLoadListener> callbackList = (LinkedList<ImageLoadListener>) owner.pendingCallbacks.get(failedKey);
            if (callbackList != null) {
                for (ImageLoadListener callback : callbackList) {
                    if (callback != null) {
                        callback.onImageLoadFailed(failedKey, msg.arg1, failMessage);
                    }
                }
            }

            owner.pendingCallbacks.remove(failedKey);
        }
    }
}
