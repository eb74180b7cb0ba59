// Stand-in (a minified name, not in the served lottie) for com.airbnb.lottie.model.animatable.c: a
// list of strings (a) read as key/value pairs.
package com.airbnb.lottie.model.animatable;

import java.util.ArrayList;

public class c {
    public final ArrayList<String> a = new ArrayList<>();
}
