/*
 * Sink wrapper that turns IOExceptions from write, flush and close into calls to the callback
 * instead of throwing them. The first failure sets b, and every later write then discards its
 * bytes. Flush and close still reach the wrapped sink, so the callback can fire more than once,
 * for example once for a failed flush and again for a failed close.
 */
package coil.disk;

import androidx.collection.l0;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class g extends ForwardingSink
{
    public final l0 a;
    public boolean b;

    public g(Sink sink, l0 callback)
    {
        super(sink);
        this.a = callback;
    }

    @Override
    public final void close()
    {
        try
        {
            super.close();
        }
        catch (IOException e)
        {
            // b is set before the callback runs, so any write the callback triggers is already
            // discarded.
            this.b = true;
            this.a.invoke(e);
        }
    }

    @Override
    public final void flush()
    {
        try
        {
            super.flush();
        }
        catch (IOException e)
        {
            this.b = true;
            this.a.invoke(e);
        }
    }

    @Override
    public final void write(Buffer buffer, long byteCount) throws EOFException
    {
        if (this.b)
        {
            // Skipping still drains byteCount bytes from the caller's buffer, as if they had been
            // written. It throws EOFException if the buffer holds fewer bytes.
            buffer.skip(byteCount);
            return;
        }
        try
        {
            super.write(buffer, byteCount);
        }
        catch (IOException e)
        {
            this.b = true;
            this.a.invoke(e);
        }
    }
}
