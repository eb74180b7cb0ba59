/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.garlano.coreprovider.billing;

public final class BillingMarker {
}
