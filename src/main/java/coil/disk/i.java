/*
 * A Closeable over one of two resources, chosen by type. Type 0 holds a cache snapshot c, and any
 * other type holds an HttpURLConnection. close() closes the snapshot or disconnects the
 * connection. h() returns null for a 2xx response, and otherwise returns a text report built from
 * the URL, the status code and the error body.
 */
package coil.disk;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class i implements Closeable
{
    /**
     * Resource kind: 0 for a cache snapshot, anything else for an HTTP connection.
     */
    public final int a;
    public final Object b;

    public i(Object obj, int type)
    {
        this.a = type;
        this.b = obj;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException
    {
        switch (this.a)
        {
            case 0:
                ((c) this.b).close();
                return;
            default:
                ((HttpURLConnection) this.b).disconnect();
                return;
        }
    }

    public final String h()
    {
        boolean isSuccessful = false;
        // h() assumes an HTTP connection, so calling it on a type-0 instance throws
        // ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) this.b;
        try
        {
            // Integer division groups the status codes: 204/100 is 2, so it counts as success,
            // while 304/100 is 3, so it is treated as an error. If reading the code throws,
            // isSuccessful stays false and the error path runs.
            isSuccessful = connection.getResponseCode() / 100 == 2;
        }
        catch (IOException ignored) {}
        if (isSuccessful)
        {
            return null;
        }
        try
        {
            // For a 404 the header reads "Unable to fetch <url>. Failed with 404" and ends with a
            // newline, and the error body is appended after it.
            StringBuilder errorMessage = new StringBuilder("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n")
            ;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    connection.getErrorStream()));
            StringBuilder errorBody = new StringBuilder();
            try
            {
                while (true)
                {
                    String line = bufferedReader.readLine();
                    if (line == null)
                    {
                        break;
                    }
                    errorBody.append(line);
                    // readLine strips line terminators, so each line gets a newline added back.
                    errorBody.append('\n');
                }
            }
            catch (Throwable error)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (Exception ignored)
                {
                }
                throw error;
            }
            try
            {
                bufferedReader.close();
            }
            catch (Exception ignored)
            {
            }
            return errorMessage.append(errorBody.toString()).toString();
        }
        catch (IOException e)
        {
            // Any IOException, including one from the second getResponseCode call, is logged and
            // turned into the exception's message as the return value.
            com.airbnb.lottie.utils.c.c("get error failed ", e);
            return e.getMessage();
        }
    }
}
