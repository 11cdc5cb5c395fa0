/*
 * Loads external images from MediaStore on a new background thread, groups them by parent folder,
 * and passes the folder list to a listener on the activity's UI thread. The activity serves both
 * the query and the switch back to the main thread. Each loadAllImage call starts its own thread,
 * and nothing cancels it.
 */
package com.ralrobex.phonefast.gongjulei;

import android.app.Activity;
import android.provider.MediaStore;

import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.base.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 读取本地图片, 按所在文件夹分组
 */
public class LocalMediaLoader {
    private final Activity activity;

    /**
     * @param type 媒体类型, 1 = 图片 (the only kind asked for)
     */
    public LocalMediaLoader(Activity activity, int type) {
        this.activity = activity;
    }

    /**
     * Queries MediaStore off the main thread (newest first) and calls back on the main thread
     * with one FolderInfo per parent folder.
     */
    public void loadAllImage(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileInfo> images = new FileInfoManager().getMediaFiles(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // LinkedHashMap keeps folders in the order their first image arrives, so the
                // folder of the first queried image comes first.
                Map<String, FolderInfo> folders = new LinkedHashMap<>();
                // A null query result still reaches the listener, as an empty folder list.
                if (images != null) {
                    for (FileInfo image : images) {
                        // The grouping key is the parent's full path, so two folders with the same
                        // name in different places stay separate.
                        File parent = new File(image.getFilePath()).getParentFile();
                        FolderInfo folder = folders.get(parent.getPath());
                        if (folder == null) {
                            folder = new FolderInfo();
                            folder.setName(parent.getName());
                            folder.setImages(new ArrayList<FileInfo>());
                            folders.put(parent.getPath(), folder);
                        }
                        folder.getImages().add(image);
                    }
                }
                // Copied into a final list so the UI-thread runnable can capture it.
                final List<FolderInfo> result = new ArrayList<>(folders.values());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so the listener may update views directly.
                        listener.loadComplete(result);
                    }
                });
            }
        }).start();
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<FolderInfo> folders);
    }
}
