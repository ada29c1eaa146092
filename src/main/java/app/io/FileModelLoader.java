package app.io;

import androidx.annotation.NonNull;

import app.load.LoadOptions;
import app.load.ModelLoader;

import app.data.DataFetcher;

import java.io.File;

public class FileModelLoader implements ModelLoader {


    @Override
    public boolean a(@NonNull Object model, @NonNull LoadOptions options) {
        File file = (File) model;
        return true;
    }


    @Override
    public DataFetcher b(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
        File file = (File) model;
        return new FileDataFetcher(file);
    }

}
