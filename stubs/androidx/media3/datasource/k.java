// Minified media3 name androidx.media3.datasource.k (DefaultHttpDataSource.Factory, media3 not
// served): its settings as fields (f the transfer listener, b_3 the connect and c the read timeout
// in ms, d whether redirects may change protocol); a data source it makes is ExoPlayer 2's HTTP
// data source with those settings.
package androidx.media3.datasource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class k implements DataSource.Factory {
    public final int kind;
    public Object f;
    public int b_3 = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    public int c = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
    public boolean d;

    public k(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(b_3)
                .setReadTimeoutMs(c)
                .setAllowCrossProtocolRedirects(d)
                .setTransferListener((TransferListener) f)
                .createDataSource();
    }
}
