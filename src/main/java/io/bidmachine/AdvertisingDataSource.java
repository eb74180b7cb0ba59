/*
 * Abstract source that loads advertising data from a Context and may throw IOException; its atomic
 * flag starts true.
 */
package io.bidmachine;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingDataSource {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public abstract AdvertisingDataManager.AdvertisingData loadAdvertisingData(Context context) throws IOException;
}
