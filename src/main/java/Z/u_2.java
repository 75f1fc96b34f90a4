package Z;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Own-tree name for a Compose SnapshotStateList: add and remove hand on to the snapshot list. */
public final class u_2 {
    public final SnapshotStateList<Object> list = new SnapshotStateList<>();

    public boolean add(Object element) {
        return list.add(element);
    }

    public boolean remove(Object element) {
        return list.remove(element);
    }
}
