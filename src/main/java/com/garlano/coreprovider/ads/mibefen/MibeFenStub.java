/*
 * Declares an empty final class with no fields or methods.
 */
package com.garlano.coreprovider.ads.mibefen;

public final class MibeFenStub {
}
