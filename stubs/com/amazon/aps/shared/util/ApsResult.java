// Stand-in for Amazon's ad SDK ApsResult, not served (ad SDKs get plain stand-ins): the result of an async step.
package com.amazon.aps.shared.util;

public class ApsResult {
}
