// Stand-in for the minified name io.ktor.client.plugins.u: c is the served ktor
// ExpectSuccessAttributeKey, the call attribute that says whether the default response validation
// runs (a request sets it, the validator reads it).
package io.ktor.client.plugins;

import io.ktor.util.AttributeKey;

public final class u {
    public static final AttributeKey<Boolean> c = HttpCallValidatorKt.getExpectSuccessAttributeKey();

    private u() {
    }
}
