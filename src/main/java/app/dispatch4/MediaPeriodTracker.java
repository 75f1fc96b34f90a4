/*
 * Tracks a player's media period ids and finds which listed period matches the player's current
 * position. findMatchingPeriod reads the current timeline, period index and ad state and returns
 * the first candidate that passes isMatchingPeriod. updatePeriodMap rebuilds periodByInfo from
 * periods, playingPeriod, readingPeriod and lastSelected, so those fields must be up to date
 * before it runs.
 */
package app.dispatch4;

import common.Period;
import common.Player2;
import common.Timeline;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class MediaPeriodTracker {
    public final Period timeline;
    public ImmutableList periods;
    /**
     * Maps each tracked period id to its timeline. updatePeriodMap replaces the whole map, but
     * first reads the old one to keep entries that the new timeline no longer contains.
     */
    public ImmutableMap periodByInfo;
    public source.MediaPeriodId lastSelected;
    public source.MediaPeriodId readingPeriod;
    public source.MediaPeriodId playingPeriod;

    public MediaPeriodTracker(Period timeline) {
        this.timeline = timeline;
        this.periods = ImmutableList.of();
        this.periodByInfo = ImmutableMap.of();
    }

    public static source.MediaPeriodId findMatchingPeriod(Player2 player, ImmutableList periods, source.MediaPeriodId fallback, Period period) {
        player.ExoPlayerImpl exoPlayer = (player.ExoPlayerImpl) player;
        Timeline timeline = exoPlayer.getCurrentTimeline();
        int windowIndex = exoPlayer.getCurrentPeriodIndex();
        Object periodUid;
        // With an empty timeline, periodUid stays null and positionInPeriod becomes -1.
        if (timeline.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = timeline.getUidOfPeriod(windowIndex);
        }
        int positionInPeriod;
        if (!exoPlayer.isPlayingAd() && !timeline.isEmpty()) {
            // getPeriod fills the passed Period before its window offset is read, so the content
            // position in microseconds is measured from that period's start. The ad group index
            // after that point is what a candidate must match when no ad plays.
            positionInPeriod = timeline.getPeriod(windowIndex, period).getAdGroupIndexAfterPositionUs(util.TimeUtil.toMicros(exoPlayer.getContentPosition()) - period.getPositionInWindowUs());
        } else {
            positionInPeriod = -1;
        }
        for (int i = 0; i < periods.size(); i++) {
            source.MediaPeriodId candidate = (source.MediaPeriodId)periods.get(i);
            if (isMatchingPeriod(candidate, periodUid, exoPlayer.isPlayingAd(), exoPlayer.getCurrentAdGroupIndex(), exoPlayer.getCurrentAdIndexInAdGroup(), positionInPeriod)) {
                return candidate;
            }
        }
        // The fallback is tried only when the list is empty; a non-empty list with no match
        // returns null even if the fallback would match.
        if (periods.isEmpty() && fallback != null) {
            if (isMatchingPeriod(fallback, periodUid, exoPlayer.isPlayingAd(), exoPlayer.getCurrentAdGroupIndex(), exoPlayer.getCurrentAdIndexInAdGroup(), positionInPeriod)) {
                return fallback;
            }
        }
        return null;
    }

    public static boolean isMatchingPeriod(source.MediaPeriodId info, Object uid, boolean isPlayingAd, int windowIndex, int adGroupIndex, int positionIndex) {
        boolean equals = info.periodUid.equals(uid);
        boolean result = false;
        if (!equals) {
            return false;
        }
        int sequence = info.adGroupIndex;
        // During an ad, the candidate's adGroupIndex and adIndexInAdGroup must equal the fourth
        // and fifth arguments. Outside an ad, adGroupIndex must be -1 and nextAdGroupIndex must
        // equal positionIndex; for example, a candidate with nextAdGroupIndex 2 matches when
        // positionIndex is 2.
        return isPlayingAd && sequence == windowIndex && info.adIndexInAdGroup == adGroupIndex || !isPlayingAd && sequence == -1 && info.nextAdGroupIndex == positionIndex ? true : result;
    }

    public final void addPeriodToBuilder(ImmutableMap.Builder builder, source.MediaPeriodId info, Timeline timeline) {
        if (info == null) {
            return;
        }
        int windowIndex = timeline.getIndexOfPeriod(info.periodUid);
        // A period still present in the new timeline maps to it; otherwise the previously stored
        // timeline is kept if there was one, and the id is dropped when neither exists.
        if (windowIndex != -1) {
            builder.put(info, timeline);
        } else {
            Timeline cached = (Timeline)this.periodByInfo.get(info);
            if (cached != null) {
                builder.put(info, cached);
            }
        }
    }

    public final void updatePeriodMap(Timeline timeline) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        if (this.periods.isEmpty()) {
            this.addPeriodToBuilder(builder, this.playingPeriod, timeline);
            // The equality checks keep the keys distinct, since buildOrThrow rejects duplicate
            // keys; with an empty list, only the playing, reading and last selected ids are
            // tracked.
            if (!Objects.equal(this.readingPeriod, this.playingPeriod)) {
                this.addPeriodToBuilder(builder, this.readingPeriod, timeline);
            }
            if (!Objects.equal(this.lastSelected, this.playingPeriod) && !Objects.equal(this.lastSelected, this.readingPeriod)) {
                this.addPeriodToBuilder(builder, this.lastSelected, timeline);
            }
        } else {
            for (int i = 0; i < this.periods.size(); ++i) {
                this.addPeriodToBuilder(builder, (source.MediaPeriodId)this.periods.get(i), timeline);
            }
            if (!this.periods.contains(this.lastSelected)) {
                this.addPeriodToBuilder(builder, this.lastSelected, timeline);
            }
        }
        this.periodByInfo = builder.buildOrThrow();
    }
}
