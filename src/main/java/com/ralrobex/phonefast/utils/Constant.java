package com.ralrobex.phonefast.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 文件分类常量. FILE_CATEGORY_ICON minus its "ic_" prefix is the category code
 * (FileTypeEnum codes and the fileType column of cleanFileInfo); the three arrays run in parallel.
 */
public class Constant {

    public static final String[] FILE_CATEGORY_ICON = {"ic_video", "ic_music", "ic_zip", "ic_document", "ic_apk", "ic_picture"};

    public static final String[] FILE_CATEGORY_NAME = {"视频", "音频", "压缩包", "文件", "安装包", "图片"};

    //分类代码 -> 文件后缀(小写, 不带点)
    public static final Map<String, Set<String>> CATEGORY_SUFFIX = new HashMap<>();

    static {
        CATEGORY_SUFFIX.put("video", new HashSet<>(Arrays.asList("mp4", "avi", "flv", "mkv", "mov", "3gp", "wmv", "rmvb", "webm")));
        CATEGORY_SUFFIX.put("music", new HashSet<>(Arrays.asList("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma")));
        CATEGORY_SUFFIX.put("zip", new HashSet<>(Arrays.asList("zip", "rar", "7z", "tar", "gz")));
        CATEGORY_SUFFIX.put("document", new HashSet<>(Arrays.asList("txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "wps", "rtf")));
        CATEGORY_SUFFIX.put("apk", new HashSet<>(Arrays.asList("apk")));
        CATEGORY_SUFFIX.put("picture", new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp")));
    }
}
