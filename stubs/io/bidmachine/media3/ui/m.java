/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.ui.m, PlayerControlView.TrackSelectionAdapter); not served here. The track list of the settings popup of control view j; onTrackSelection(subtext) keeps the picked track's name as the settings subtext. */
package io.bidmachine.media3.ui;

public class m {
    public final PlayerControlView j;
    public String subtext;

    public m(PlayerControlView j) {
        this.j = j;
    }

    public void onTrackSelection(String subtext) {
        this.subtext = subtext;
    }
}
