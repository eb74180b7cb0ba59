/*
 * Holds one static kotlin.text.m instance, created once from the pattern string \s|\n.
 */
package com.garlano.ituner.media.service2;

public abstract class WhitespacePatterns {
    public static final kotlin.text.m whitespaceRegex = new kotlin.text.m("\\s|\\n");
}
