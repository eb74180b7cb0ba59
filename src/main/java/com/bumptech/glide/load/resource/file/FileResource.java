/*
 * Wraps one of three payloads as a Resource: a File, a Bitmap or a byte array. The int kind set by
 * the constructor decides how each method reads the shared data field. getResourceClass, getSize
 * and get switch on kind, and recycle does nothing, so the wrapped object is never released here.
 */
package com.bumptech.glide.load.resource.file;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import de.pellatec.truth.Preconditions;

import java.io.File;

public final class FileResource implements Resource {
    // 0: file, 1: bitmap, 2: byte array
    public final /* synthetic */ int kind;
    public final Object data;

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.data.getClass();
            case 1:
                return Bitmap.class;
            default:
                return byte[].class;
        }
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Object obj = this.data;
        switch (i) {
            case 0:
                // A File is sized as 1, not by its length on disk.
                return 1;
            case 1:
                return Util.getBitmapByteSize((Bitmap) obj);
            default:
                // Any kind other than 0 or 1 lands here, so kind 2 reports the array length, e.g.
                // 4096 for a 4096-byte array.
                return ((byte[]) obj).length;
        }
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
            default:
                return this.data;
            case 1:
                return (Bitmap) this.data;
        }
    }


    public FileResource(Bitmap bitmap) {
        this.kind = 1;
        this.data = bitmap;
    }

    public FileResource(File file) {
        this.kind = 0;
        Preconditions.checkNotNull(file);
        this.data = file;
    }

    public FileResource(byte[] bArr) {
        this.kind = 2;
        Preconditions.checkNotNull(bArr);
        this.data = bArr;
    }
}
