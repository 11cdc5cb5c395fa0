/*
 * Builds lists of FileInfo records for files known to Android's MediaStore, keeping only paths
 * that still exist on disk. getMediaFiles reads any given content URI, getFilesByType filters the
 * external Files table by one MIME value, and getDocFiles and scanFiles both produce a seven-slot
 * list of document groups, the first through seven MIME queries, the second through one query on
 * file name endings. Both document methods replace doclists, which getDocListFile returns
 * afterwards. Every scan loop writes each new record into the shared fileInfo field, so that field
 * ends up pointing at the last record built.
 */
package com.ralrobex.phonefast.gongjulei;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileInfoManager {
    /**
     * These keys go to FileType.getFileOpenProgramByType, whose result is matched against the
     * MIME_TYPE column in getFilesByType.
     */
    public static final String TEXT = "txt";
    public static final String WORD = "doc";
    public static final String EXCEL = "xls";
    public static final String PPT = "ppt";
    public static final String PDF = "pdf";
    public static final String XML = "xml";
    public static final String HTML = "html";
    private FileInfoManager instance;
    /**
     * Scratch reference reused by every scan loop; each row gets a new object, so records already
     * added to a list are not overwritten.
     */
    private FileInfo fileInfo;
    /**
     * Used only by scanFiles, which reads just the DATA column from it.
     */
    final String[] DOC_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.TITLE
    };
    private List<FileInfo> otherFile;
    private ArrayList<List<FileInfo>> doclists;
    private List<List<FileInfo>> otherlists;

    /**
     * Creates the held manager on the first call and returns that same one on later calls to this
     * object.
     */
    public FileInfoManager getInstance() {
        if (instance == null) {
            instance = new FileInfoManager();
        }
        return instance;
    }

    /**
     * Returns files newest-modified first; a query with no rows gives an empty list, while any
     * exception, including one from a null cursor, is printed and gives null, so callers must
     * handle both.
     */
    public List<FileInfo> getMediaFiles(final Activity activity, Uri uri) {
        try {
            String sortOrder = " date_modified desc";
            List<FileInfo> list = new ArrayList<>();
            //参数uri为定义好的一些URI的变量
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, sortOrder)) {
                // The count check and moveToFirst skip the do-while for an empty cursor, which
                // would otherwise read a row that does not exist.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(0);
                            if (FileUtils.isFileExist(path)) {
                                File file = new File(path);
                                fileInfo = new FileInfo();
                                fileInfo.setFileName(file.getName());
                                Log.i("文件1：---", file.getName());
                                fileInfo.setFilePath(file.getAbsolutePath());
                                if (!file.isDirectory()) {//文件
                                    // Size comes from File.length in bytes, stored as a decimal
                                    // string, so a 2048-byte file gets "2048".
                                    fileInfo.setFileSize(String.valueOf(file.length()));
                                    fileInfo.setTime(DateUtils.getDateTime(file.lastModified()));
                                    String extension = FileUtils.getExspansion(file.getName());
                                    fileInfo.setExspansion(extension);
                                }
                                list.add(fileInfo);
                            }
                        } while (cursor.moveToNext());
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Empty list when nothing matches; if an exception hits partway, the rows gathered so far are
     * returned rather than null.
     */
    private List<FileInfo> getFilesByType(Activity activity, String types) {
        List<FileInfo> list = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.TITLE},
                MediaStore.Files.FileColumns.MIME_TYPE + " = ? ",
                new String[]{FileType.getFileOpenProgramByType(types)}, " date_modified desc")) {
            if (cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so moveToNext visits every row
                // starting with the first.
                while (cursor.moveToNext()) {
                    String path = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));

                    int dateAdded = cursor
                            .getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));

                    // Unlike getMediaFiles and scanFiles, size comes from MediaStore's SIZE column
                    // rather than the file on disk, and no modified time is set.
                    int size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                    File dfile = new File(path);
                    if (!dfile.exists()) {
                        continue;
                    }
                    fileInfo = new FileInfo();
                    fileInfo.setFileName(dfile.getName());
                    Log.i("文件2：---", dfile.getName());
                    fileInfo.setFilePath(dfile.getAbsolutePath());

                    if (!dfile.isDirectory()) {//文件
                        fileInfo.setFileSize(String.valueOf(size));
                        String extension = FileUtils.getExspansion(dfile.getName());
                        fileInfo.setExspansion(extension);
                    }
                    list.add(fileInfo);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Runs seven MIME queries. Result index 0..6 is text, word, excel, ppt, pdf, xml, html. It
     * replaces doclists for getDocListFile.
     */
    public synchronized List<List<FileInfo>> getDocFiles(final FragmentActivity activity) {
        List<FileInfo> textLists = getFilesByType(activity, TEXT);
        List<FileInfo> wordLists = getFilesByType(activity, WORD);
        List<FileInfo> excelLists = getFilesByType(activity, EXCEL);
        List<FileInfo> pptLists = getFilesByType(activity, PPT);
        List<FileInfo> pdfLists = getFilesByType(activity, PDF);
        List<FileInfo> xmlLists = getFilesByType(activity, XML);
        List<FileInfo> htmlLists = getFilesByType(activity, HTML);
        // A new outer list is built on each call, so a list handed out earlier is not changed by a
        // later call.
        doclists = new ArrayList<>();
        doclists.add(textLists);
        doclists.add(wordLists);
        doclists.add(excelLists);
        doclists.add(pptLists);
        doclists.add(pdfLists);
        doclists.add(xmlLists);
        doclists.add(htmlLists);
        return doclists;
    }


    /**
     * Same seven-slot order as getDocFiles, but grouping is by name ending and covers more
     * endings: log and java join text, docx and rtf join word, htm, xhtml and json join html.
     */
    public List<List<FileInfo>> scanFiles(final FragmentActivity activity) {
        List<FileInfo> textLists = new ArrayList<>();
        List<FileInfo> wordLists = new ArrayList<>();
        List<FileInfo> excelLists = new ArrayList<>();
        List<FileInfo> pptLists = new ArrayList<>();
        List<FileInfo> pdfLists = new ArrayList<>();
        List<FileInfo> xmlLists = new ArrayList<>();
        List<FileInfo> htmlLists = new ArrayList<>();
        // Replaced before the query, so if the query or loop throws, getDocListFile returns an
        // empty list until another scan finishes.
        doclists = new ArrayList<>();
        // Rows come back sorted by path. The LIKE patterns decide which files are read at all; the
        // suffix checks below only decide which group each one joins.
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Files.getContentUri("external"), DOC_PROJECTION,
                "(_data LIKE '%.txt' or _data LIKE '%.log' or _data LIKE '%.java' " +
                        "or _data LIKE '%.doc' or _data LIKE '%.docx' or _data LIKE '%.rtf' " +
                        "or _data LIKE '%.xls' or _data LIKE '%.xlsx' " +
                        "or _data LIKE '%.ppt' or _data LIKE '%.pptx' " +
                        "or _data LIKE '%.pdf' or _data LIKE '%.xml' " +
                        "or _data LIKE '%.html' or _data LIKE '%.htm' or _data LIKE '%.xhtml' or _data LIKE '%.json')",
                null, MediaStore.Files.FileColumns.DATA);
        int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(columnIndex);
            File dfile = new File(path);
            if (!dfile.exists()) {
                continue;
            }
            fileInfo = new FileInfo();
            fileInfo.setFileName(dfile.getName());
            Log.i("文件3：---", dfile.getName());
            fileInfo.setFilePath(dfile.getAbsolutePath());
            if (!dfile.isDirectory()) {//文件
                // Size is measured on disk here, not taken from the SIZE column.
                fileInfo.setFileSize(String.valueOf(dfile.length()));
                String extension = FileUtils.getExspansion(dfile.getName());
                fileInfo.setExspansion(extension);
            }
            // The first matching group wins, so /sdcard/a/report.docx lands in slot 1; an existing
            // file that matches none of the lists is dropped.
            if (FileUtils.checkSuffix(path, new String[]{"txt", "log", "java"})) {
                textLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"doc", "docx", "dot", "rtf", "wps"})) {
                wordLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"xls", "xlsx"})) {
                excelLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"ppt", "pptx"})) {
                pptLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"pdf"})) {
                pdfLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"xml"})) {
                xmlLists.add(fileInfo);
            } else if (FileUtils.checkSuffix(path, new String[]{"html", "htm", "xhtml", "json"})) {
                htmlLists.add(fileInfo);
            }
        }
        // Only the inner lists fill during the loop; the outer list is populated after the cursor
        // closes, in slot order 0 for text through 6 for html.
        cursor.close();
        doclists.add(textLists);
        doclists.add(wordLists);
        doclists.add(excelLists);
        doclists.add(pptLists);
        doclists.add(pdfLists);
        doclists.add(xmlLists);
        doclists.add(htmlLists);
        return doclists;
    }

    /**
     * Last result of getDocFiles or scanFiles, or null before either has run.
     */
    public List<List<FileInfo>> getDocListFile() {
        return doclists;
    }

    public List<List<FileInfo>> getOtherListFile() {
        return otherlists;
    }
}
