/*
 * One feedback option: label, reported id and current selection state.
 */
package ui.feedback;

public final class DislikeItem {
        public String text;
        public int id;
        public boolean selected;
}
