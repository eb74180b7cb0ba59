/*
 * Maps each gender option to the one-letter code that is stored in code.
 */
package io.bidmachine.utils;

import androidx.annotation.NonNull;

public enum Gender {

    Female("F"),

    Male("M"),

    Omitted("O");

    public final String code;

    Gender(@NonNull String code) {
        this.code = code;
    }
}
