/*
 * Shows the result screen after one cleaning action and a summary of the phone's state. The header
 * texts depend on the action code passed as the "actionType" argument. Their numbers come from the
 * shared CleanInfoDataHolder singleton (action info, device info, running total). Below them, each
 * memory, storage, temperature and battery card is hidden when its matching action is recorded and
 * not expired, and the "good state" card is shown once all four are hidden. Views are bound by
 * ButterKnife in onCreateView and unbound in onDestroy. A native ad is shown to everyone except a
 * VIP whose personalized-ad setting is "0".
 */
package com.ralrobex.phonefast.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.BatteryActivity;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.RubbishCleanActivity;
import com.ralrobex.phonefast.activity.SpeedStartActivity;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.activity.TemperatureActivity;
import com.ralrobex.phonefast.base.CommonFragment;
import com.ralrobex.phonefast.domain.BatteryInfo;
import com.ralrobex.phonefast.domain.RamInfo;
import com.ralrobex.phonefast.domain.StoreInfo;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.DeviceInfo;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.NativeAdUtil;
import com.ralrobex.phonefast.utils.StorageUtil;

/**
 * 功能详情数据
 */
public class RubbishCleanDataFragment extends CommonFragment {

    /**
     * Argument key for the action code that initView compares against the CleanActionType codes.
     */
    private static final String ARG_PARAM1 = "actionType";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.result_text0)
    TextView result_text0;

    @BindView(R.id.result_text1)
    TextView result_text1;

    @BindView(R.id.result_text2)
    TextView result_text2;

    @BindView(R.id.l_memory)
    RelativeLayout l_memory;

    @BindView(R.id.l_storage)
    RelativeLayout l_storage;

    @BindView(R.id.l_temperature)
    RelativeLayout l_temperature;

    @BindView(R.id.l_battery)
    RelativeLayout l_battery;

    @BindView(R.id.l_good)
    RelativeLayout l_good;

    @BindView(R.id.val_memory_ratio)
    TextView val_memory_ratio;

    @BindView(R.id.val_memory_info)
    TextView val_memory_info;

    @BindView(R.id.val_storage_ratio)
    TextView val_storage_ratio;

    @BindView(R.id.val_storage_info)
    TextView val_storage_info;

    @BindView(R.id.val_cpu_temperature)
    TextView val_cpu_temperature;

    @BindView(R.id.val_battery_temperature)
    TextView val_battery_temperature;

    @BindView(R.id.val_battery_ratio)
    TextView val_battery_ratio;

    @BindView(R.id.val_battery_power)
    TextView val_battery_power;


    /**
     * Action code from the arguments; when it is null or matches no CleanActionType code, the
     * three result texts keep their layout defaults.
     */
    private String mParam1;
    private String mParam2;


    private Unbinder unBinder;

    private IJumpFragment iJumpFragment;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    /**
     * @param param1 参数一
     * @param param2 参数二
     * @return A new instance of fragment RubbishCleanDataFragment.
     */
    public static RubbishCleanDataFragment newInstance(String param1, String param2) {
        // Values go into the arguments bundle rather than fields, so they are still there when the
        // framework recreates the fragment, and onCreate reads them back.
        RubbishCleanDataFragment fragment = new RubbishCleanDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RubbishCleanDataFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StatusBar(getActivity()).setColor(R.color.transparent);

        // Arguments are null when the fragment is built through the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        NativeAdUtil.initAd(getActivity());
    }

    ATNativeAdView mATNativeAdView;
    NativeAd mNativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.activity_jdp_scanner_data, container, false);
        // Must run before initView, which writes to the bound views.
        unBinder = ButterKnife.bind(this, view);

        initView();

        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // Short-circuiting means getUserInfoVo is only called for a VIP; the ad is skipped only
        // when the response exists, the user is a VIP and the setting is exactly "0".
        if (queryUserInfoResp == null || !queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())) {
            // This local shadows the field: the inflated view is the first argument and the field
            // this.mATNativeAdView the second.
            ATNativeAdView mATNativeAdView = view.findViewById(R.id.scanner_data_ad);
            NativeAdUtil.showNativeAd(mATNativeAdView, this.mATNativeAdView, mNativeAd);
        }

        return view;
    }

    private void initView() {
        new StatusBar(getActivity()).setColor(R.color.transparent);
        // Reads everything from the singleton holder, so its action info and device info must
        // already be filled in before this view is created.
        CleanInfoDataHolder cleanInfoDataHolder = CleanInfoDataHolder.getInstance();
        CleanActionInfo actionInfo = cleanInfoDataHolder.getActionInfo();
        DeviceInfo deviceInfo = cleanInfoDataHolder.getDeviceInfo();
        RamInfo ramInfo = deviceInfo.getRamInfo();
        StoreInfo storeInfo = deviceInfo.getStoreInfo();

        if (CleanActionType.RUBBISH.getCode().equals(mParam1)) {
            result_text0.setText("一键清理");
            Long num = actionInfo.getCleanAction().getNum();
            //清理垃圾
            result_text1.setText(Html.fromHtml(String.format("<font color=\"#FFE951\">%s</font>垃圾已清理", StorageUtil.convertStorage(num.longValue()))));
            //存储空间节省%s%%，累计清理%s
            Long totalStore = storeInfo.getTotalStore();
            // Share of total storage freed, formatted with the default locale, for example
            // 1073741824 freed of 68719476736 gives 1.5625 and shows "1.56"; num and totalStore
            // must be in the same unit.
            String rate = String.format("%.2f", (num.doubleValue() / totalStore.doubleValue() * 100));
            // "%%" prints a literal percent sign; the second value is the holder's running total,
            // not this run's amount.
            result_text2.setText(String.format("存储空间节省%s%%，累计清理%s垃圾", rate, StorageUtil.convertStorage(cleanInfoDataHolder.getTotalClean().longValue())));
        } else if (CleanActionType.SPEED.getCode().equals(mParam1)) {
            result_text0.setText("一键加速");
            CleanActionDetail speedAction = actionInfo.getSpeedAction();
            // Freed amount as a percentage of total memory, for example 512 of 4096 gives 12.50;
            // both values must be in the same unit.
            String rate = String.format("%.2f", (speedAction.getNum().doubleValue() / Long.valueOf(ramInfo.getTotalMemory()).doubleValue() * 100));
            result_text1.setText(Html.fromHtml(String.format("运行速度提升<font color=\"#FFE951\">%s%%</font>", rate)));
            result_text2.setText(String.format("成功清理%s款应用", speedAction.getNum2()));
        } else if (CleanActionType.TEMPERATURE.getCode().equals(mParam1)) {
            result_text0.setText("手机降温");
            CleanActionDetail temperatureAction = actionInfo.getTemperatureAction();
            // The action's num is inserted as is, with no unit conversion; the battery and network
            // branches below do the same.
            result_text1.setText(Html.fromHtml(String.format("成功降温<font color=\"#FFE951\">%s度</font>", temperatureAction.getNum())));
            result_text2.setText("等待1分钟达到最佳降温效果");
        } else if (CleanActionType.BATTERY.getCode().equals(mParam1)) {
            result_text0.setText("极速省电");
            CleanActionDetail batteryAction = actionInfo.getBatteryAction();
            result_text1.setText(Html.fromHtml(String.format("延长待机时间<font color=\"#FFE951\">%s分钟</font>", batteryAction.getNum())));
            result_text2.setText("电池已达到最佳状态");
        } else if (CleanActionType.NETWORK.getCode().equals(mParam1)) {
            result_text0.setText("网络加速");
            CleanActionDetail networkAction = actionInfo.getNetworkAction();
            result_text1.setText(Html.fromHtml(String.format("当前网络提升<font color=\"#FFE951\">%s%%</font>", networkAction.getNum())));
            result_text2.setText("网络畅通，告别卡顿");
        }

        // Counts hidden cards; it starts at 1 because the branch that hides only the memory card
        // keeps it, and the branch that shows memory resets it to 0.
        int validCount = 1;
        // A valid clean action hides both memory and storage (count 2); otherwise storage is
        // always shown and memory is hidden only by a valid speed action.
        if (actionInfo.getCleanAction() == null || actionInfo.getCleanAction().judgeExpire()) {
            if (actionInfo.getSpeedAction() == null || actionInfo.getSpeedAction().judgeExpire()) {
                //内存
                val_memory_ratio.setText(ramInfo.getRatioMemory() + "%");
                // 已用内存/总内存
                String usedMemory = StorageUtil.convertStorageIgnoreGB(ramInfo.getUsedMemory());
                val_memory_info.setText(usedMemory + "/" + ramInfo.getMemInfo() + " GB");
                validCount = 0;
            } else {
                l_memory.setVisibility(View.GONE);
            }
            //存储空间
            val_storage_ratio.setText(storeInfo.getRatioStore() + "%");
            // Used storage is shown without a unit, while the total passes "0" as the second
            // argument to convertStorage.
            val_storage_info.setText(StorageUtil.convertStorageIgnoreGB(storeInfo.getUsedStore()) + "/" + StorageUtil.convertStorage(storeInfo.getTotalStore(), "0"));
        } else {
            l_memory.setVisibility(View.GONE);
            l_storage.setVisibility(View.GONE);
            validCount = 2;
        }

        // The temperature card is hidden only when a temperature action exists and has not
        // expired; otherwise both temperatures are filled in.
        if (actionInfo.getTemperatureAction() != null && !actionInfo.getTemperatureAction().judgeExpire()) {
            //温度
            l_temperature.setVisibility(View.GONE);
            validCount++;
        } else {
            int temperature = deviceInfo.handleShowCpuTemperature();
            BatteryInfo batteryInfo = deviceInfo.getBatteryInfo();
            val_cpu_temperature.setText(temperature + "度");
            val_battery_temperature.setText(batteryInfo.getTemperature() + "度");
        }
        // Same rule as temperature, applied to the battery action and card.
        if (actionInfo.getBatteryAction() != null && !actionInfo.getBatteryAction().judgeExpire()) {
            //电池
            l_battery.setVisibility(View.GONE);
            validCount++;
        } else {
            BatteryInfo batteryInfo = deviceInfo.getBatteryInfo();
            val_battery_ratio.setText(batteryInfo.getRate());
            val_battery_power.setText(batteryInfo.getPowerProfile());
        }

        // Only reachable as 2 + 1 + 1: a valid clean action plus valid temperature and battery
        // actions. A valid speed action alone gives at most 3, because storage stays visible.
        if (validCount == 4) {
            //当前手机状态处于最好状态
            l_good.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each card's button opens the activity for that action; the listeners are attached in the
     * generated binding class.
     */
    @OnClick(R.id.clean_memory)
    public void onClick_memory(){
        startActivity(SpeedStartActivity.class);
    }
    @OnClick(R.id.clean_storage)
    public void onClick_storage(){
        startActivity(RubbishCleanActivity.class);
    }
    @OnClick(R.id.clean_battery)
    public void onClick_battery(){
        startActivity(BatteryActivity.class);
    }
    @OnClick(R.id.clean_temperature)
    public void onClick_temperature(){
        startActivity(TemperatureActivity.class);
    }


    /**
     * Unbinding here nulls every bound view and removes the click listeners; the null check covers
     * a destroy that happens before onCreateView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
