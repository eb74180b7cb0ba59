/*
 * Empty final subclass of timber.log.b that adds no members.
 */
package com.tordato.countryradios;

public final class LogTree extends timber.log.b {
}
