package app.io;

import app.data.DataFetcher;

import java.io.File;
import java.util.Objects;

public class FileDataFetcher implements DataFetcher {
    public final Object file;

    public FileDataFetcher(File file) {
        // A null file fails here with NullPointerException, not later in get().
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class c() {
        // Returns the runtime class of the held file, so a File subclass reports itself.
        return file.getClass();
    }

    @Override
    public void a() {
        // do nothing
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final Object get() {
        // Returns the same instance passed in, not a copy.
        return file;
    }
}
