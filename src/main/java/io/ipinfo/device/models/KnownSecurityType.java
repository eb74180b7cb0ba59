/*
 * Defines the fixed set of Wi-Fi security kinds as twelve stateless SecurityType instances,
 * created once when the class loads. They have no fields and no equals override, so the constants
 * differ only by identity and callers compare them by reference. SecurityTypeCompanion returns
 * them, giving Unknown for codes it does not map.
 */
package io.ipinfo.device.models;

public final class KnownSecurityType extends SecurityType {
    public static final KnownSecurityType Eap = new KnownSecurityType();
    public static final KnownSecurityType Wpa3Enterprise = new KnownSecurityType();
    public static final KnownSecurityType SuiteB = new KnownSecurityType();
    public static final KnownSecurityType Owe = new KnownSecurityType();
    public static final KnownSecurityType Open = new KnownSecurityType();
    public static final KnownSecurityType Psk = new KnownSecurityType();
    public static final KnownSecurityType Dpp = new KnownSecurityType();
    public static final KnownSecurityType Sae = new KnownSecurityType();
    public static final KnownSecurityType Unknown = new KnownSecurityType();
    public static final KnownSecurityType WapiCert = new KnownSecurityType();
    public static final KnownSecurityType WapiPsk = new KnownSecurityType();
    public static final KnownSecurityType Wep = new KnownSecurityType();
}
