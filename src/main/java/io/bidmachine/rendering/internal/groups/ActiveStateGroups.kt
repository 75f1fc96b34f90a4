/*
 * Holds the set of active state-group names, seeded from initialGroups and changed by
 * space-separated "&"/"!" tokens. Every query and update locks on the same set, so a token string
 * is applied as a whole before any check sees it.
 */
package io.bidmachine.rendering.internal.groups

internal class ActiveStateGroups(
    private val initialGroups: List<String>
) : StateGroupController {

    /**
     * The HashSet copy drops duplicate names, and later changes to the list passed in do not
     * affect it.
     */
    private val activeGroups = HashSet(initialGroups)

    private fun addGroup(group: String) {
        if (!activeGroups.contains(group)) {
            activeGroups.add(group)
        }
    }

    // "&name" activates a group, "!name" deactivates it
    private fun applyGroupToken(token: String) {
        when {
            token.startsWith("&") -> addGroup(token.substring(1))
            token.startsWith("!") -> removeGroup(token.substring(1))
        }
    }

    private fun removeGroup(group: String) {
        // "default" is never removed; isGroupActive treats it as active anyway.
        if (group != "default") {
            activeGroups.remove(group)
        }
    }

    override fun allActive(stateGroups: List<String>): Boolean = synchronized(activeGroups) {
        // An empty list passes. One active entry is enough, e.g. ["a","b"] with only "b" active
        // gives true.
        stateGroups.isEmpty() || stateGroups.any { isGroupActive(it) }
    }

    // The "default" group is always active
    fun isGroupActive(stateGroup: String): Boolean = synchronized(activeGroups) {
        stateGroup == "default" || activeGroups.contains(stateGroup)
    }

    override fun setStateGroups(stateGroups: String): Unit = synchronized(activeGroups) {
        // "&a  !b c" adds a and removes b. The empty piece from the double space is filtered out,
        // and c has no prefix, so it is ignored.
        stateGroups.split(" ")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .forEach { applyGroupToken(it) }
    }
}
