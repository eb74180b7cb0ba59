/*
 * Empty final class; RepositoryHolder exposes one instance as its static Companion.
 */
package sdk.network;

public final class GeneralInfoCompanion {
}
