package n1

/** Compose's SnapshotStateList under its minified name (n1 = androidx.compose.runtime.snapshots). */
typealias s_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
