/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package com.garlano.ituner.media.service2;

public final class ServiceUtils {}
