/*
 * Declares a title and a subtitle, each supplied as a string by subclasses.
 */
package com.garlano.mytunerlib.labels;

public abstract class NamedItem {

    public abstract String getTitle();

    public abstract String getSubtitle();
}
