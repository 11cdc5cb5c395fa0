/*
 * Walks a folder tree from one path and files each file under the first category whose suffix set
 * holds its lowercase extension, then posts the result to a handler. Set the path and the category
 * map on Builder before create. scanCountFile blocks until the walk ends, so running it on a
 * worker thread keeps the UI responsive while the handler delivers on its own looper.
 */
package com.ralrobex.phonefast.utils;

import android.os.Handler;
import android.os.Message;

import com.ralrobex.phonefast.gongjulei.FileUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 遍历文件夹, 按后缀把文件归类. Runs on the caller's thread; when done it sends
 * what = 1 with obj = Map<category code, List<File>> to the handler.
 */
public class ScanFileCountUtil {
    private final Handler handler;
    private final String filePath;
    private final Map<String, Set<String>> categorySuffix;

    /**
     * create does no checks; a missing path or map surfaces only when scanCountFile uses it.
     */
    private ScanFileCountUtil(Builder builder) {
        this.handler = builder.handler;
        this.filePath = builder.filePath;
        this.categorySuffix = builder.categorySuffix;
    }

    public void scanCountFile() {
        // Every category gets a list up front, so each key is present even when nothing matched;
        // files that match no category are skipped.
        Map<String, List<File>> result = new HashMap<>();
        for (String code : categorySuffix.keySet()) {
            result.put(code, new ArrayList<File>());
        }
        // An explicit stack replaces recursion, so deep trees cannot overflow the call stack; the
        // walk is depth-first.
        Deque<File> dirs = new ArrayDeque<>();
        dirs.push(new File(filePath));
        while (!dirs.isEmpty()) {
            File[] files = dirs.pop().listFiles();
            // null: not a folder or not readable
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.push(file);
                    continue;
                }
                // Lowercasing lets "PHOTO.JPG" match "jpg"; a name without a dot gives "" and
                // matches only if a set holds "".
                String suffix = FileUtils.getExspansion(file.getName()).toLowerCase(Locale.US);
                for (Map.Entry<String, Set<String>> entry : categorySuffix.entrySet()) {
                    if (entry.getValue().contains(suffix)) {
                        result.get(entry.getKey()).add(file);
                        // Stopping at the first match means each file is counted in at most one
                        // category.
                        break;
                    }
                }
            }
        }
        // The receiver must check what == 1 and cast obj back to the category map.
        Message msg = handler.obtainMessage(1, result);
        handler.sendMessage(msg);
    }

    public static class Builder {
        private final Handler handler;
        private String filePath;
        private Map<String, Set<String>> categorySuffix;

        public Builder(Handler handler) {
            this.handler = handler;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setCategorySuffix(Map<String, Set<String>> categorySuffix) {
            this.categorySuffix = categorySuffix;
            return this;
        }

        public ScanFileCountUtil create() {
            return new ScanFileCountUtil(this);
        }
    }
}
