/*
 * Maps file-type codes to Chinese display titles; findCodeByTitle turns a title back into its
 * code.
 */
package com.ralrobex.phonefast.enums;

public enum FileTypeEnum {

    /**
     * video:视频
     * music:音频
     * picture:图片
     * document:文件
     * zip:压缩包
     * apk:安装包
     * app:应用
     */
    video("video", "视频"),
    music("music", "音频"),
    picture("picture", "图片"),
    document("document", "文件"),
    zip("zip", "压缩包"),
    apk("apk", "安装包"),
    app("app", "应用");

    private String code;

    private String title;

    FileTypeEnum(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Scans the seven constants in declaration order and returns the code of the first one whose
     * title equals the argument, e.g. "图片" gives "picture"; an unknown or null title yields null.
     */
    public static String findCodeByTitle(String title){
        String code = null;
        for (FileTypeEnum type : FileTypeEnum.values()) {
            if (type.getTitle().equals(title)){
                code = type.getCode();
                break;
            }
        }
        return code;
    }

}
