/*
 * Parcelable creator that rebuilds a PagingPlaceholderKey from one int read from the parcel and
 * allocates arrays of that type.
 */
package androidx.paging.compose;

import android.os.Parcel;
import android.os.Parcelable;

public final class a implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel source) {
    return new PagingPlaceholderKey(source.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new PagingPlaceholderKey[size];
  }
}
