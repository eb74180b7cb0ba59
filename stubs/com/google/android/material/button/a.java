// Minified Material name com.google.android.material.button.a: a listener type the merged
// JobFactory declares; its callers call no member of it.
package com.google.android.material.button;

public interface a {
}
