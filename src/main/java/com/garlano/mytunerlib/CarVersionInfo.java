/*
 * Final subclass that adds no fields or methods to its base class.
 */
package com.garlano.mytunerlib;

public final class CarVersionInfo extends androidx.car.app.versioning.a {
}
