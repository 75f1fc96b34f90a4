/* Stands in for Vungle's file-backed preferences (com.vungle.ads.internal.persistence.FilePreferences; Vungle is not served): a(prefs, values) writes a copy of the values to its file. */
package com.vungle.ads.internal.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FilePreferences {
    public final File file;

    public FilePreferences(File file) {
        this.file = file;
    }

    public static void a(FilePreferences prefs, HashMap<String, Object> values) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(prefs.file))) {
            out.writeObject(new HashMap<>(values));
        } catch (IOException e) {
            android.util.Log.e("FilePreferences", "Failed to write preferences", e);
        }
    }
}
