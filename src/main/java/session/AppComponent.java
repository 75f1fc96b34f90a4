package session;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * File filter selected by kind; kind 1 accepts the ANR report files of the instrument report
 * directory (anr_log_&lt;timestamp&gt;.json).
 */
public final class AppComponent implements FileFilter {
    private static final Pattern ANR_REPORT = Pattern.compile("^anr_log_[0-9]+\\.json$");

    public final int kind;

    public AppComponent(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        switch (kind) {
            case 1:
            default:
                return ANR_REPORT.matcher(file.getName()).matches();
        }
    }
}
