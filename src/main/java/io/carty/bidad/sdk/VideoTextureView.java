/*
 * Sizes a TextureView to a video's aspect ratio. setVideoSize stores the video dimensions and
 * requests a layout, and onMeasure turns them and the parent's measure specs into a measured size
 * according to scaleType. setRotation also requests a layout, because a 90 or 270 degree rotation
 * swaps which spec onMeasure treats as width. Until both video dimensions are positive, the fit
 * and crop modes measure to 1x1.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import debug.DebugFormatter;
import text.SizeText;

public final class VideoTextureView extends TextureView {

    public int videoHeight;
    public int videoWidth;

    /* 0 fits the video inside the view, 1 crops it to fill the view, 2 shrinks the view to 1x1. */
    public int scaleType = 0;

    public VideoTextureView(Context context) {
        super(context);
    }

    /**
     * Returns early when the size is unchanged, so repeated reports of the same size cause no
     * relayout; otherwise requestLayout makes onMeasure run again with the new dimensions.
     */
    public final void setVideoSize(int width, int height) {
        if (this.videoWidth == width && this.videoHeight == height) {
            return;
        }
        this.videoWidth = width;
        this.videoHeight = height;
        String format = SizeText.join(width, height, "videoWidth:", " videoHeight:");
        if (CartyLog.isLogEnabled()) {
            Log.d("CTTextureView", format);
        }
        requestLayout();
    }

    @Override // android.view.View
    public final void onMeasure(int firstSpec, int secondSpec) {
        float rotation = getRotation();
        // Unrotated, the swap leaves the width spec in secondSpec; rotated by 90 or 270 degrees, the height spec stays there.
        if (rotation != 90.0f && rotation != 270.0f) {
            int temp = secondSpec;
            secondSpec = firstSpec;
            firstSpec = temp;
        }
        int widthMode = View.MeasureSpec.getMode(secondSpec);
        int widthSize = View.MeasureSpec.getSize(secondSpec);
        int heightMode = View.MeasureSpec.getMode(firstSpec);
        int heightSize = View.MeasureSpec.getSize(firstSpec);
        int type = this.scaleType;
        if (type == 0) {
            int width = this.videoWidth;
            if (width > 0) {
                int height = this.videoHeight;
                if (height > 0) {
                    // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. With
                    // both sides exact, the aspect ratios are compared by cross-multiplying. For a
                    // 1920x1080 video in 1000x1000, widthProduct 1,920,000 exceeds heightProduct
                    // 1,080,000, so the width stays 1000 and the height becomes
                    // round(1,080,000/1920) = 563.
                    if (widthMode == 1073741824 && heightMode == 1073741824) {
                        int widthProduct = width * heightSize;
                        int heightProduct = widthSize * height;
                        if (widthProduct < heightProduct) {
                            width = Math.round((widthProduct * 1.0f) / height);
                            height = heightSize;
                        } else if (widthProduct > heightProduct) {
                            height = Math.round((heightProduct * 1.0f) / width);
                            width = widthSize;
                        } else {
                            width = widthSize;
                            height = heightSize;
                        }
                    } else if (widthMode == 1073741824) {
                        height = Math.round(((height * widthSize) * 1.0f) / width);
                        if (heightMode != Integer.MIN_VALUE || height <= heightSize) {
                            width = widthSize;
                        } else {
                            width = Math.round(((this.videoWidth * heightSize) * 1.0f) / this.videoHeight);
                            height = heightSize;
                        }
                    } else if (heightMode != 1073741824) {
                        if (heightMode == Integer.MIN_VALUE && height > heightSize) {
                            width = Math.round(((width * heightSize) * 1.0f) / height);
                            height = heightSize;
                        }
                        if (widthMode == Integer.MIN_VALUE && width > widthSize) {
                            height = Math.round(((this.videoHeight * widthSize) * 1.0f) / this.videoWidth);
                            width = widthSize;
                        }
                    } else {
                        width = Math.round(((width * heightSize) * 1.0f) / height);
                        if (widthMode == Integer.MIN_VALUE && width > widthSize) {
                            height = Math.round(((this.videoHeight * widthSize) * 1.0f) / this.videoWidth);
                            width = widthSize;
                        } else {
                            height = heightSize;
                        }
                    }
                    String format = androidx.appcompat.view.menu.D_2.m(" heightSpecSize:", widthSize, heightSize,
                            DebugFormatter.format(width, height, "width:", " height:", " widthSpecSize:"));
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTTextureView", format);
                    }
                    setMeasuredDimension(width, height);
                    return;
                }
            }
            // There is no usable video size yet, so 1x1 keeps the view effectively invisible
            // rather than sized to the spec.
            setMeasuredDimension(1, 1);
            return;
        }
        if (type == 1) {
            int width = this.videoWidth;
            if (width > 0) {
                int height = this.videoHeight;
                if (height > 0) {
                    // Crop mode ignores the spec modes and scales by the smaller size ratio, so
                    // the video covers the whole spec and overflows on one axis. For a 1920x1080
                    // video in 1000x1000, the ratios are 1.92 and 1.08, giving a width of
                    // round(1920/1.08) = 1778 and a height of 1000.
                    float floatWidth = width;
                    float widthRatio = (floatWidth * 1.0f) / widthSize;
                    float floatHeight = height;
                    float heightRatio = (1.0f * floatHeight) / heightSize;
                    int measuredHeight;
                    int measuredWidth;
                    if (widthRatio < heightRatio) {
                        measuredHeight = Math.round(floatHeight / widthRatio);
                        measuredWidth = widthSize;
                    } else {
                        if (widthRatio > heightRatio) {
                            measuredWidth = Math.round(floatWidth / heightRatio);
                        } else {
                            measuredWidth = widthSize;
                        }
                        measuredHeight = heightSize;
                    }
                    String format2 = androidx.appcompat.view.menu.D_2.m(" heightSpecSize:", widthSize, heightSize,
                            DebugFormatter.format(measuredWidth, measuredHeight, "width:", " height:", " widthSpecSize:"));
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTTextureView", format2);
                    }
                    setMeasuredDimension(measuredWidth, measuredHeight);
                    return;
                }
            }
            setMeasuredDimension(1, 1);
            return;
        }
        if (type == 2) {
            setMeasuredDimension(1, 1);
            return;
        }
        // Any other scaleType uses TextureView's default measuring with the specs in their swapped
        // order.
        super.onMeasure(secondSpec, firstSpec);
    }

    @Override // android.view.View
    public void setRotation(float rotation) {
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
