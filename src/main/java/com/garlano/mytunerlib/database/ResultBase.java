/*
 * Abstract EventBase subtype that adds no members of its own.
 */
package com.garlano.mytunerlib.database;

import com.garlano.mytunerlib.download.EventBase;

public abstract class ResultBase extends EventBase {
}
