/* Stand-in for ExoPlayer 2's RandomTrackSelection (not served here): selects one of the definition's tracks at
 * random. Factory.a(factory, definition) is the factory's per-definition step. */
package com.google.android.exoplayer2.trackselection;

import java.util.Random;

public final class RandomTrackSelection implements ExoTrackSelection {
    public final ExoTrackSelection.Definition definition;
    private final int selectedIndex;

    public RandomTrackSelection(ExoTrackSelection.Definition definition, Random random) {
        this.definition = definition;
        this.selectedIndex = definition.tracks.length == 0 ? 0 : random.nextInt(definition.tracks.length);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static final class Factory {
        public final Random random;

        public Factory() {
            this(new Random());
        }

        public Factory(Random random) {
            this.random = random;
        }

        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition, factory.random);
        }
    }
}
