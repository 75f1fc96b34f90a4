/*
 * Stand-in for the Aliyun ApsaraVideo Player SDK's com.cicada.player.utils.webVtt.VttSubtitleView
 * (not served here): a view that shows the WebVTT cues the player reports (show/dismiss by cue
 * id) as plain text, one line per active cue, with the cue tags left out.
 */
package com.cicada.player.utils.webVtt;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import subtitle.SubtitleStyle;

public class VttSubtitleView extends FrameLayout {
    private final TextView textView;
    private final LinkedHashMap<Long, String> activeCues = new LinkedHashMap<>();
    private String vttHeader = "";
    private int videoRenderWidth;
    private int videoRenderHeight;

    public VttSubtitleView(Context context, SubtitleStyle style) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (style != null) {
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, style.textSizePx);
            textView.setTextColor(style.textColor);
            textView.setShadowLayer(style.shadowRadiusPx, 0f, 0f, style.shadowColor);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (style != null) params.bottomMargin = style.bottomMarginPx;
        addView(textView, params);
    }

    public void setVttHeader(String header) {
        vttHeader = header == null ? "" : header;
    }

    public String getVttHeader() {
        return vttHeader;
    }

    public void show(long id, String text) {
        activeCues.put(id, text == null ? "" : text.replaceAll("<[^>]*>", ""));
        refresh();
    }

    public void dismiss(long id) {
        if (activeCues.remove(id) != null) refresh();
    }

    public void clearAll() {
        activeCues.clear();
        refresh();
    }

    public void setVideoRenderSize(int width, int height) {
        videoRenderWidth = width;
        videoRenderHeight = height;
        requestLayout();
    }

    public CharSequence getDisplayedText() {
        return textView.getText();
    }

    private void refresh() {
        textView.setText(String.join("\n", activeCues.values()));
    }
}
