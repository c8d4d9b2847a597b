package o5

import androidx.lifecycle.viewmodel.CreationExtras

// androidx.lifecycle.viewmodel under its R8 name (o5 = androidx.lifecycle.viewmodel).

/** CreationExtras.Empty: b = the extras with no entries. */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
