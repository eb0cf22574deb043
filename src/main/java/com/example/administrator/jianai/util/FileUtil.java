/*
 * Deletes a file or a whole directory tree depth-first: children go before their parent, because a
 * directory must be empty before it can be deleted.
 */
package com.example.administrator.jianai.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the directory with everything in it.
     */
    public static void deleteDir(String dir) {
        deleteFile(new File(dir));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
