/*
 * FileFilter adapter that passes each file-listing decision to
 * DevicePerformanceGrader.acceptsFile.
 */
package app.device;

import com.varbto.utils.performance.DevicePerformanceGrader;

import java.io.File;
import java.io.FileFilter;

public final class PerformanceFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return DevicePerformanceGrader.acceptsFile(file);
    }
}
