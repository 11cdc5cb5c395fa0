/*
 * Shows the speed list of apps in a checkable list, keeps a count and a size total of the checked
 * ones, and hands them to the host when the clean button is pressed. setSpeedList must be called
 * before the view is built, since onCreateView passes the list to the adapter and calTotalMemory
 * streams it. AppListAdapter reports each checkbox change to checkChild tagged with SPEED_LIST,
 * which recomputes the totals. Clicking clean with at least one app checked packs the totals into
 * a CleanActionDetail and asks the host to save it and move to step 2.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SpeedDataFragment extends Fragment implements ICheckBoxInterface {
    /**
     * This key is given to the adapter and matched in checkChild, so only callbacks tagged with it
     * recompute the totals.
     */
    public static final String SPEED_LIST = "speedList";
    @BindView(R.id.memorylistview)
    ListView memorylistview;
    @BindView(R.id.checked_size)
    TextView checked_size;
    @BindView(R.id.cleaning_button)
    Button clean_button;
    private Unbinder unBinder;// 黄油刀控件绑定接口
    private IJumpFragment iJumpFragment;
    /**
     * mNativeAd and mATNativeAdView are passed to NativeAdUtil.showNativeAd as they are; nothing
     * in this class assigns them.
     */
    NativeAd mNativeAd;
    // 返回的广告图框
    ATNativeAdView mATNativeAdView;
    Bundle bundle;
    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    private AppListAdapter mClearMemoryAdapter;
    //程序信息类的集合
    private List<AppShowInfo> speedList;
    private List<MyAppInfo> mAppProcessInfos = new ArrayList<MyAppInfo>();

    //清理总数
    private long sumCheckSize = 0;

    // 可清理内存数
    private long totalSize = 0;
    /**
     * Sum of getSize over the checked apps, set by calTotalMemory and sent as num in the clean
     * action.
     */
    private long totalMemory=0;

    public void setSpeedList(List<AppShowInfo> speedList) {
        this.speedList = speedList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_speed_data, container, false);
        unBinder = ButterKnife.bind(this, view);
        bundle = getArguments();
        // 设置手机状态栏prompt
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        mClearMemoryAdapter = new AppListAdapter(getContext(), speedList,SPEED_LIST);
        mClearMemoryAdapter.setCheckBoxInterface(this);
        memorylistview.setAdapter(mClearMemoryAdapter);
        // The totals are computed once up front so that the count label is correct before any
        // checkbox changes.
        calTotalMemory();

        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // 会员不看广告
        if (queryUserInfoResp==null||!queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())) {
            NativeAdUtil.initAd(getActivity());
            NativeAdUtil.showNativeAd(view.findViewById(R.id.speed_ad),mATNativeAdView,mNativeAd);
        }

        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.scale); //加载动画资源文件
        shake.setRepeatMode(Animation.REVERSE);
        clean_button.startAnimation(shake);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void checkChild(int groupPosition, boolean isChecked,String key) {
        // Callbacks carrying any other key are ignored.
        if (SPEED_LIST.equals(key)){
            calTotalMemory();
            mClearMemoryAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 统计选中应用的数量与内存总计
     */
    private void calTotalMemory() {
        // For example, checked apps of sizes 100 and 250 give a totalMemory of 350 and a
        // sumCheckSize of 2, and the label shows "2".
        List<AppShowInfo> select = speedList.stream().filter(AppShowInfo::isChecked).collect(Collectors.toList());
        totalMemory = select.stream().mapToLong(AppShowInfo::getSize).sum();
        sumCheckSize = select.size();
        checked_size.setText(String.valueOf(sumCheckSize));
    }

    @OnClick(R.id.cleaning_button)
    public void onclick_clean_button(View v) {
        // sumCheckSize holds the count from the last calTotalMemory run, so zero means no app is
        // checked.
        Log.d("onclick", "clean_button");

        //1、判断是否有已经选中的记录，没有的话，就提示用户
        if(sumCheckSize==0){
            Toast.makeText(getContext(), "请选择需要清理的应用", Toast.LENGTH_SHORT).show();
        }else{
            //2、有清理项的话，记录清理数据并跳转
            Long actionTime = System.currentTimeMillis();

            // num carries the summed size and num2 the app count. The host receives them with step
            // 2 and the SPEED action code.
            CleanActionDetail cleanActionDetail = new CleanActionDetail();
            cleanActionDetail.setActionTime(actionTime);
            cleanActionDetail.setNum(totalMemory);
            cleanActionDetail.setNum2(sumCheckSize);

            iJumpFragment.jumpFragmentAndSaveData(2, cleanActionDetail, CleanActionType.SPEED.getCode());
        }
    }
}
