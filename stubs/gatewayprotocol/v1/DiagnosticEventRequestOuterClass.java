// Stand-in for Unity Ads' gateway protocol class DiagnosticEventRequestOuterClass (the
// SDK's generated protocol is not served): only the ad kinds of a diagnostic event.
package gatewayprotocol.v1;

public final class DiagnosticEventRequestOuterClass {
    private DiagnosticEventRequestOuterClass() {
    }

    public enum DiagnosticAdType {
        DIAGNOSTIC_AD_TYPE_FULLSCREEN,
        DIAGNOSTIC_AD_TYPE_BANNER
    }
}
