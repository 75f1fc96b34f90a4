/* Own-tree name for Compose's FocusTargetNode: this tree's focus.FocusTarget (its focus state is read as p0()). */
package f0

typealias p_2 = focus.FocusTarget
