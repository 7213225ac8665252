/*
 * Opens streams on named files in the app's private storage through the given Context. writeFile
 * uses MODE_PRIVATE, which replaces any existing content.
 */
package com.drarano.fidgetcounterframework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        // Throws FileNotFoundException when the file does not exist.
        return context.openFileInput(file);
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }
}
