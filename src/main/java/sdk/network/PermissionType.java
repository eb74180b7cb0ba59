/*
 * The two permissions PermissionCallback can report, one per selector value.
 */
package sdk.network;

public enum PermissionType {
    ACCESS_FINE_LOCATION,
    READ_PHONE_STATE
}
