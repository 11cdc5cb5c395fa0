/*
 * Runs the membership purchase page: it lays out a banner and three plan options, fetches the
 * user's price configuration on a worker thread, and fills in prices from the cached user's
 * membership type and from whether an exclusive window since registration is still open. Picking a
 * radio option stores a plan code in checked_type. The start button passes that code to
 * payWithSign, but only once the agreement box is checked. Network calls and the payment SDK run
 * on background threads and report back through mHandler with message codes 1, 2, 3 and 9999, so
 * view updates stay on the main thread. After a successful payment the user record is fetched
 * again and the page moves to HomeActivity.
 */
package com.ralrobex.phonefast.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bytedance.applog.AppLog;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.alipay.PayResult;
import com.ralrobex.phonefast.domain.alipay.TradeVo;
import com.ralrobex.phonefast.domain.deduction.DeductionAmountConfigVo;
import com.ralrobex.phonefast.domain.deduction.DeductionReq;
import com.ralrobex.phonefast.domain.deduction.DeductionResp;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.domain.userLogin.UserInfoAndAgreeReq;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.DateUtils;
import com.ralrobex.phonefast.utils.HttpUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VipActivity extends AppCompatActivity {


    @BindView(R.id.start_vip_select1_name)
    TextView start_vip_select1_name;
    @BindView(R.id.start_vip_select1_money)
    TextView start_vip_select1_money;
    @BindView(R.id.start_vip_select1_every)
    TextView start_vip_select1_every;
    @BindView(R.id.start_vip_experience)
    TextView start_vip_experience;

    @BindView(R.id.start_vip_select2_money)
    TextView start_vip_select2_money;
    @BindView(R.id.start_vip_select3_money)
    TextView start_vip_select3_money;
    @BindView(R.id.start_vip_select1_tip)
    TextView start_vip_select1_tip;
    @BindView(R.id.start_vip_select2_tip)
    TextView start_vip_select2_tip;
    @BindView(R.id.start_vip_select3_tip)
    TextView start_vip_select3_tip;
    TextView start_vip_timeout;
    @BindView(R.id.start_vip_detail)
    TextView start_vip_detail;


    Banner banner;
    /**
     * Holds drawable resource ids, not images; the banner adapter sets each id directly on its
     * ImageView.
     */
    List<Integer> bannerList = new ArrayList<>();
    private CheckBox vip_agree_selector;
    private Unbinder unBinder;

    private UserInfo userInfo;
    /**
     * Plan code of the selected option, sent as the vipType of the trade. "1" matches the first
     * option's default experience plan, "2" the monthly plan, "3" the yearly plan and "4" the
     * lifetime plan, as set by the radio listener and by the price setup in mHandler.
     */
    private String checked_type="1";

    private RadioGroup radioGroup;
    /**
     * Length of the exclusive-price window in hours, kept as a string and parsed when message 2
     * arrives; onCreate replaces it with "24" when the cached response carries no value.
     */
    private String activeTime="0";

    private CountDownTimer countDownTimer;
    private static final long INTERVAL_MS = 1000; // 1秒更新一次
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Taken from the cached user response in onCreate; together with the user's vipType it chooses
     * which price layout message 2 applies.
     */
    private boolean isVip=false;
    /**
     * Stays null until message 2 delivers the deduction response, and the first-option branch of
     * the radio listener reads from it.
     */
    private DeductionAmountConfigVo amountConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_jdp_vip);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        unBinder = ButterKnife.bind(this);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);

        Intent intent = getIntent();
        String color = intent.getStringExtra("alertColor");
        // The extra is parsed as a decimal integer colour, so a non-numeric string throws
        // NumberFormatException here.
        if (!TextUtils.isEmpty(color)) {
            TextView tv = findViewById(R.id.start_vip_detail);
            tv.setTextColor(Integer.parseInt(color));
        }

        start_vip_timeout=findViewById(R.id.start_vip_timeout);
        radioGroup = findViewById(R.id.selectVip);
        banner = findViewById(R.id.banner);
        bannerList.add(R.drawable.vip_logo);
        bannerList.add(R.drawable.vip_logo1);
        bannerList.add(R.drawable.vip_logo2);
        bannerList.add(R.drawable.vip_logo3);


        BannerImageAdapter<Integer> imageAdapter = new BannerImageAdapter<Integer>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        };

        banner.setAdapter(imageAdapter);
        // 设置指示器，CircleIndicator官方默认提供的指示器，其他指示器可在indicator包下查找
        banner.setIndicator(new CircleIndicator(this));

        banner.setIndicatorRadius(50);

        // The banner height follows the screen width at a fixed ratio; for example a 1080 px wide
        // screen gives (int)(1080 × 1.1871794) = 1282 px.
        int widthPixels = Tools.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        float percentage = (1.1871794f);

        layoutParams.height = (int) (widthPixels * percentage);
        // 将修改后的布局参数应用到视图
        banner.setLayoutParams(layoutParams);

        AppLog.onEventV3("vipPage");

        Button start_vip_button = findViewById(R.id.start_vip_button);
        // The scale animation plays on the purchase button, and REVERSE makes each repeat run
        // backwards so the button grows and shrinks in turn.
        Animation animation = AnimationUtils.loadAnimation(VipActivity.this,R.anim.scale);
        animation.setRepeatMode(Animation.REVERSE);
        start_vip_button.startAnimation(animation);

        TextView start_vip_select2_every_money = findViewById(R.id.start_vip_select2_every_money);
        TextView start_vip_select3_every_money = findViewById(R.id.start_vip_select3_every_money);
        // Both per-period reference prices are drawn struck through; setFlags replaces any other
        // paint flags on these views.
        start_vip_select2_every_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        start_vip_select3_every_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Opens the renewal terms in the in-app web view by passing the page address as the "url"
        // extra.
        findViewById(R.id.start_vip_radio_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://203.0.113.10:8000/automaticRenewalClauseCB.html");
                intent.setClass(VipActivity.this, webViewActivity.class);
                startActivity(intent);
            }
        });

        // Each branch highlights the chosen price, rewrites the button and detail text, records
        // the plan code and logs an analytics event.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 在这里处理选中状态改变的逻辑
                switch (checkedId) {
                    case R.id.first_vip_select:
                        // 第一个选项被选中
                        TextView start_vip_select1_name = findViewById(R.id.start_vip_select1_name);
                        String title = String.valueOf(start_vip_select1_money.getText());
                        start_vip_select1_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_first_select_money));
                        start_vip_select2_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));
                        start_vip_select3_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));

                        // The first option doubles as either the experience plan or the monthly
                        // plan, depending on the label set in mHandler. The label text decides
                        // which one is active, so the two texts must stay in step with message 2.
                        if (start_vip_select1_name.getText().equals("体验会员")) {
                            // A price shown as "￥ 0.01" becomes "1分" on the button; any other
                            // price is shown as it is.
                            start_vip_button.setText((("￥ 0.01".equals(title)) ? "1分" : title) + "立即试用超级会员");
                            checked_type = "1";
                            start_vip_detail.setText("1小时后自动续费超级会员" + amountConfig.getExperiencedYearAmount() + "元/年，可随时关闭");
                        } else {
                            start_vip_button.setText(title + " 立即开通月度超级会员");
                            checked_type = "2";
                            // Strips the "￥ " prefix so the renewal sentence shows the bare
                            // number, for example "￥ 25" becomes "25".
                            start_vip_detail.setText("到期自动续费" + title.replace("￥ ","") + "元，可随时关闭");
                        }
                        AppLog.onEventV3("vipPage_1centButton");
                        break;
                    case R.id.second_vip_select:
                        // 第二个选项被选中
                        TextView start_vip_select2_money = findViewById(R.id.start_vip_select2_money);
                        String title2 = String.valueOf(VipActivity.this.start_vip_select2_money.getText());
                        start_vip_button.setText(start_vip_select2_money.getText() + "立即开通年度超级会员");
                        VipActivity.this.start_vip_detail.setText("到期自动续费" + title2.replace("￥ ","") + "元，可随时关闭");
                        checked_type = "3";
                        AppLog.onEventV3("vipPage_yearButton");

                        VipActivity.this.start_vip_select1_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));
                        VipActivity.this.start_vip_select2_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_first_select_money));
                        VipActivity.this.start_vip_select3_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));

                        break;
                    case R.id.third_vip_select:
                        // 第三个选项被选中
                        TextView start_vip_select3_money = findViewById(R.id.start_vip_select3_money);
                        String title3 = String.valueOf(VipActivity.this.start_vip_select3_money.getText());
                        start_vip_button.setText(start_vip_select3_money.getText() + "立即开通年度终身会员");
                        // The lifetime plan does not renew, so the detail line is cleared.
                        VipActivity.this.start_vip_detail.setText("");
                        checked_type = "4";
                        AppLog.onEventV3("vipPage_lifetimeButton");
                        VipActivity.this.start_vip_select1_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));
                        VipActivity.this.start_vip_select2_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_second_select_money));
                        VipActivity.this.start_vip_select3_money.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.vip_first_select_money));
                        break;
                }
            }
        });

        // The user response is read from the shared holder, so this page relies on an earlier
        // screen having stored it; without it, no price request is sent.
        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        if (queryUserInfoResp != null) {
            activeTime = queryUserInfoResp.getActiveTime()==null?"24":queryUserInfoResp.getActiveTime();
            userInfo = queryUserInfoResp.getUserInfoVo();
            isVip=queryUserInfoResp.ifVip();
            userInfo.getRegisterDate();
            // The price request is only sent when a cached user exists, because it needs that
            // user's id.
            getDeduction();
        }
        vip_agree_selector = findViewById(R.id.vip_agree_selector);
        vip_agree_selector.setClickable(true);
        // A purchase starts only when user info is present, the user is not already a lifetime
        // member, and the agreement box is checked. Lifetime members get no feedback from the
        // click.
        findViewById(R.id.start_vip_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (queryUserInfoResp != null && queryUserInfoResp.getUserInfoVo()!=null){
                    if (!VipTypeEnum.LIFE_VIP.getCode().equals(userInfo.getVipType())) {
                        if (vip_agree_selector.isChecked()) {
                            payWithSign(checked_type);
                        }else{
                            Toast.makeText(VipActivity.this,"请阅读自动付费协议并同意",Toast.LENGTH_SHORT).show();
                        }

                    }
                }else{
                    Toast.makeText(VipActivity.this,"请求失败，请检查网络",Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Splits the remaining milliseconds into days and a clock time; for example 90,061,000 ms
     * gives 90,061 s, which is 1 day with 3,661 s left, so 1 hour, 1 minute and 1 second, shown as
     * "1天01:01:01".
     */
    private void updateCountdownText(long time) {
        long seconds = time/1000;

        // 计算天、小时、分钟和秒
        long days = seconds / (24 * 3600);
        seconds %= 24 * 3600;
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;

        // 更新UI显示倒计时
        String timeRemaining = String.format("专享倒计时：%d天%02d:%02d:%02d", days, hours, minutes, seconds);
        start_vip_timeout.setText(timeRemaining);
    }


    /**
     * Closes the page as a skip action; it opens HomeActivity first only when the page was started
     * with comeFrom "rotate", and otherwise returns to whatever screen lies underneath.
     */
    public void go_recharge_page(View view) {
        AppLog.onEventV3("vipPage_skip");
        String comeFrom = this.getIntent().getStringExtra("comeFrom");

        if ("rotate".equals(comeFrom)){
            startActivity(new Intent(this, HomeActivity.class));
        }
        this.finish();
    }

    /**
     * Shows a message dialog with a single confirm button and no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * A null onDismiss is accepted and means nothing runs when the dialog closes.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it binds to the
     * main looper and handleMessage runs on the UI thread even though every message is sent from a
     * worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 carries the raw result map from the payment SDK that payWithSign posted.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    AppLog.onEventV3("pay_success");
                    // Marking the experience purchase makes the next price setup offer the monthly
                    // plan instead of the experience plan.
                    if (VipTypeEnum.EXPERIENCE_VIP.getCode().equals(checked_type)){
                        userInfo.setHasBuyExperienceVip("1");
                    }
                    userInfo.setVipType(checked_type);
                    QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
                    // Updates the shared cached response so other screens see the new membership
                    // type before the server copy comes back.
                    queryUserInfoResp.setUserInfoVo(userInfo);
                    // Fetches the authoritative user record off the main thread and hands it back
                    // as code 3.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoAndAgreeReq req = new UserInfoAndAgreeReq();
                            req.setUserId(userInfo.getUserId());
                            UserInfo post = HttpUtils.httpPost("http://203.0.113.10:8000/phone-fast/phoneClean/getUserInfoAndAgree", req,UserInfo.class);

                            Message msg = new Message();
                            msg.what=3;
                            msg.obj = post;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    AppLog.onEventV3("pay_failed");
                }
            } else if (msg.what == 2){
                // Code 2 carries the deduction response from getDeduction, which may be null if
                // the server returned nothing.
                DeductionResp resp = (DeductionResp) msg.obj;
                amountConfig = resp.getDeductionAmountConfigVo();


                // Turns the window from hours into milliseconds, for example "24" gives 24 × 60 ×
                // 60 × 1000 = 86,400,000 ms. This is then compared with the time elapsed since
                // registration, and a missing registration date counts as zero elapsed.
                long activeTimeLong =  Long.valueOf(activeTime)*60*60*1000;
                Date registerDate = userInfo.getRegisterDate();
                long milliseconds = DateUtils.getMillisecondsBetweenDate(registerDate != null ? registerDate : new Date(),new Date());

                Button start_vip_button = findViewById(R.id.start_vip_button);

                String vipType = userInfo.getVipType();
                // 不是会员
                if ((!isVip||(isVip && (vipType == null || VipTypeEnum.NOT_VIP.getCode().equals(vipType))))) {
                    // 专享时间外
                    if (milliseconds >= activeTimeLong){
                        start_vip_timeout.setVisibility(View.GONE);
                        start_vip_select1_tip.setVisibility(View.GONE);
                        start_vip_select2_tip.setVisibility(View.GONE);
                        start_vip_select3_tip.setVisibility(View.GONE);
                        start_vip_select1_every.setVisibility(View.VISIBLE);

                        start_vip_experience.setText("￥ 68");
                        start_vip_experience.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        start_vip_select3_money.setText("￥ " + amountConfig.getLifeAmount());

                        start_vip_select2_money.setText("￥ " + amountConfig.getYearAmount());
                        boolean isBuy = "1".equals(userInfo.getHasBuyExperienceVip());
                        // A user who already bought the experience plan sees the monthly price on
                        // the first option instead of the experience price.
                        String one_yuan = !isBuy ? amountConfig.getExperienceAmount() :amountConfig.getMonthAmount();
                        // 自动选择月会员
                        if ("1".equals(checked_type) && isBuy) {
                            checked_type = "2";
                        }
                        ((TextView)findViewById(R.id.start_vip_title2)).setText(one_yuan);
                        start_vip_select1_money.setText("￥ " + one_yuan);
                        start_vip_button.setText((("0.01".equals(one_yuan))?"1分":"￥ "+one_yuan) + "立即试用超级会员");
                        start_vip_select1_name.setText(isBuy ? "月度会员":"体验会员");
                        start_vip_detail.setText(isBuy ? "到期自动续费"+one_yuan+"元，可随时关闭":"1小时后自动续费超级会员" + amountConfig.getExperiencedYearAmount() + "元/年，可随时关闭");
                    }else {
                        // Inside the window the exclusive prices apply; with a zero-hour window
                        // there is nothing to count down, so the prices stay as laid out.
                        if (activeTimeLong != 0) {
                            start_vip_select3_money.setText("￥ " + amountConfig.getLifeExclusiveAmount());

                            start_vip_select2_money.setText("￥ " + amountConfig.getYearExclusiveAmount());
                            start_vip_select1_money.setText("￥ " + amountConfig.getExperienceAmount());
                            start_vip_button.setText((("0.01".equals(amountConfig.getExperienceAmount()))?"1分":"￥ "+amountConfig.getExperienceAmount()) + "立即试用超级会员");
                            start_vip_select1_name.setText("体验会员");
                            start_vip_detail.setText("1小时后自动续费超级会员" + amountConfig.getExperiencedYearAmount() + "元/年，可随时关闭");
                            // Counts down the rest of the window, for example a 24-hour window
                            // with 86,000,000 ms elapsed leaves 400,000 ms, updating the label
                            // every second.
                            countDownTimer = new CountDownTimer(activeTimeLong - milliseconds, INTERVAL_MS) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    updateCountdownText(millisUntilFinished);
                                }

                                @Override
                                public void onFinish() {
                                    updateCountdownText(0);
                                }
                            };
                            countDownTimer.start(); // 开始倒计时

                        }
                    }
                }else if(isVip && (VipTypeEnum.EXPERIENCE_VIP.getCode().equals(userInfo.getVipType()) || VipTypeEnum.MONTH_VIP.getCode().equals(userInfo.getVipType()) || VipTypeEnum.YEAR_VIP.getCode().equals(userInfo.getVipType()))){
                    start_vip_timeout.setVisibility(View.GONE);
                    start_vip_select1_tip.setVisibility(View.GONE);
                    start_vip_select2_tip.setVisibility(View.GONE);
                    start_vip_select3_tip.setVisibility(View.GONE);
                    start_vip_select1_every.setVisibility(View.VISIBLE);

                    start_vip_select1_name.setText("月度会员");
                    start_vip_experience.setText("￥ 68");
                    start_vip_experience.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    start_vip_select1_money.setText("￥ " + amountConfig.getMonthAmount());
                    TextView start_vip_title2 = VipActivity.this.findViewById(R.id.start_vip_title2);
                    start_vip_title2.setText(amountConfig.getMonthAmount());
                    start_vip_button.setText("¥" + amountConfig.getMonthAmount() + " 立即开通月度超级会员");
                    start_vip_select2_money.setText("￥ " + amountConfig.getYearAmount());
                    start_vip_select3_money.setText("￥ " + amountConfig.getLifeAmount());
                    start_vip_button.setText("￥ " + amountConfig.getMonthAmount() + "立即试用超级会员");
                    checked_type = "2";
                    start_vip_detail.setText("到期自动续费" + amountConfig.getMonthAmount() + "元，可随时关闭");
                }else if(isVip && (VipTypeEnum.LIFE_VIP.getCode().equals(userInfo.getVipType()))){
                    start_vip_timeout.setVisibility(View.GONE);
                    start_vip_select1_tip.setVisibility(View.GONE);
                    start_vip_select2_tip.setVisibility(View.GONE);
                    start_vip_select3_tip.setVisibility(View.GONE);
                    start_vip_select1_every.setVisibility(View.VISIBLE);

                    start_vip_select1_name.setText("月度会员");
                    start_vip_experience.setText("￥ 68");
                    start_vip_experience.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    start_vip_select1_money.setText("￥ " + amountConfig.getMonthAmount());
                    start_vip_button.setClickable(false);
                    start_vip_button.setBackgroundResource(R.drawable.start_vip_button_already);
                    TextView start_vip_title2 = VipActivity.this.findViewById(R.id.start_vip_title2);
                    start_vip_select2_money.setText("￥ " + amountConfig.getYearAmount());
                    start_vip_select3_money.setText("￥ " + amountConfig.getLifeAmount());
                    start_vip_title2.setText(amountConfig.getMonthAmount());
                    start_vip_button.setText("您已经是终身会员了");
                    start_vip_detail.setText("");
                }

            } else if (msg.what == 3){
                UserInfo postuser = (UserInfo) msg.obj;
                if(postuser.ifVip()){
                    CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
                    userInfo = postuser;
                    // Writes the refreshed user into the shared holder only when a cached response
                    // exists there.
                    if (CleanInfoDataHolder.getInstance().getQueryUserInfoResp()!=null) CleanInfoDataHolder.getInstance().getQueryUserInfoResp().setUserInfoVo(postuser);
                    if(postuser.ifSignSuc()){
                        AppLog.onEventV3("signing_success");
                    }

                }
                Intent intent = new Intent(VipActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();

            }else if(msg.what == 9999){
                Toast.makeText(VipActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds the trade request with the chosen plan code and the current user's id, so userInfo
     * must already be set.
     */
    public void payWithSign(String vipType) {
        TradeVo vo = new TradeVo();
        vo.setVipType(vipType);
        vo.setIsExclusive("1");
        vo.setUserId(userInfo.getUserId());
        vo.setApplicationId("com.ralrobex.phonefast");

        AppLog.onEventV3("paymentPage_alipay");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The server returns an order string for the payment SDK; quote characters are
                // stripped before it is passed on.
                String payResult = HttpUtils.httpPost("http://203.0.113.10:8000/phone-fast/aliPay/toPayAsApp", vo);
                // An empty response posts no message, so the page shows no result for that
                // attempt.
                if (!TextUtils.isEmpty(payResult)) {
                    payResult = payResult.replaceAll("\"", "");
                    PayTask alipay = new PayTask(VipActivity.this);
                    // payV2 blocks until the user leaves the payment screen, and its result map is
                    // posted to mHandler as code 1.
                    Map<String, String> result = alipay.payV2(payResult, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 获取扣费配置
     */
    public void getDeduction(){
        // Uses the cached user's id, so it runs only after onCreate has set userInfo.
        DeductionReq deductionReq = new DeductionReq();
        deductionReq.setUserId(userInfo.getUserId());
        deductionReq.setApplicationId("com.ralrobex.phonefast");

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    DeductionResp postResp = HttpUtils.httpPost("http://203.0.113.10:8000/phone-fast/phoneClean/queryDeduction",deductionReq, DeductionResp.class);
                    if (postResp!= null) {
                        Log.d("1111112222223333333", JSON.toJSONString(postResp));
                    }

                    // A null response is still posted as code 2; only a thrown exception switches
                    // to code 9999.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = postResp;
                    mHandler.sendMessage(msg);
                }catch (Exception e){
                    Message msg = new Message();
                    msg.what = 9999;
                    mHandler.sendMessage(msg);
                }

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    @Override
    public void onBackPressed() {
        // Handles Back the same way as the skip action: HomeActivity is opened first only when the
        // page came from "rotate".
        String comeFrom = this.getIntent().getStringExtra("comeFrom");
        Log.e("123", comeFrom + "");
        if ("rotate".equals(comeFrom)){
            startActivity(new Intent(this, HomeActivity.class));
        }
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate; the null check covers a destroy that
        // happens before binding.
        if (unBinder != null) unBinder.unbind();
    }
}
