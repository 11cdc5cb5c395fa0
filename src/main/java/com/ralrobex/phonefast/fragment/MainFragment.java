/*
 * Builds the home page from device, app and clean-switch data cached in the CleanInfoDataHolder
 * singleton, filling any missing piece from SharedPreferences, live hardware readings or a
 * background app scan. onCreateView binds the views and may show a native ad. It then runs
 * initData before initViews, because initViews reads the deviceInfo and isVip values set by then.
 * A scan that finishes later goes from LoadAppsTask.onPostExecute into initCleanAppData, which
 * caches the random app lists and redraws only the logo text. updateVal repeats initData and then
 * initViews whenever the receiver built in onCreate fires; onResume registers it and onDestroy
 * removes it.
 */
package com.ralrobex.phonefast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.BatteryActivity;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.InternetActivity;
import com.ralrobex.phonefast.activity.RubbishCleanActivity;
import com.ralrobex.phonefast.activity.SpeedStartActivity;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.activity.TemperatureActivity;
import com.ralrobex.phonefast.activity.VipActivity;
import com.ralrobex.phonefast.base.CommonFragment;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.domain.BatteryInfo;
import com.ralrobex.phonefast.domain.MyAppInfo;
import com.ralrobex.phonefast.domain.RamInfo;
import com.ralrobex.phonefast.domain.StoreInfo;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanAppInfo;
import com.ralrobex.phonefast.domain.rubbishClean.DeviceInfo;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.AppUtil;
import com.ralrobex.phonefast.utils.BatteryUtils;
import com.ralrobex.phonefast.utils.CpuUtils;
import com.ralrobex.phonefast.utils.MemoryUtils;
import com.ralrobex.phonefast.utils.NativeAdUtil;
import com.ralrobex.phonefast.utils.NetWorkUtils;
import com.ralrobex.phonefast.utils.RandomLists;
import com.ralrobex.phonefast.utils.StorageUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Home screen. Shows device stats cached in CleanInfoDataHolder, puts non-VIP users' feature taps
 * on the VIP page, and redraws itself when the local broadcast "com.ralrobex.phonefast.UPD_MAIN"
 * arrives.
 */
public class MainFragment extends CommonFragment {
  /**
   * Root view inflated in onCreateView and handed to ButterKnife.bind.
   */
  private View views;

  /**
   * Ad view, loader and ad passed to NativeAdUtil.showNativeAd on both ad attempts in
   * onCreateView.
   */
  ATNativeAdView mATNativeAdView;
  ATNative atNative;
  NativeAd mNativeAd;
  /**
   * The bound TextViews are filled by MainFragment_ViewBinding when ButterKnife.bind runs and set
   * back to null by unbind, so they can only be used between onCreateView and onDestroy.
   */
  @BindView(R.id.device_product_name)
  TextView device_product_name;
  @BindView(R.id.main_super_vip)
  TextView main_super_vip;
  @BindView(R.id.ram_used_rate)
  TextView ram_used_rate;
  @BindView(R.id.ram_info)
  TextView ram_info;
  @BindView(R.id.main_cpu_first)
  TextView main_cpu_first;
  @BindView(R.id.main_cpu_second)
  TextView main_cpu_second;
  @BindView(R.id.main_display_first)
  TextView main_display_first;
  @BindView(R.id.main_display_second)
  TextView main_display_second;
  @BindView(R.id.main_battery_first)
  TextView main_battery_first;
  @BindView(R.id.main_battery_second)
  TextView main_battery_second;
  @BindView(R.id.main_logo_clean)
  TextView main_logo_clean;
  @BindView(R.id.main_logo)
  TextView main_logo;
  @BindView(R.id.main_logo_title)
  TextView main_logo_title;

  /**
   * Returned by ButterKnife.bind; onDestroy calls unbind on it.
   */
  private Unbinder unBinder;

  private CleanActionInfo cleanActionInfo;//清理信息开关
  private CleanAppInfo cleanAppInfo;//app清理信息
  private DeviceInfo deviceInfo;//硬件信息
  /**
   * Set in onCreateView from the holder's user info, and false when there is none; it gates every
   * feature tap and the VIP badge drawn in initViews.
   */
  private Boolean isVip;

  /**
   * Both are created once in onCreate, so onResume and onDestroy register and unregister the same
   * receiver instance.
   */
  private LocalBroadcastManager localBroadcastManager;
  private BroadcastReceiver broadcastReceiver;

  // 首页
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Any broadcast matching the filter set in onResume reloads the data and redraws every
        // stat.
        updateVal();
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    //匹配手机状态栏
    new StatusBar(getActivity()).setColor(R.color.transparent);
    //绑定视图
    View view = inflater.inflate(R.layout.activity_jdp_main, container, false);

    this.views = view;
    // Binding has to happen before initViews, which writes into the bound fields.
    unBinder = ButterKnife.bind(this, this.views);

    NativeAdUtil.initAd(getActivity());
    QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
    // A missing response counts as non-VIP.
    isVip = queryUserInfoResp != null ? queryUserInfoResp.ifVip() : false;
    // Ads are shown unless the user is VIP and the personalized-ad value equals "0"; with no user
    // info the first test short-circuits, so getUserInfoVo is never read on a null response.
    if(queryUserInfoResp== null || !queryUserInfoResp.ifVip() ||  !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())) {
      // The ad is requested once now and again 1800 ms later through a Handler tied to the thread
      // running onCreateView.
      NativeAdUtil.showNativeAd(view.findViewById(R.id.main_adsasa), mATNativeAdView, mNativeAd);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Log.e("123", "123");
          NativeAdUtil.showNativeAd(view.findViewById(R.id.main_adsasa), mATNativeAdView, mNativeAd);
        }
      }, 1800);
    }

    //初始化数据
    initData(this.getContext());
    //控件装配
    initViews();

    return view;
  }

  // 跳转支付
  @OnClick(R.id.main_super_vip)
  public void go_recharge_main(View view) {
    // Explicit intent that opens VipActivity; the clicked view is not read.
    Intent intent = new Intent();
    intent.setClass(getActivity(), VipActivity.class);
    startActivity(intent);
  }

  /**
   * Takes each cached piece from CleanInfoDataHolder and fills only the missing ones: the clean
   * switches from the "cleanActionInfo" JSON in the "properties" preferences, the app lists by
   * starting LoadAppsTask, and device info from live battery, memory, storage and CPU readings,
   * which it stores back in the holder. The preferences lookup needs the fragment attached to an
   * activity.
   */
  public void initData(Context context) {
    //获取存储在内存里的单例数据
    CleanInfoDataHolder cleanInfoDataHolder = CleanInfoDataHolder.getInstance();
    this.cleanActionInfo = cleanInfoDataHolder.getActionInfo();
    this.cleanAppInfo = cleanInfoDataHolder.getData();
    this.deviceInfo = cleanInfoDataHolder.getDeviceInfo();

    //数据为空时填充数据
    if (this.cleanActionInfo == null) {
      SharedPreferences sharedPreferences = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE);
      String cleanActionInfoString = sharedPreferences.getString("cleanActionInfo", null);
      // If the key is missing or empty, cleanActionInfo stays null and the holder is left
      // unchanged; the DeviceInfo built below then receives null.
      if (!TextUtils.isEmpty(cleanActionInfoString)) {
        this.cleanActionInfo = JSON.parseObject(cleanActionInfoString, CleanActionInfo.class);
        cleanInfoDataHolder.setActionInfo(this.cleanActionInfo);
      }
    }
    if (this.cleanAppInfo == null) {
      Log.i("app扫描", "首页");
      // The task runs asynchronously, so cleanAppInfo is still null when initViews runs; unless
      // the clean action is active, the logo shows the scanning text until onPostExecute arrives.
      new LoadAppsTask().execute();
    }
    if (this.deviceInfo == null) {
      // Built once and cached in the holder; on later calls, such as from updateVal, the cached
      // object is reused, so battery, memory and storage figures are not read again.
      this.deviceInfo = new DeviceInfo(this.cleanActionInfo);
      BatteryInfo batteryInfo = BatteryUtils.getBatteryInfo(context);
      RamInfo ramInfo = MemoryUtils.getMemoryInfo(context);
      StoreInfo storeInfo = MemoryUtils.getStoreInfo(context);
      int cpuTemperature = CpuUtils.getCpuTemperature(context);
      this.deviceInfo.setBatteryInfo(batteryInfo);
      this.deviceInfo.setRamInfo(ramInfo);
      this.deviceInfo.setStoreInfo(storeInfo);
      this.deviceInfo.setCpuTemperature(cpuTemperature);
      cleanInfoDataHolder.setDeviceInfo(this.deviceInfo);
    } else {
      // 降温服务未过期时清除随机温度
      if (this.cleanActionInfo != null && this.cleanActionInfo.getTemperatureAction() != null && !this.cleanActionInfo.getTemperatureAction().judgeExpire()) {
        this.deviceInfo.setRandomTemperature(0);
      }
    }
  }

  //mock假的app信息
  private void initCleanAppData(List<MyAppInfo> list) {
    // Each list comes from a separate RandomLists call over the same scanned apps, with bounds 5
    // and 9 for the speed list and 5 and 10 for the others. Rubbish entries become rubbish items,
    // while memory, speed and battery entries all use toMemoryAppInfo.
    cleanAppInfo = new CleanAppInfo();
    List<MyAppInfo> rubbishList = RandomLists.newRandomList(list, 5, 10);
    List<MyAppInfo> memoryList = RandomLists.newRandomList(list, 5, 10);
    List<MyAppInfo> speedList = RandomLists.newRandomList(list, 5, 9);
    List<MyAppInfo> batteryList = RandomLists.newRandomList(list, 5, 10);
    cleanAppInfo.setRubbishList(rubbishList.stream().map(MyAppInfo::toRubbishAppInfo).collect(Collectors.toList()));
    cleanAppInfo.setMemoryList(memoryList.stream().map(MyAppInfo::toMemoryAppInfo).collect(Collectors.toList()));
    cleanAppInfo.setSpeedList(speedList.stream().map(MyAppInfo::toMemoryAppInfo).collect(Collectors.toList()));
    cleanAppInfo.setBatteryList(batteryList.stream().map(MyAppInfo::toMemoryAppInfo).collect(Collectors.toList()));

    //暂时让单例持有没有存储的内存数据
    CleanInfoDataHolder.getInstance().setData(cleanAppInfo);
    // Only the logo text is redrawn; with null storeInfo, an active clean action leaves the logo
    // unchanged because the storage branch needs a non-null argument.
    mainLogoInit(null);
  }

  //将填充的数据设置成视图
  public void initViews() {
    // Unboxes isVip, which onCreateView sets before any call reaches here.
    if (isVip) {
      main_super_vip.setBackgroundResource(R.drawable.main_super_vip_light);
    }

    // 标题栏匹配
    new StatusBar(getActivity()).setColor(R.color.transparent);
    // initData always leaves deviceInfo non-null, whether cached or freshly built.
    BatteryInfo batteryInfo = deviceInfo.getBatteryInfo();
    RamInfo ramInfo = deviceInfo.getRamInfo();
    StoreInfo storeInfo = deviceInfo.getStoreInfo();
    int showCpuTemperature = deviceInfo.handleShowCpuTemperature();

    this.device_product_name.setText(Build.DEVICE);
    //number+"%"
    this.ram_used_rate.setText("已使用 " + ramInfo.getRatioMemory() + "%");
    // Used memory goes through convertStorageIgnoreGB, while the total is getMemInfo followed by
    // the literal " GB".
    this.ram_info.setText("运行内存 " + StorageUtil.convertStorageIgnoreGB(ramInfo.getUsedMemory()) + "/" + ramInfo.getMemInfo() + " GB");
    this.main_cpu_first.setText("CPU温度 " + showCpuTemperature + "度");
    this.main_cpu_second.setText("电池温度 " + batteryInfo.getTemperature() + "度");
    this.main_display_first.setText("已使用 " + storeInfo.getRatioStore() + "%");
    this.main_display_second.setText("内部存储" + StorageUtil.convertStorageIgnoreGB(storeInfo.getUsedStore()) + "/" + StorageUtil.convertStorage(storeInfo.getTotalStore(), "0"));
    this.main_battery_first.setText("剩余电量 " + batteryInfo.getRate());
    this.main_battery_second.setText("电池容量" + batteryInfo.getPowerProfile());
    // Passing storeInfo lets the active-clean branch of mainLogoInit show storage use.
    this.mainLogoInit(storeInfo);
  }

  /**
   * Picks the logo text from the clean switch. With no switch, no clean action or an expired one,
   * it sums the sizes of the checked entries in the rubbish and memory lists, so checked sizes of
   * 300 and 200 plus 100 give 600 before convertStorage formats it. Otherwise, when storeInfo is
   * given, it switches to the deep-clean background and title and shows used and total storage.
   */
  private void mainLogoInit(StoreInfo storeInfo) {
    if (this.cleanActionInfo == null || this.cleanActionInfo.getCleanAction() == null || this.cleanActionInfo.getCleanAction().judgeExpire()) {
      if (this.cleanAppInfo == null) {
        this.main_logo_clean.setText("扫描中");
        return;
      }
      // A scan that finishes after the fragment has left its activity returns here without
      // touching the views.
      if(!isAdded()){
        Log.e("mainFragment", "视图已与activity脱离");
        return;
      }
      long total = this.cleanAppInfo.getRubbishList().stream().filter(AppShowInfo::isChecked).mapToLong(AppShowInfo::getSize).sum();
      total += this.cleanAppInfo.getMemoryList().stream().filter(AppShowInfo::isChecked).mapToLong(AppShowInfo::getSize).sum();
      this.main_logo_clean.setText(String.format("发现 %s 垃圾", StorageUtil.convertStorage(total)));
    } else if (storeInfo != null) {
      this.main_logo.setBackground(this.getResources().getDrawable(R.drawable.start_main_content_deep));
      this.main_logo_title.setText("深度清理");

      this.main_logo_clean.setText(String.format("已使用 %s/%s", StorageUtil.convertStorageIgnoreGB(storeInfo.getUsedStore()), StorageUtil.convertStorage(storeInfo.getTotalStore(), "0")));
    }
  }

  @OnClick(R.id.rubbish_circle)
  public void onclick_rubbish_circle(View view) {
    Log.d("onclick", "rubbish_circle");
    // Non-VIP users are sent to VipActivity through go_recharge_main, and the feature is not
    // opened.
    if(!isVip){
      go_recharge_main(getView());
      return;
    }
    // An unexpired clean action switches HomeActivity to its fragment at index 1; an expired
    // action or a missing switch opens RubbishCleanActivity. The cast requires the host activity
    // to be a HomeActivity.
    if (this.cleanActionInfo != null && this.cleanActionInfo.getCleanAction() != null) {
      if (!this.cleanActionInfo.getCleanAction().judgeExpire()) {
        Log.d("onclick", "rubbish_circle:深度清理");
        ((HomeActivity) getActivity()).goFragmentIndex(1);
        return;
      } else {
        Log.d("onclick", "rubbish_circle:清理");
        this.startActivity(RubbishCleanActivity.class);
        return;
      }
    }
    Log.d("onclick", "rubbish_circle:清理");
    this.startActivity(RubbishCleanActivity.class);
  }

  @OnClick(R.id.main_card_speed)
  public void go_to_speed(View view) {
    // Same VIP gate as the other feature taps.
    if(!isVip){
      go_recharge_main(getView());
      return;
    }

    Log.d("onclick", "main_card_speed");
    this.startActivity(SpeedStartActivity.class);
  }

  @OnClick(R.id.main_card_battery)
  public void go_down_battery(View view) {
    if(!isVip){
      go_recharge_main(getView());
      return;
    }

    Log.d("onclick", "main_card_battery");
    this.startActivity(BatteryActivity.class);
  }

  @OnClick(R.id.down_temperature)
  public void go_down_temperature(View view) {
    if(!isVip){
      go_recharge_main(getView());
      return;
    }

    Log.d("onclick", "go_down_temperature");
    this.startActivity(TemperatureActivity.class);
  }

  @OnClick(R.id.up_internet)
  public void go_up_internet(View view) {
    if(!isVip){
      go_recharge_main(getView());
      return;
    }
    Log.d("onclick", "go_up_internet");
    // Network is checked only after the VIP gate, so a VIP without a usable network gets a toast
    // and stays on this page.
    if (!NetWorkUtils.isNetSystemUsable(getContext())) {
      Toast.makeText(this.getContext(), "请检查网络状态", Toast.LENGTH_SHORT).show();
      return;
    }
    this.startActivity(InternetActivity.class);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The receiver is removed before unbinding, so no broadcast can run initViews after the bound
    // fields have been nulled.
    localBroadcastManager.unregisterReceiver(broadcastReceiver);
    // unBinder stays null if onCreateView never ran.
    if (unBinder != null) {
      unBinder.unbind();
    }
  }

  public void updateVal() {
    // Same order as onCreateView: the data first, then the views that read it.
    initData(this.getContext());
    initViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The action string must match the one the sending screens broadcast with
    // LocalBroadcastManager.
    IntentFilter filter = new IntentFilter("com.ralrobex.phonefast.UPD_MAIN");
    // Registered once however often the page resumes; it stays registered in the background,
    // where the clean screens send their updates.
    localBroadcastManager.unregisterReceiver(broadcastReceiver);
    localBroadcastManager.registerReceiver(broadcastReceiver, filter);
  }

  //获取app数据的异步任务
  private class LoadAppsTask extends AsyncTask<Void, Void, List<MyAppInfo>> {
    /**
     * @noinspection deprecation
     */
    @Override
    protected List<MyAppInfo> doInBackground(Void... params) {
      // 可以获取get一些耗时操作的数据并返回
      List<MyAppInfo> list = AppUtil.getMyAppInfo(getContext());
      // The scan runs on a background thread, and its list is passed to onPostExecute on the main
      // thread.
      return list;
    }

    /**
     * @noinspection deprecation
     */
    @Override
    protected void onPostExecute(List<MyAppInfo> list) {
      // 耗时完成后,影响到视图全放到这函数中去
      initCleanAppData(list);
    }
  }
}
