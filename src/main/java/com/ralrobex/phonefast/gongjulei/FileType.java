package com.ralrobex.phonefast.gongjulei;

import android.webkit.MimeTypeMap;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.utils.Constant;

import java.util.Locale;

/**
 * @Description: 文件类型 -> 图标 / MIME
 */
public class FileType {
    //与 Constant.FILE_CATEGORY_ICON 同序
    private static final int[] ICONS = {R.drawable.ic_video, R.drawable.ic_music, R.drawable.ic_zip,
            R.drawable.ic_document, R.drawable.ic_apk, R.drawable.ic_picture};

    /**
     * The icon of the category the extension belongs to, or null for an unknown extension.
     */
    public static Integer getResourceIDByType(String extension) {
        if (extension == null) {
            return null;
        }
        String ext = extension.toLowerCase(Locale.US);
        for (int i = 0; i < Constant.FILE_CATEGORY_ICON.length; i++) {
            if (Constant.CATEGORY_SUFFIX.get(Constant.FILE_CATEGORY_ICON[i].substring(3)).contains(ext)) {
                return ICONS[i];
            }
        }
        return null;
    }

    //类型(txt, doc, xls, ppt, pdf, xml, html) -> MediaStore 中的 MIME 类型
    public static String getFileOpenProgramByType(String typeKey) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(typeKey);
    }
}
