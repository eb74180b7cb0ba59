package coil.disk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okio.FileSystem;
import okio.FileMetadata;
import okio.Path;

/**
 * The disk cache that j builds: the entries (b) of each key under the directory a_3, on the file
 * system p (which creates missing parent directories). d hands out a snapshot of a key's readable
 * entry, s removes an entry (or marks it while snapshots or an edit hold it), completeEdit keeps or
 * drops what an editor wrote. The entries are kept in the order they were used, and once the
 * readable entries pass maxSize the least recently used ones that nothing holds are removed.
 */
public final class f
{
    public static final a Companion = new a();
    public final long maxSize;
    public final Path a_3;
    public final FileSystem p;
    public final LinkedHashMap<String, b> entries = new LinkedHashMap<>(0, 0.75f, true);

    public f(long maxSize, FileSystem fileSystem, Path directory)
    {
        this.maxSize = maxSize;
        this.p = new d(fileSystem);
        this.a_3 = directory;
    }

    /** The snapshot of the key's readable entry, or null when there is none. */
    public synchronized c d(String key) throws IOException
    {
        b entry = entries.get(key);
        return entry == null ? null : entry.a();
    }

    /** Removes the entry and its files; an entry that is read or edited is only marked (f). */
    public synchronized void s(b entry) throws IOException
    {
        if (entry.h > 0 || entry.g != null)
        {
            entry.f = true;
            return;
        }
        for (int i = 0; i < entry.c.size(); i++)
        {
            p.delete((Path) entry.c.get(i), false);
            entry.b[i] = 0;
        }
        entries.remove(entry.a);
    }

    /** Ends the entry's edit: with success the written files become its clean files. */
    public synchronized void completeEdit(b entry, boolean success) throws IOException
    {
        for (int i = 0; i < entry.d.size(); i++)
        {
            Path dirty = (Path) entry.d.get(i);
            if (success && p.exists(dirty))
            {
                Path clean = (Path) entry.c.get(i);
                p.atomicMove(dirty, clean);
                FileMetadata metadata = p.metadataOrNull(clean);
                Long size = metadata == null ? null : metadata.getSize();
                entry.b[i] = size == null ? 0 : size;
            }
            else
            {
                p.delete(dirty, false);
            }
        }
        entry.g = null;
        if (entry.f)
        {
            s(entry);
            return;
        }
        if (success)
        {
            entry.e = true;
            entries.put(entry.a, entry);
            trim();
        }
    }

    private void trim() throws IOException
    {
        long total = 0;
        for (b entry : entries.values())
        {
            for (long size : entry.b)
            {
                total += size;
            }
        }
        Iterator<b> eldest = new ArrayList<>(entries.values()).iterator();
        while (total > maxSize && eldest.hasNext())
        {
            b entry = eldest.next();
            if (entry.h == 0 && entry.g == null)
            {
                for (long size : entry.b)
                {
                    total -= size;
                }
                s(entry);
            }
        }
    }
}
