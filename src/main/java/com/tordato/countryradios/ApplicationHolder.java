/*
 * Wraps one CountryRadiosApplication in a final public field set once at construction.
 */
package com.tordato.countryradios;

public final class ApplicationHolder {
    public final CountryRadiosApplication application;

    public ApplicationHolder(CountryRadiosApplication application) {
        this.application = application;
    }
}
