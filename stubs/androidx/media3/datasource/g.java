// Minified media3 name androidx.media3.datasource.g: the input stream a loadable's parser reads
// (media3's data source input stream), here over any InputStream.
package androidx.media3.datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public class g extends FilterInputStream {
    public g(InputStream in) {
        super(in);
    }
}
