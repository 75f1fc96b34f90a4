// Own-tree name for androidx.fragment's strict-mode Violation (served in fragment 1.6.2).
package F1

typealias m = androidx.fragment.app.strictmode.Violation
