/*
 * Declares three operations: check a named feature, read a named property, and send an event with
 * a parameter map.
 */
package io.bidmachine.iab.mraid;

import java.util.HashMap;

public interface MraidCommandHandler {
    public boolean hasFeature(String name);

    public String getProperty(String name);

    public boolean sendMessage(String event, HashMap params);
}
