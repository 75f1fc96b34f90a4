/* Stand-in for an obfuscated Facebook SDK internal, renamed by the app (the file-download task's callback): a(file) is told the downloaded file. */
package L5;

import java.io.File;

public interface l_2 {
    void a(File file);
}
