/* Stand-in for a device-performance grading library (com.varbto.utils.performance; not served here). acceptsFile is the filter it lists /sys/devices/system/cpu with to count CPU cores: it takes the per-core entries named "cpu" followed by digits. */
package com.varbto.utils.performance;

import java.io.File;
import java.util.regex.Pattern;

public final class DevicePerformanceGrader {
    private static final Pattern CPU_CORE = Pattern.compile("cpu[0-9]+");

    private DevicePerformanceGrader() {
    }

    public static boolean acceptsFile(File file) {
        return CPU_CORE.matcher(file.getName()).matches();
    }
}
