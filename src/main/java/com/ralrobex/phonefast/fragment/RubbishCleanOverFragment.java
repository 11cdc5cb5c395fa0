/*
 * Shows two checkable lists, memory entries and rubbish entries, and keeps the header totals and
 * the clean button label in step with what is checked. Both lists come through setMemoryList and
 * setRubbishList before the view is built. Toggling an item in either adapter calls checkChild,
 * which tells the lists apart by the tag each adapter was built with; the select-all boxes copy
 * their state to every item. Every path recomputes the checked sums and ends in
 * calTotalCheckedSize. Pressing clean, when the checked total is nonzero, packs that total and the
 * current time into a CleanActionDetail and hands it to the IJumpFragment host with index 2.
 */
package com.ralrobex.phonefast.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.adapter.AppListAdapter;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.domain.MyAppInfo;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.listView.ICheckBoxInterface;
import com.ralrobex.phonefast.utils.NativeAdUtil;
import com.ralrobex.phonefast.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

public class RubbishCleanOverFragment extends Fragment implements ICheckBoxInterface
{

    /**
     * checkChild compares its adapterFlag against these two tags to decide which list changed, so
     * each adapter must be built with the matching tag.
     */
    public final static String RUBBISH_LIST_TAG = "rubbishList";
    public final static String MEMORY_LIST_TAG = "memoryList";


    private List<MyAppInfo> mAppProcessInfos = new ArrayList<MyAppInfo>();

    //顶部清理总数的数值
    @BindView(R.id.checked_size)
    TextView checked_size;
    //顶部清理总大小 =已勾选中的数据总大小
    @BindView(R.id.total_size)
    TextView total_size;

    @BindView(R.id.memorylistview)
    ListView memorylistview;
    @BindView(R.id.choice_all_memory)
    CheckBox choice_all_memory;
    //内存总大小
    @BindView(R.id.total_memory)
    TextView total_memory;

    @BindView(R.id.rubbishlistview)
    ListView rubbishlistview;
    @BindView(R.id.choice_all_rubbbish)
    CheckBox choice_all_rubbbish;
    //垃圾总大小
    @BindView(R.id.total_rubbish)
    TextView total_rubbish;

    @BindView(R.id.clean_button)
    Button clean_button;
    //已经勾选中的数据的总大小 memory+rubbish
    private long sumCheckSize = 0;

    /**
     * Both lists must be set before onCreateView runs, because the adapters and the stream sums
     * read them directly.
     */
    private List<AppShowInfo> memoryList;
    private List<AppShowInfo> rubbishList;

    private AppListAdapter mClearMemoryAdapter;
    private AppListAdapter mClearRubbishAdapter;

    private Unbinder unBinder;

    private IJumpFragment iJumpFragment;

    /**
     * Set once during onCreateView from the items checked at that moment; later toggles do not
     * update it.
     */
    private long totalSize = 0;
    /**
     * Sums of getSize over only the checked items of each list, rewritten by calTotalMemory and
     * calTotalRubbish.
     */
    private long totalMemory = 0;
    private long totalRubbish = 0;
    Bundle bundle;

    ATNativeAdView mATNativeAdView;
    NativeAd mNativeAd;

    /**
     * onclick_clean_button calls this host, so it must be set before the button can be pressed.
     */
    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    public void setMemoryList(List<AppShowInfo> memoryList) {
        this.memoryList = memoryList;
    }

    public void setRubbishList(List<AppShowInfo> rubbishList) {
        this.rubbishList = rubbishList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which later calls NativeAdUtil.showNativeAd.
        NativeAdUtil.initAd(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_jdp_scanner_over, container, false);
        // Binding must come before the calTotal methods below, because they write into the bound
        // TextViews and the button.
        unBinder = ButterKnife.bind(this, view);
        bundle = getArguments();

        new StatusBar(getActivity()).setColor(R.color.transparent);



        /* 初始化内存数据 */

        //填充内存清理数据
        mClearMemoryAdapter = new AppListAdapter(this.getContext(), memoryList, MEMORY_LIST_TAG);
        // Registering this fragment routes item checkbox changes in the memory list to checkChild
        // with MEMORY_LIST_TAG.
        mClearMemoryAdapter.setCheckBoxInterface(this);
        memorylistview.setAdapter(mClearMemoryAdapter);
        //计算内存清理的数量
        calTotalMemory();




        /* 初始化垃圾数据 */

        //填充垃圾清理数据
        mClearRubbishAdapter = new AppListAdapter(this.getContext(), rubbishList, RUBBISH_LIST_TAG);
        // The same callback serves the rubbish list; only the tag differs.
        mClearRubbishAdapter.setCheckBoxInterface(this);
        rubbishlistview.setAdapter(mClearRubbishAdapter);
        //计算垃圾清理的数量
        calTotalRubbish();


        //顶部清理总数的计算
        calTotalSize();
        //初始化清理数值计算
        calTotalCheckedSize();







        //清理按钮动画
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.scale);
        // REVERSE makes the button scale back instead of jumping to the start, and it only matters
        // if the scale resource makes the animation repeat.
        animation.setRepeatMode(Animation.REVERSE);
        clean_button.startAnimation(animation);

        //广告
        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // The ad is skipped only when user info exists, the user is VIP and personalizedAd is
        // exactly "0". A null response or a non-VIP user always gets the ad.
        if (queryUserInfoResp==null || !queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())) {
            ATNativeAdView mATNativeAdView = view.findViewById(R.id.scanner_ad);
            NativeAdUtil.showNativeAd(mATNativeAdView,this.mATNativeAdView,mNativeAd);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound view fields and detaches the click listeners.
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    //内存list和垃圾list公用的checkbox回调函数
    @Override
    public void checkChild(int position, boolean isChecked, String adapterFlag) {

        List<Boolean> list = new ArrayList<Boolean>();
        // selectAll stays true only if every item's checked state equals isChecked. An empty list
        // leaves it true, so the select-all box then takes isChecked.
        boolean selectAll = true;

        //内存list勾选、反勾选后，自动改变“全选”按钮的状态，并重新计算当前清理的总数
        if (MEMORY_LIST_TAG.equals(adapterFlag)) {

            // Example: three items all checked and isChecked true leaves selectAll true.
            List<AppShowInfo> list_child = memoryList;
            for (int i = 0; i < list_child.size(); i++) {
                // Example: three items all checked and isChecked true gives a checked select-all
                // box. One unchecked item clears the box.
                if (list_child.get(i).isChecked() != isChecked) {
                    selectAll = false;
                    break;
                }
            }
            // Whenever any item differs, the select-all box is cleared whatever isChecked is.
            if (selectAll)
                choice_all_memory.setChecked(isChecked);
            else choice_all_memory.setChecked(false);
            // The sum is recomputed before notifyDataSetChanged, so header and rows are refreshed
            // from the same item state.
            calTotalMemory();
            mClearMemoryAdapter.notifyDataSetChanged();
        } else if (RUBBISH_LIST_TAG.equals(adapterFlag)) {

            //垃圾list勾选、反勾选后，自动改变“全选”按钮的状态，并重新计算当前清理的总数
            List<AppShowInfo> list_child = rubbishList;
            // Same agreement check as the memory branch, applied to the rubbish list and its
            // select-all box.
            for (int i = 0; i < list_child.size(); i++) {
                if (list_child.get(i).isChecked() != isChecked) {
                    selectAll = false;
                    break;
                }
            }
            if (selectAll)
                choice_all_rubbbish.setChecked(isChecked);
            else choice_all_rubbbish.setChecked(false);
            calTotalRubbish();
            mClearRubbishAdapter.notifyDataSetChanged();
        }


    }

    //内存list 全选
    @OnClick(R.id.choice_all_memory)
    public void checkedAll_memory() {

        // A CheckBox toggles itself before its click handler runs, so isChecked() here is already
        // the new state. An empty list leaves only a recomputed zero.
        List<AppShowInfo> list_child = memoryList;
        for (int i = 0; i < list_child.size(); i++)
            list_child.get(i).setChecked(choice_all_memory.isChecked());
        calTotalMemory();
        mClearMemoryAdapter.notifyDataSetChanged();
    }

    //垃圾list 全选
    @OnClick(R.id.choice_all_rubbbish)
    public void checkedAll_rubbish() {

        // Same copy-to-every-item step for the rubbish list.
        List<AppShowInfo> list_child = rubbishList;
        for (int i = 0; i < list_child.size(); i++)
            list_child.get(i).setChecked(choice_all_rubbbish.isChecked());
        calTotalRubbish();
        mClearRubbishAdapter.notifyDataSetChanged();
    }

    //计算内存的清理总数
    private void calTotalMemory() {

        // Only checked items count. For example, sizes 100, 200 and 300 with the first and third
        // checked give 400.
        totalMemory = memoryList.stream().filter(AppShowInfo::isChecked).mapToLong(AppShowInfo::getSize).sum();
        total_memory.setText(StorageUtil.convertStorage(totalMemory));

        // Chaining here makes every memory change also refresh the header count and the button
        // label.
        calTotalCheckedSize();
    }

    //计算垃圾的清理总数
    private void calTotalRubbish() {

        //垃圾总大小
        totalRubbish = rubbishList.stream().filter(AppShowInfo::isChecked).mapToLong(AppShowInfo::getSize).sum();
        // Shows the checked rubbish sum, formatted by StorageUtil.convertStorage.
        total_rubbish.setText(StorageUtil.convertStorage(totalRubbish));

        // Same chaining as calTotalMemory, so rubbish changes also reach the header and the
        // button.
        calTotalCheckedSize();
    }

    //计算当前扫描的清理总大小
    private void calTotalSize() {
        // Called only from onCreateView, so total_size keeps showing the initially checked total.
        totalSize = totalMemory + totalRubbish;
        total_size.setText(StorageUtil.convertStorage(totalSize));
    }

    //计算当前已勾选中的要清理文件的总数
    private void calTotalCheckedSize() {
        // The same sum as totalSize, but refreshed after every change. For example, memory 1024
        // plus rubbish 2048 gives 3072, which is then formatted.
        sumCheckSize = totalMemory + totalRubbish;
        String checkSize = StorageUtil.convertStorage(sumCheckSize);
        checked_size.setText(checkSize);
        // The label is the fixed prefix followed by the formatted checked size, so it changes with
        // each toggle.
        clean_button.setText("清理" + checkSize);

    }

    /*
        清理按钮跳转下一个fragment
    */
    @OnClick(R.id.clean_button)
    public void onclick_clean_button(View view) {

        Log.d("onclick", "clean_button");

        // Zero when nothing is checked, or when every checked item has size zero; the user gets a
        // toast and stays on this screen.
        if (sumCheckSize==0){
            Toast.makeText(getContext(),"请选择需要清理的应用",Toast.LENGTH_SHORT).show();
            return;
        }

        // The click time becomes the action time recorded with the cleaned size.
        long actionTime = System.currentTimeMillis();
        // 缓存单个操作的所有信息(操作时间，清理大小)
        CleanActionDetail cleanActionDetail = new CleanActionDetail();
        cleanActionDetail.setActionTime(actionTime);
        cleanActionDetail.setNum(sumCheckSize);

        // The host receives index 2, the detail carrying the time and the checked total, and the
        // RUBBISH type code.
        iJumpFragment.jumpFragmentAndSaveData(2, cleanActionDetail, CleanActionType.RUBBISH.getCode());

    }
}
