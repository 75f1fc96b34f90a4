/*
 * Runs one of several fragment refresh steps, chosen by the mode given at construction. Mode 0
 * moves the tab indicator to the view model's current scroll offset. Modes 1 and 2 only refresh
 * the header layout. Any other mode selects the tab, moves the indicator and refreshes the header.
 */
package app.classify.ui;

public final class FragmentRefreshTask implements Runnable
{
    public final int mode;
    public final ClassifyFragment fragment;
    
    public FragmentRefreshTask(final ClassifyFragment fragment, final int i) {
        this.mode = i;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final ClassifyFragment fragment = this.fragment;
                fragment.updateTabIndicator(((Number)fragment.getViewModel2().getScrollOffsetFlow().getValue()).floatValue());
                return;
            }
            case 1: {
                this.fragment.refreshHeaderLayout();
                return;
            }
            case 2: {
                this.fragment.refreshHeaderLayout();
                return;
            }
            default: {
                final ClassifyFragment fragment = this.fragment;
                // The tab is selected first, then the indicator and the header are updated, each
                // reading the flows' current values.
                fragment.selectTab(((Number)fragment.getViewModel2().getSelectedIndexFlow().getValue()).intValue());
                fragment.updateTabIndicator(((Number)fragment.getViewModel2().getScrollOffsetFlow().getValue()).floatValue());
                fragment.refreshHeaderLayout();
                return;
            }
        }
    }
}
