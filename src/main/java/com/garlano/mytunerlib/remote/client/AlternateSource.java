/*
 * Declares a final subclass of BaseEntry that adds no members of its own.
 */
package com.garlano.mytunerlib.remote.client;

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry;

public final class AlternateSource extends BaseEntry {
}
