// Stand-in for the minified name androidx.compose.ui.semantics.h: the role of an element for
// accessibility, by number (0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image,
// 6 drop-down list); b() is the served Role.
package androidx.compose.ui.semantics

class h(@JvmField val a: Int) {
    fun b(): Role = when (a) {
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> Role.Button
    }
}
