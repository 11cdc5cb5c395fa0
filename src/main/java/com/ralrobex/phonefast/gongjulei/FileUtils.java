/*
 * Static helpers over java.io.File: existence checks, extension parsing, case-insensitive suffix
 * matching, building a FileInfo without its size, and deleting a plain file; getFileInfoFromFile
 * uses getExspansion for the extension.
 */
package com.ralrobex.phonefast.gongjulei;

import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.utils.DateUtils;

import java.io.File;
import java.util.Locale;

/**
 * @Description: 文件工具类
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    //扩展名(不带点), 没有时为 ""
    public static String getExspansion(String fileName) {
        // lastIndexOf takes the last dot, so "a.tar.gz" gives "gz", while "README" and "x." both
        // give "".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    //路径是否以其中一个后缀结尾(不区分大小写)
    public static boolean checkSuffix(String path, String[] suffixes) {
        String lower = path.toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            // The dot is added before comparing, so "mp4" matches "clip.MP4" but not "xmp4".
            if (lower.endsWith("." + suffix.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    //名称, 路径, 是否文件夹, 修改时间和扩展名; 大小由调用方填写
    public static FileInfo getFileInfoFromFile(File file) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setFileName(file.getName());
        fileInfo.setFilePath(file.getAbsolutePath());
        fileInfo.setDirectory(file.isDirectory());
        fileInfo.setTime(DateUtils.getDateTime(file.lastModified()));
        // Folders get an empty extension even when their names contain a dot.
        fileInfo.setExspansion(file.isDirectory() ? "" : getExspansion(file.getName()));
        return fileInfo;
    }

    //删除单个文件
    public static boolean deleteSingleFile(File file) {
        // Short-circuits, so null, folders and missing paths return false without any delete
        // attempt.
        return file != null && file.isFile() && file.delete();
    }
}
