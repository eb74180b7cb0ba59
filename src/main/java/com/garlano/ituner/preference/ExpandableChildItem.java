/*
 * One selectable entry: its display title, its stored value and its icon reference.
 */
package com.garlano.ituner.preference;

public final class ExpandableChildItem {
    public CharSequence title;
    public CharSequence value;
    public CharSequence icon;
}
