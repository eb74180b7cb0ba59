package com.garlano.mytunerlib.core;

import kotlin.jvm.functions.Function0;

/**
 * The lazy providers of AdStateManager's keys, one kind each (0 to 13 the no-argument
 * constructor's fields, 14 to 18 its base, list, detail, search and config keys). The keys' text is
 * hidden in the code and not recovered here: each key is empty, like KeyBuilder's hidden fragments.
 */
final class UrlPartsBuilder implements Function0<String> {
    final AdStateManager manager;
    final int kind;

    UrlPartsBuilder(AdStateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return "";
    }
}
