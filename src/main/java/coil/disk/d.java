/*
 * Forwards all file-system calls unchanged, except that opening a sink first creates any missing
 * parent directories. This lets cache files be written into a directory that does not exist yet.
 */
package coil.disk;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class d extends ForwardingFileSystem
{
    public d(FileSystem fileSystem)
    {
        super(fileSystem);
    }

    @Override
    public final Sink sink(Path path, boolean mustCreate) throws IOException
    {
        Path parent = path.parent();
        // A path with no parent, such as a root, opens its sink directly without creating any
        // directories.
        if (parent != null)
        {
            createDirectories(parent);
        }
        return super.sink(path, mustCreate);
    }
}
