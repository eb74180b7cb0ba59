/*
 * Holds the CrowdDatabaseHelper obtained from its companion getInstance for the given context, and
 * exposes an empty GeneralInfoCompanion as the static Companion.
 */
package sdk.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class RepositoryHolder {
    @NotNull
    public static final GeneralInfoCompanion Companion = new GeneralInfoCompanion();

    public final CrowdDatabaseHelper repository;

    public RepositoryHolder(Context context) {
        repository = CrowdDatabaseHelper.Companion.getInstance(context);
    }
}
