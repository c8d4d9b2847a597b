package runtime

/** Loop index of SharedPrefs' hidden-string decoder. */
class IndexHolder {
    var index = 0
}
