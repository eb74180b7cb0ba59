/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated on its own.
 */
package com.smaato.sdk.video.vast.parser;

public abstract class BaseVastParser {
}
