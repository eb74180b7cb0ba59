/*
 * Empty final class, with no fields or methods declared here.
 */
package com.garlano.ituner.ad.usecase;

public final class UseCaseStub {
}
