/*
 * Holds no members; BaseConsentManager keeps one static instance of it.
 */
package com.garlano.coreprovider.consent;

public final class ConsentCompanion {
}
