/*
 * Declares an abstract type with no members, usable only through subclasses.
 */
package com.garlano.mytunerlib.model2;

public abstract class TrackModel {
}
