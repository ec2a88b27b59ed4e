/*
 * Checks whether a regular file with a given name exists in a directory.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class MyFileUtil {

    /**
     * 目录 path 下是否已有名为 fileName 的文件
     */
    public static boolean hasExistFileByPath(String fileName, String path) {
        if (fileName == null || path == null) {
            return false;
        }
        File file = new File(path, fileName);
        // A directory with that name gives false.
        return file.exists() && file.isFile();
    }
}
