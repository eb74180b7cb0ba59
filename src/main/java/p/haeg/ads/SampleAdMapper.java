/*
 * Maps SampleAd records to and from database rows. fromCursor reads the cursor's current row by
 * column position, and toContentValues builds named columns for a write.
 */
package p.haeg.ads;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.engine.features.samplead.SampleAd;

public class SampleAdMapper extends CursorMapper<SampleAd> {

    @Nullable
    @Override
    public SampleAd fromCursor(Cursor cursor) {
        SampleAd model = null;
        // Returns null for a missing or empty cursor. The cursor is not moved, so the caller must
        // already have placed it on a row.
        if (cursor != null && cursor.getCount() >= 1) {
            model = new SampleAd();
            // Column 0 is skipped, and positions 1 to 6 must match the query's column order.
            model.setCreativeId(cursor.getString(1));
            model.setAdNetwork(cursor.getInt(2));
            model.setAdFormat(cursor.getInt(3));
            model.setPresentationAdFormat(cursor.getInt(4));
            model.setAdFormatClass(cursor.getInt(5));
            model.setSampleTimestamp(cursor.getLong(6));
        }
        return model;
    }

    @NonNull
    public ContentValues toContentValues(SampleAd sampleAd) {
        ContentValues values = new ContentValues();

        // A null sample gives empty values rather than null.
        if (sampleAd == null) {
            return values;
        }

        values.put("cid", sampleAd.getCreativeId());
        values.put("adnid", sampleAd.getAdNetwork());
        values.put("adf", sampleAd.getAdFormat());
        values.put("adfp", sampleAd.getPresentationAdFormat());
        values.put("adfc", sampleAd.getAdFormatClass());
        values.put("sample_time", sampleAd.getSampleTimestamp());
        return values;
    }
}
