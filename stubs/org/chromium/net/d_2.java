/* Stand-in for an obfuscated Cronet internal, renamed by the app (the file channel provider of UploadDataProviders; Cronet is not served here): getChannel opens the channel to upload from. */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface d_2 {
    FileChannel getChannel() throws IOException;
}
