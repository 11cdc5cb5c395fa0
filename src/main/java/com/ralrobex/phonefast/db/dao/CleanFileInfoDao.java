/*
 * Keeps the files found by a cleanup scan in a SQLite table, grouped by a file-type string, and
 * lets callers read, delete and time-stamp them. The constructor opens one writable database
 * handle, which every method shares until closeDB closes it. Rows enter one at a time through
 * insertFile or in multi-row statements through insertFileBatch. queryByFileType turns a type's
 * rows back into CleanFileItem objects, and queryDataTime reads a row's insertion time.
 */
package com.ralrobex.phonefast.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.phonefast.db.CleanFileInfoDBOpenHelper;
import com.ralrobex.phonefast.entity.CleanFileItem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 缓存待清理的文件数据
 */
public class CleanFileInfoDao {

    private static final String TABLE_NAME = "cleanFileInfo";
    /**
     * Opened once in the constructor; after closeDB no other method can use it.
     */
    private SQLiteDatabase db ;

    public CleanFileInfoDao(Context context){
        CleanFileInfoDBOpenHelper helper = new CleanFileInfoDBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    public void closeDB(){
        if(db != null){
            db.close();
        }
    }



    /**插入扫描后的文件信息
     * @param file
     * @param fileType
     */

    public void insertFile(File file, String fileType){
        ContentValues values = new ContentValues();
        values.put("fileType",fileType);
        values.put("filePath",file.getPath());
        values.put("fileName",file.getName());
        // SQLite matches column names without regard to case, so this fills the column that
        // queryByFileType reads as fileSize.
        values.put("filesize",file.length());
        db.insert(TABLE_NAME,null,values);
    }

    public java.util.Date queryDataTime(){

        // datetime(..., 'localtime') turns the stored time into local "YYYY-MM-DD HH:MM:SS", the
        // pattern parsed below. With no ORDER BY, the row is whichever one SQLite returns first.
        Cursor cursor = db.rawQuery("select datetime(insert_time, 'localtime') AS timestamp_str from cleanFileInfo limit 1", null);

        // An empty table skips this branch and the method returns null.
        if(cursor != null && cursor.moveToFirst()){
            String timeString = cursor.getString(0);
            cursor.close();
            // 使用SimpleDateFormat将字符串转换为Date对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return sdf.parse(timeString);
            } catch (ParseException e) {
                // On a parse failure the current time is returned instead of null.
                return new Date();
            }
        }
        cursor.close();
        return null;

    }

    public List<CleanFileItem> queryByFileType(String fileType){
        List<CleanFileItem> list = new ArrayList<>();

        // The column order here fixes the indices 0 to 3 read below.
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{"_id","filePath","fileSize","fileName"},
                "fileType=?",new String[]{fileType},null,null,null);
        // With no matching rows the list comes back empty, not null.
        if(cursor != null && cursor.moveToFirst()){
            do{
                CleanFileItem fileItem = new CleanFileItem();
                fileItem.set_id(cursor.getInt(0));
                fileItem.setFileType(fileType);
                fileItem.setFilePath(cursor.getString(1));
                fileItem.setFileSize(cursor.getLong(2));
                fileItem.setFileName(cursor.getString(3));
                list.add(fileItem);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public int deleteByFileType(String fileType){
        // Returns how many rows were removed.
        return db.delete(TABLE_NAME,"fileType=?",new String[]{fileType});
    }



    /**根据文件id删除待清理的文件
     * @param id
     * @return
     */


    public int deleteById(int id){
        return db.delete(TABLE_NAME,"_id=?",new String[]{String.valueOf(id)});
    }

    public void deleteAll(){

        // execSQL returns no count, unlike deleteByFileType.
        db.execSQL("delete from cleanFileInfo");
    }

    /**
     * 批量单一类型更新到数据库
     *
     * @param fileTypeList
     *            文件列表
     * @param fileType
     *            类型
     */
    public void insertFileBatch(List<File> fileTypeList, String fileType) {
        // A single transaction spans every chunk. If an exception stops the method before
        // setTransactionSuccessful, endTransaction in the finally block rolls everything back.
        this.db.beginTransaction();
        int count = fileTypeList.size();
        // Files go in chunks of 200. Each binds four values, so a statement carries at most 800,
        // below SQLite's long-standing default of 999. Example: 450 files give two full chunks and
        // a remainder of 50.
        int loopSizeInt = count / 200;
        int elseSizeInt = count % 200;
        try {
            for (int j = 0; j < loopSizeInt; j++) {
                StringBuilder sql = new StringBuilder();
                // "or replace" overwrites a row that breaks a unique constraint of the table
                // instead of failing the statement.
                sql.append("insert or replace into " + TABLE_NAME).append(
                        "(filePath, fileSize, fileName, fileType)").append(
                        " values ");
                ArrayList<Object> args = new ArrayList<Object>();
                int fileCount = 0;
                for (int i = 0; i < 200; i++) {
                    File file = fileTypeList.get(i + 200 * j);
                    // Null entries are skipped, so a chunk may hold fewer than 200 rows.
                    if (file != null) {
                        sql.append("(?,?,?,?),");
                        args.add(file.getPath());
                        args.add(file.length());
                        args.add(file.getName());
                        args.add(fileType);
                        fileCount++;
                    }
                }
                // A chunk of only nulls would leave "values " with no tuples, which is not valid
                // SQL.
                if(fileCount == 0){
                    continue;
                }
                String sqlString = sql.toString();
                // Removes the comma after the last tuple.
                if (sqlString.endsWith(",")) {
                    sqlString = sqlString
                            .substring(0, sqlString.length() - 1);
                }
                this.db.execSQL(sqlString, args.toArray());

            }
            if (elseSizeInt > 0) {
                StringBuilder sql = new StringBuilder();
                sql.append("insert or replace into " + TABLE_NAME).append(
                        "(filePath, fileSize, fileName, fileType)").append(
                        " values ");
                ArrayList<Object> args = new ArrayList<Object>();
                int itemCount = 0;
                for (int i = 0; i < elseSizeInt; i++) {
                    // The remainder starts after the full chunks: with 450 files it covers indices
                    // 400 to 449.
                    File file = fileTypeList.get(i + 200 * loopSizeInt);
                    if (file != null) {
                        sql.append("(?,?,?,?),");
                        args.add(file.getPath());
                        args.add(file.length());
                        args.add(file.getName());
                        args.add(fileType);
                        itemCount++;
                    }
                }
                if(itemCount != 0){
                    String sqlString = sql.toString();
                    if (sqlString.endsWith(",")) {
                        sqlString = sqlString
                                .substring(0, sqlString.length() - 1);
                    }
                    this.db.execSQL(sqlString, args.toArray());
                }

            }
            // Reached only when every execSQL succeeded.
            this.db.setTransactionSuccessful();
        } finally {
            try {
                if (this.db != null) {
                    this.db.endTransaction();
                }
            } catch (Exception e) {
                // A failure in endTransaction is printed, not rethrown.
                e.printStackTrace();
            }
        }
    }

}
