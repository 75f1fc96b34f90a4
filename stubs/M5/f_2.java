/* Stand-in for an obfuscated Facebook SDK internal, renamed by the app: a model download job. g is the model, f the downloaded file, h what runs once the file is there. */
package M5;

import java.io.File;

public final class f_2 {
    public b_2 g;
    public File f;
    public Runnable h;

    public f_2(b_2 model, Runnable onDownloaded) {
        this.g = model;
        this.h = onDownloaded;
    }
}
