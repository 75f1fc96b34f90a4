/*
 * Feeds the pager one ClassifyTabFragment per tab; submit swaps the whole list and refreshes.
 */
package app.classify.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem

class ClassifyTabsAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    internal val tabs = mutableListOf<ClassifyTabItem>()

    fun submit(items: List<ClassifyTabItem>) {
        tabs.clear()
        tabs += items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return ClassifyTabFragment.newInstance(tabs[position])
    }

    /**
     * Ids come from each tab's id, so containsItem lets FragmentStateAdapter keep fragments for
     * tabs still present and drop removed ones.
     */
    override fun getItemId(position: Int): Long = tabs[position].id.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.id.toLong() == itemId }
}
