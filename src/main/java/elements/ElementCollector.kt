package elements

import androidx.compose.ui.Modifier

/** Collects the elements of a modifier chain in order. */
class ElementCollector {
    @JvmField
    val elements = ArrayList<Modifier.Element>()

    fun collect(element: Modifier.Element) {
        elements.add(element)
    }

    /** Collects every element of [modifier] (each visit goes through HomeLayouts case 23). */
    fun collectAll(modifier: Modifier): List<Modifier.Element> {
        val visit = app.dispatch.HomeLayouts(this, 23)
        modifier.all { visit.invoke(it) as Boolean }
        return elements
    }
}
