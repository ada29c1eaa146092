/*
 * Glide resource that holds a File as is. get returns the stored instance, recycle frees nothing,
 * and the size is fixed.
 */
package app.io;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        // A null file fails here with NullPointerException, not later in get().
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<File> getResourceClass() {
        // Returns the runtime class of the held file, so a File subclass reports itself.
        return (Class<File>) file.getClass();
    }

    @Override
    public void recycle() {
        // do nothing
    }

    @Override
    public final int getSize() {
        // A fixed size of 1 makes each entry weigh the same in Glide's memory-cache accounting,
        // whatever the file's length on disk.
        return 1;
    }

    @Override
    public final File get() {
        // Returns the same instance passed in, not a copy.
        return file;
    }
}
