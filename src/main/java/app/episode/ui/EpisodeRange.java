/*
 * Immutable pair of an int start and end whose equality, hash and text form are all built from
 * both fields, so two ranges with the same bounds compare equal.
 */
package app.episode.ui;

import app.text.StringHelpers;

public final class EpisodeRange {
   public final int start;
   public final int end;

   public EpisodeRange(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EpisodeRange)) {
         return false;
      } else {
         EpisodeRange range = (EpisodeRange)other;
         int first = this.start;
         int second = range.start;
         if(first != second) {
            return false;
         } else {
            second = this.end;
            first = range.end;
            return second == first;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so start 2 and end 5 give 2 * 31 + 5 = 67; large
      // values simply wrap on overflow.
      return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EpisodeRange(start=");
      builder.append(this.start);
      builder.append(", end=");
      // For start 1 and end 30 the builder holds "EpisodeRange(start=1, end=" when the helper
      // receives the end and the closing parenthesis.
      return StringHelpers.appendAndBuild(this.end, ")", builder);
   }
}
