/*
 * Browses external storage one folder at a time and lets the user tick files. initView attaches an
 * OtherAdapter over the shared fileInfoList and chooseSet, then calls loadData. loadData lists
 * mCurrentDir on an io thread, sorts it, adds a ".." entry outside the root, and swaps the result
 * into fileInfoList on the main thread. Tapping a folder row changes mCurrentDir and reloads.
 * Tapping a file toggles its path in chooseSet, which the adapter also reads, and keeps its
 * FileInfo in chooseFiles. Ticks persist across folder changes because chooseSet is keyed by full
 * path.
 */
package com.ralrobex.phonefast.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.adapter.OtherAdapter;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.gongjulei.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OtherFragment extends BaseFileFragment {

    /**
     * Reassigned on every folder tap. loadData emits it, and the ".." entry is decided for the
     * emitted folder.
     */
    private String mCurrentDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath(); // 当前显示文件的目录
    /**
     * loadData compares this to the emitted path as a string; only an exact match leaves out the
     * ".." entry.
     */
    private final String rootDir = Environment.getExternalStorageDirectory().getPath(); //根目录

    private ListView otherListView;
    private OtherAdapter otherAdapter;
    /**
     * This list object is handed to the adapter, so loadData clears and refills it instead of
     * replacing it.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>(); // 文件列表
    /**
     * Shared with the adapter; holds the full paths of ticked files.
     */
    private Set<String> chooseSet = new HashSet<>(); //勾选上的文件
    /**
     * Maps each path ever ticked to the first FileInfo seen for it, because a reload builds new
     * FileInfo objects. Re-ticking after a reload then adds the stored object to chooseFiles, the
     * same one a later untick removes.
     */
    private Map<String, FileInfo> temp = new HashMap<>(); //临时存储选中的文件
    private List<FileInfo> chooseFiles = new ArrayList<>();
    private Disposable loading; // 正在进行的目录加载

    /**
     * Hidden files are left out of every listing.
     */
    private FileFilter filter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return !file.isHidden();
        }
    };

    /**
     * Folders sort before files, and within each group names compare ignoring case. For example,
     * folder Music, folder apps, file Zeta.txt and file a.txt sort as apps, Music, a.txt,
     * Zeta.txt.
     */
    private Comparator<FileInfo> comparator = new Comparator<FileInfo>() {
        @Override
        public int compare(FileInfo o1, FileInfo o2) {
            if (o1.isDirectory() && o2.isDirectory()) {
                return o1.getFileName().compareToIgnoreCase(o2.getFileName());
            } else if (!o1.isDirectory() && !o2.isDirectory()) {
                return o1.getFileName().compareToIgnoreCase(o2.getFileName());
            } else {
                return o1.isDirectory() ? -1 : 1;
            }
        }
    };

    @Override
    public void initView(View view) {
        StatusBar statusBar=new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        otherListView = view.findViewById(R.id.listview);
        otherAdapter = new OtherAdapter(getActivity(), fileInfoList, chooseSet);
        otherListView.setAdapter(otherAdapter);
        loadData();
        setOnClick();
    }


    /**
     * 初始化数据文件列表
     */
    private void loadData() {
        // A listing still loading is dropped, so an earlier folder cannot arrive last.
        if (loading != null) {
            loading.dispose();
        }
        // Observable.just reads mCurrentDir at call time, so a later tap does not change a listing
        // already under way.
        loading = Observable.just(mCurrentDir)
                .subscribeOn(Schedulers.io()) //在io线程操作
                .flatMap(new Function<String, ObservableSource<List<FileInfo>>>() {
                    @Override
                    public ObservableSource<List<FileInfo>> apply(String s) throws Exception {
                        File parentFile = new File(s);
                        // listFiles returns null when the path cannot be listed as a folder; the
                        // result then holds at most the ".." entry.
                        File[] files = parentFile.listFiles(filter); //过滤掉隐藏文件
                        // A capacity of 1 in the null case leaves room for the ".." entry.
                        List<FileInfo> fileInfos = new ArrayList<>(files == null ? 1 : files.length);
                        if (files != null) {
                            for (File file : files) {
                                FileInfo fileInfo = FileUtils.getFileInfoFromFile(file);
                                // Folders get an empty size string; files get their byte length
                                // formatted by Tools.getUnit.
                                fileInfo.setFileSize(file.isDirectory() ? "" : Tools.getUnit(file.length()));
                                fileInfos.add(fileInfo);
                            }
                        }
                        // 按文件排序
                        Collections.sort(fileInfos, comparator);
                        // The ".." row is inserted after sorting so it stays first, and its path
                        // is the parent of the listed folder.
                        if (!s.equals(rootDir)) { //显示根目录文件时不需要拼接上层文件
                            FileInfo file = new FileInfo();
                            file.setFileName("..");
                            file.setFilePath(parentFile.getParent());
                            file.setFileSize("上层文件夹");
                            file.setDirectory(true);
                            file.setTime("");
                            fileInfos.add(0, file);
                        }
                        return Observable.just(fileInfos);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileInfo>>() {
                    @Override
                    public void accept(List<FileInfo> fileInfos) throws Exception {
                        // Runs on the main thread, where the adapter reads the list, so the
                        // adapter never sees it half filled.
                        fileInfoList.clear();
                        fileInfoList.addAll(fileInfos);
                        otherAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 给列表添加点击事件
     */
    private void setOnClick() {
        otherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo info = fileInfoList.get(position);
                String filepath = info.getFilePath();
                //文件类型为文件夹则重新加载列表
                if (info.isDirectory()) {
                    // The ".." row is marked as a directory, so tapping it moves up the same way.
                    mCurrentDir = filepath;
                    loadData();
                } else {
                    // The checkbox in the tapped row is set directly instead of redrawing the
                    // whole list.
                    CheckBox check = view.findViewById(R.id.fileCheckBox);
                    if (chooseSet.contains(filepath)) {
                        chooseSet.remove(filepath);
                        chooseFiles.remove(temp.get(filepath));
                        check.setChecked(false);
                    } else {
                        chooseSet.add(filepath);
                        FileInfo fileInfo = temp.get(filepath);
                        // The first tick of a path stores this FileInfo; later ticks reuse the
                        // stored one so removal matches it.
                        if (fileInfo == null) {
                            temp.put(filepath, info);
                        } else {
                            info = fileInfo;
                        }
                        chooseFiles.add(info);
                        check.setChecked(true);
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_other;
    }
}
