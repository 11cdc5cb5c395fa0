/*
 * Lists the file categories found on external storage, plus installed apps, with up to six sample
 * rows and a total size for each group. initData starts loading apps in an AsyncTask. It then
 * either reads cached rows from the database, when the cache is under a day old, or scans storage
 * on a single-thread executor. Both paths end in mHandler on the main looper. mHandler stores
 * fresh scan results, builds the category rows and publishes size totals as a "requestKey"
 * fragment result. The adapter shares list, fileInfoList and sumList, so each change is followed
 * by notifyDataSetChanged. The database is closed in onDestroyView.
 */
package com.ralrobex.phonefast.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.adapter.exampleListAdapter;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.db.dao.CleanFileInfoDao;
import com.ralrobex.phonefast.domain.AppInfo;
import com.ralrobex.phonefast.domain.storage.FileSizeInfo;
import com.ralrobex.phonefast.entity.CleanFileItem;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.holder.AppInfoDataHolder;
import com.ralrobex.phonefast.utils.AppUtil;
import com.ralrobex.phonefast.utils.Category;
import com.ralrobex.phonefast.utils.Constant;
import com.ralrobex.phonefast.utils.DateUtils;
import com.ralrobex.phonefast.utils.ScanFileCountUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("HandlerLeak")
public class ExampleFragment extends BaseFileFragment {
    /**
     * Shown in initView and dismissed by the handler once file data arrives.
     */
    private ProgressDialog progressDialog;
    private String type;
    //需要显示的文件类型
    private List<String> list;
    private ListView expandableListview;
    private CleanFileInfoDao cleanFileInfoDao;
    private com.ralrobex.phonefast.adapter.exampleListAdapter exampleListAdapter;

    private List<String> folderList = new ArrayList<>();
    private List<List<FileInfo>> fileList = new ArrayList<List<FileInfo>>();

    //适配器列表类型
    private Map<String, List<Map>> fileInfoList = new HashMap<>();

    /**
     * Holds one FileSizeInfo per file category plus one for apps; the adapter shares this list.
     */
    private List<FileSizeInfo> sumList = new ArrayList<>();
    {
        list = new ArrayList<String>();
    }

    private List<Category> mCategoryData = new ArrayList<>();
    /**
     * The type codes read from the database on the cached path; each must match a category key
     * built in the handler.
     */
    private final String[] fileTypes = {"video", "music", "zip", "document", "apk", "picture"};

    /**
     * Tied to the main looper so that the scan thread's result is handled on the UI thread. what 1
     * carries raw scanned files keyed by type, which are inserted and then read back; any other
     * value carries cached items ready to show.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The scan can end after the fragment has left its activity, its database closed.
            if (!isAdded()) {
                return;
            }
            progressDialog.dismiss();
            mCategoryData.clear();
            Map<String, List<CleanFileItem>> dataMap = new HashMap<>();
            if (message.what == 1) {
                // Each key is a type code and each value is the files of that type found by the
                // scan.
                for (Map.Entry<String, List<java.io.File>> entry : ((Map<String, List<java.io.File>>) message.obj).entrySet()) {
                    //插入数据库
                    Log.i("数据库:","插入" + entry.getKey());
                    cleanFileInfoDao.insertFileBatch(entry.getValue(),entry.getKey());
                }
                // The rows are read back from the database so that each item carries the id the
                // adapter rows use.
                queryAllTypeFromDB(dataMap);
            } else {
                Log.i("数据库:","查询获取");
                dataMap = (Map<String, List<CleanFileItem>>) message.obj;
            }

            //需要显示的大类
            for (int tp = 0; tp < Constant.FILE_CATEGORY_ICON.length; tp++) {
                // The category key is the icon name after its first three characters; it must
                // equal the type codes used as dataMap keys and in the removal checks below.
                String code = Constant.FILE_CATEGORY_ICON[tp].substring(3);
                fileInfoList.put(code, new ArrayList<Map>());
                Category category = new Category();
                category.setCategoryIcon(Constant.FILE_CATEGORY_ICON[tp]);
                category.setCategoryName(Constant.FILE_CATEGORY_NAME[tp]);
                List<CleanFileItem> mCategoryList = dataMap.get(code) == null ? new ArrayList<CleanFileItem>() : dataMap.get(code);
                category.setCategoryList(mCategoryList);
                // Only the first six items of a category become adapter rows, while the total
                // below covers all of them: 10 videos give 6 rows and the size of all 10.
                for (int i = 0; i < mCategoryList.size() && i < 6; i++) {
                    //facilitate the fill of adapter
                    Map<String, Object> val = new HashMap<>();
                    CleanFileItem cleanFileItem = category.getCategoryList().get(i);
                    val.put("id", cleanFileItem.get_id());
                    val.put("fileSize", Tools.getUnit(cleanFileItem.getFileSize()));
                    val.put("filePath", cleanFileItem.getFilePath());
                    val.put("fileName", cleanFileItem.getFileName());
                    fileInfoList.get(code).add(val);
                }
                mCategoryData.add(category);
                long fileAllSize = 0;
                // 获取该类型所有文件大小
                for (int j = 0; j < mCategoryList.size(); j++) {
                    fileAllSize += (category.getCategoryList().get(j)).getFileSize();
                }
                sumList.add(new FileSizeInfo(code, Tools.getUnit(fileAllSize), fileAllSize));
            }
            Bundle bundle = new Bundle();
            // The cast holds because populateBundle builds an ArrayList.
            bundle.putStringArrayList("bundleKey", (ArrayList<String>) populateBundle(sumList));
            bundle.putString("type", "other");
            // This result, of type "other", carries every file category's total; the app task
            // sends its own result of type "app".
            getParentFragmentManager().setFragmentResult("requestKey", bundle);

            // list and fileInfoList are the same objects handed to the adapter, which is told
            // below that they changed.
            list.add("视频");
            list.add("图片");
            list.add("压缩包");
            list.add("安装包");
            list.add("音频");
            list.add("文件");
            // 去除为空的列表
            if (fileInfoList.get("video").size() == 0) {
                list.remove("视频");
                fileInfoList.remove("video");
            }
            if (fileInfoList.get("music").size() == 0) {
                list.remove("音频");
                fileInfoList.remove("music");
            }
            if (fileInfoList.get("zip").size() == 0) {
                list.remove("压缩包");
                fileInfoList.remove("zip");
            }
            if (fileInfoList.get("document").size() == 0) {
                list.remove("文件");
                fileInfoList.remove("document");
            }
            if (fileInfoList.get("apk").size() == 0) {
                list.remove("安装包");
                fileInfoList.remove("apk");
            }
            if (fileInfoList.get("picture").size() == 0) {
                list.remove("图片");
                fileInfoList.remove("picture");
            }
            exampleListAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(expandableListview);
        }
    };


    @Override
    public void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        expandableListview = view.findViewById(R.id.filetpeList);
        exampleListAdapter = new exampleListAdapter(getActivity(), list, fileInfoList, type, sumList);
        expandableListview.setAdapter(exampleListAdapter);
        cleanFileInfoDao = new CleanFileInfoDao(getContext());
        initData();
    }

    /**
     * Clearing first keeps a reload from adding duplicate labels and totals. setAPPData runs
     * alongside the file loading.
     */
    private void initData() {
        folderList.clear();
        fileList.clear();
        list.clear();
        sumList.clear();
        setAPPData();
        Map<String, List<CleanFileItem>> dataMap = new HashMap<>();
        // With no cached rows the time is null and counts as now, an age of zero, so the query
        // runs, finds nothing and leaves dataMap empty.
        Date firstDate = cleanFileInfoDao.queryDataTime();
        firstDate = firstDate == null ? new Date() : firstDate;
        Date secondDate = new Date();
        long intervalTime = DateUtils.getMillisecondsBetweenDate(firstDate,secondDate);
        // 86400000 ms is 24 hours. A stale cache is deleted and dataMap stays empty, which forces
        // a new scan.
        if (intervalTime >  86400000L) { //如果大于一天
            cleanFileInfoDao.deleteAll();//删除所有
        } else{
            queryAllTypeFromDB(dataMap);
        }
        // Cached data goes through mHandler with what 2, so both paths share the same display
        // code.
        if (dataMap.size() != 0) {
            Message msg = Message.obtain();
            msg.obj = dataMap;
            msg.what = 2;
            mHandler.sendMessage(msg);
        } else {
            //获取路径
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // shutdown lets the submitted scan finish and then releases the thread.
            ExecutorService threadPool = Executors.newSingleThreadExecutor();
            threadPool.submit(new Runnable() {
                @Override
                public void run() {
                    //开始遍历文件
                    new ScanFileCountUtil.Builder(mHandler)
                            .setFilePath(path) //开始查找的路径
                            .setCategorySuffix(Constant.CATEGORY_SUFFIX)
                            .create().scanCountFile();
                }
            });
            // Shuts the executor down right after submitting the scan; the queued scan still
            // completes.
            threadPool.shutdown();
        }
    }

    private void queryAllTypeFromDB(Map<String, List<CleanFileItem>> dataMap) {
        for (String it : fileTypes) {
            queryDB(it, dataMap);
        }
    }

    /**
     * Empty types are not put into dataMap, so a dataMap size of 0 means no cached rows for any
     * type.
     */
    private void queryDB(String code, Map<String, List<CleanFileItem>> dataMap) {
        List<CleanFileItem> list = cleanFileInfoDao.queryByFileType(code);
        if (list.size() == 0) {
            return;
        }
        dataMap.put(code, list);
    }

    /**
     * Each total is stored in the bundle as its toString text.
     */
    private List<String> populateBundle(List<FileSizeInfo> sumList) {
        List<String> values = new ArrayList<>();
        for (FileSizeInfo item : sumList) {
            values.add(item.toString());
        }
        return values;
    }

    private void setAPPData() {
        new LoadAPPExampleTask().execute();
    }

    /**
     * Uses the app list kept in AppInfoDataHolder when present; otherwise it loads the list and
     * stores it there. onPostExecute runs on the main thread.
     */
    private class LoadAPPExampleTask extends AsyncTask<Void,Void, List<AppInfo>> {

        @Override
        protected List<AppInfo> doInBackground(Void... voids) {
            List<AppInfo> userAppInfos = AppInfoDataHolder.getInstance().getMyAppInfos();
            if (userAppInfos == null) {
                userAppInfos = AppUtil.getAppInfos(getContext());
                AppInfoDataHolder.getInstance().setMyAppInfos(userAppInfos);
            }
            return userAppInfos;
        }

        @Override
        protected void onPostExecute(List<AppInfo> userAppInfos) {
            // Only the first six apps become rows, while the total adds up every app's size.
            fileInfoList.put(FileTypeEnum.app.getCode(), new ArrayList<Map>());
            for (int i = 0; i < userAppInfos.size() && i < 6; i++) {
                Map<String, Object> val = new HashMap<>();
                val.put("fileName", userAppInfos.get(i).getName());
                val.put("fileSize", Tools.getUnit(userAppInfos.get(i).getAppSize()));
                val.put("fileIcon", userAppInfos.get(i).getIcon());
                fileInfoList.get(FileTypeEnum.app.getCode()).add(val);
            }

            long fileAllSize = 0;

            for( AppInfo info : userAppInfos ) {
                fileAllSize += info.getAppSize();
            }
            FileSizeInfo fi = new FileSizeInfo(FileTypeEnum.app.getCode(), Tools.getUnit(fileAllSize), fileAllSize);
            sumList.add(fi);
            // The app label is appended whenever this task finishes, so its place among the file
            // labels depends on which load ends first.
            list.add("应用");
            Bundle bundle = new Bundle();

            List<FileSizeInfo> infos = new ArrayList<FileSizeInfo>() {{
                add(fi);
            }};
            bundle.putStringArrayList("bundleKey", (ArrayList<String>) populateBundle(infos));
            bundle.putString("type", "app");
            // The shared lists are updated even when the fragment is detached, but the result and
            // adapter refresh happen only while it is added.
            if( isAdded()) {
                getParentFragmentManager().setFragmentResult("requestKey", bundle);
                exampleListAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(expandableListview);
            }
        }
    }

    /**
     * Sets the list height to the sum of every row's measured height plus divider height times
     * (count + 1): 3 rows of 100 px with 2 px dividers give 300 + 8 = 308 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSum = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED mode, so each row takes its natural height at up
            // to the screen width.
            listItem.measure(widthMeasureSpec, 0);
            heightSum += listItem.getMeasuredHeight();
        }

        params.height = heightSum + (listView.getDividerHeight() * (listAdapter.getCount() + 1));
        listView.setLayoutParams(params);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.example_file;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Closing here is why the handler returns early once the fragment is no longer added.
        if(cleanFileInfoDao != null) {
            cleanFileInfoDao.closeDB();
        }
    }

}
