package io.carty.bidad.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils {
    /**
     * US-ASCII
     */
    public static final Charset ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Deletes the contents of a directory recursively.
     *
     * @param directory directory whose contents are deleted
     * @throws java.io.IOException in case deletion is unsuccessful
     */
    public static void deleteDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles returns null for a non-directory or on an I/O error.
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
