// Stand-in for the minified name com.google.android.datatransport.runtime.p_2.a: writes the client
// metrics as protocol buffer bytes (each message's fields numbered in the order the classes hold
// them), served by protobuf-javalite's CodedOutputStream.
package com.google.android.datatransport.runtime.p_2;

import com.google.android.datatransport.runtime.firebase.transport.d;
import com.google.android.datatransport.runtime.firebase.transport.e;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class a {
    private a() {
    }

    public static byte[] encode(com.google.android.datatransport.runtime.firebase.transport.a metrics) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream stream = CodedOutputStream.newInstance(out);
            if (metrics.a != null) {
                stream.writeByteArray(1, message(metrics.a.a, metrics.a.b));
            }
            for (e source : metrics.b) {
                ByteArrayOutputStream sourceBytes = new ByteArrayOutputStream();
                CodedOutputStream sourceStream = CodedOutputStream.newInstance(sourceBytes);
                sourceStream.writeString(1, source.a);
                for (d dropped : source.b) {
                    ByteArrayOutputStream droppedBytes = new ByteArrayOutputStream();
                    CodedOutputStream droppedStream = CodedOutputStream.newInstance(droppedBytes);
                    droppedStream.writeInt64(1, dropped.a);
                    droppedStream.writeEnum(2, dropped.b.a);
                    droppedStream.flush();
                    sourceStream.writeByteArray(2, droppedBytes.toByteArray());
                }
                sourceStream.flush();
                stream.writeByteArray(2, sourceBytes.toByteArray());
            }
            if (metrics.c != null && metrics.c.a != null) {
                ByteArrayOutputStream global = new ByteArrayOutputStream();
                CodedOutputStream globalStream = CodedOutputStream.newInstance(global);
                globalStream.writeByteArray(1, message(metrics.c.a.a, metrics.c.a.b));
                globalStream.flush();
                stream.writeByteArray(3, global.toByteArray());
            }
            if (metrics.d != null && !metrics.d.isEmpty()) {
                stream.writeString(4, metrics.d);
            }
            stream.flush();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] message(long first, long second) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream stream = CodedOutputStream.newInstance(out);
        stream.writeInt64(1, first);
        stream.writeInt64(2, second);
        stream.flush();
        return out.toByteArray();
    }
}
