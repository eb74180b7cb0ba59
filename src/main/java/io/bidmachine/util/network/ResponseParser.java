/*
 * Turns an open HTTP connection into a response object; ConnectionTask calls it only on a 200
 * response, and only if a parser is set.
 */
package io.bidmachine.util.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ResponseParser {

    @Nullable
    Object parse(@NonNull HttpURLConnection connection) throws IOException;
}
