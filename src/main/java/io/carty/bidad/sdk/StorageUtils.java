/*
 * Picks a writable directory for SDK files in three steps. First comes the app-specific external
 * files directory. Next comes a folder named after the package on shared external storage, used
 * only when WRITE_EXTERNAL_STORAGE is granted and more than 30 MB is free. Last comes the app's
 * internal files directory. Each external candidate is accepted only after checkDir proves it
 * writable by creating and removing a throwaway subdirectory.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.UUID;

/**
 * 存储相关工具类
 */
public abstract class StorageUtils {

    public static File getStorageDir(Context context) {
        File file = null;
        try {
            // getExternalFilesDir does not need WRITE_EXTERNAL_STORAGE permission
            File ext = context.getExternalFilesDir(null);
            if (ext != null) {
                file = checkDir(ext);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Reached when the app-specific directory is null, not writable, or its lookup threw.
        if (file == null && context != null) {
            boolean granted;
            try {
                PackageManager mPackageManager = context.getPackageManager();
                String mPackageName = context.getPackageName();
                int permission = mPackageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", mPackageName);
                granted = permission == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                e.printStackTrace();
                granted = false;
            }
            if (granted) {
                file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator +
                        context.getPackageName());
                file = checkDir(file);
                if (file != null) {
                    // Stays 0 when storage is not mounted or StatFs fails, and the size check
                    // below then rejects the folder.
                    long availableSize = 0;
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        try {
                            File sdcard = Environment.getExternalStorageDirectory();
                            StatFs statFs = new StatFs(sdcard.getPath());
                            long blockSize = statFs.getBlockSize();
                            long blocks = statFs.getAvailableBlocks();
                            // Free bytes are available blocks times block size. For example,
                            // 10,000 blocks of 4096 bytes give 40,960,000 bytes, which passes the
                            // limit. The space measured is that of the external storage root.
                            availableSize = blocks * blockSize;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Error e) {
                        }
                    }
                    // This directory has almost no available space
                    if (availableSize <= 30 * 1024 * 1024) {
                        file = null;
                    }
                }
            }
        }
        if (file == null) {
            // If we still do not work, fall back to the built-in data directory
            file = new File(context.getFilesDir().getAbsoluteFile().getAbsolutePath());
        }
        return file;
    }

    /** 通过创建并删除一个临时子目录检查目录是否可写 */
    private static File checkDir(File dir) {
        if (dir != null) {
            // A random UUID name keeps the probe apart from real folders. Any leftover with that
            // name is removed first.
            File checkDir = new File(dir, "" + UUID.randomUUID());
            if (checkDir.exists()) {
                checkDir.delete();
            }
            // mkdirs is true only if it created the probe. Success deletes the probe and returns
            // the absolute path, and failure returns null.
            if (checkDir.mkdirs()) {
                checkDir.delete();
                return dir.getAbsoluteFile();
            }
        }
        return null;
    }
}
