// Stand-in for the minified Lottie name com.airbnb.lottie.utils.a: the value whose presence
// androidx.compose.animation.core.e1.h() checks; no member of it is called.
package com.airbnb.lottie.utils;

public class a {
}
