/*
 * The holder side of Hilt's generated-component contract, implemented by the activities and by
 * their component managers; the same contract as q9.b_2.
 */
package components;

import q9.b_2;

public interface GeneratedComponentOwner extends b_2 {
}
