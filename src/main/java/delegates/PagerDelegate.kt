package delegates

import androidx.viewpager2.widget.ViewPager2

/** Accessibility helper of a ViewPager2; [viewPager] is the pager it acts on. */
class PagerDelegate(@JvmField val viewPager: ViewPager2)
