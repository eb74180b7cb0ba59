// Minified navigation name androidx.navigation.t: the object that androidx.navigation.b kind 2
// builds anew on each call; no caller in this source reads a member of it.
package androidx.navigation;

public class t {
}
