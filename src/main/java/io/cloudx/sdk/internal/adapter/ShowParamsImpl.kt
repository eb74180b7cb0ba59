/*
 * Gives a show call the activity to use and nothing else.
 */
package io.cloudx.sdk.internal.adapter

import android.app.Activity
import io.cloudx.sdk.adapter.CloudXAdapterShowParams

internal class ShowParamsImpl(
    override val activity: Activity,
) : CloudXAdapterShowParams
