// Stand-in for the minified name androidx.browser.customtabs.s (browser), not served: a custom tabs session as an ad SDK warms it up.
package androidx.browser.customtabs;

public class s {
}
