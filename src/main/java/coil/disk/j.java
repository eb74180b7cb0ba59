/*
 * Bundles a file system with a disk cache f, built from a maximum size, that file system and a
 * directory path. Companion is a shared h.
 */
package coil.disk;

import okio.FileSystem;
import okio.Path;

import org.jetbrains.annotations.NotNull;

public final class j
{
    @NotNull
    public static final h Companion = new h();
    public final FileSystem a;
    public final f b;

    public j(long size, FileSystem fileSystem, Path path)
    {
        // The dispatcher obtained here is not stored, so only the file system and the cache are
        // kept.
        kotlinx.coroutines.scheduling.d dispatcher = kotlinx.coroutines.scheduling.d.c;
        this.a = fileSystem;
        this.b = new f(size, fileSystem, path);
    }
}
