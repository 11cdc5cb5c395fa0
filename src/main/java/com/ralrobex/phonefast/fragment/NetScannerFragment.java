/*
 * Shows an animated network-speed screen for five seconds and then reports a network action to the
 * host. onCreateView inflates the layout, and initView starts a spinning pointer and a counter
 * that runs from 0 to 100. When Wi-Fi info is available, initView also starts a figure that climbs
 * to the Wi-Fi link speed. A delayed task posted in the same call builds a CleanActionDetail from
 * the current time and a random number and hands it to iJumpFragment. setiJumpFragment must
 * therefore be called before that task runs.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.ValueAnimator;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.enums.CleanActionType;
import com.ralrobex.phonefast.utils.NetWorkUtils;
import com.ralrobex.phonefast.utils.RandomLists;

public class NetScannerFragment extends Fragment {

    /**
     * Receives the result when the delay ends; nothing in this class assigns it except the setter.
     */
    private IJumpFragment iJumpFragment;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_internet_start, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        StatusBar statusBar=new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        final ImageView imageView = v.findViewById(R.id.internet_pointer);
        // The rotation starts as soon as the view is built; tapping the pointer loads a fresh
        // animation, so the spin restarts from the beginning.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        imageView.startAnimation(animation);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                imageView.startAnimation(animation);
            }
        });
        final TextView textView = v.findViewById(R.id.internet_speed);
        final TextView start_number1 = v.findViewById(R.id.start_number1);
        // The animated value counts from 0 to 100 and acts as a percentage for both text views.
        ValueAnimator va = ValueAnimator.ofInt(0, 100);
        final WifiInfo wifiInfo = NetWorkUtils.getWifiInfo(getContext());
        // Without Wi-Fi info the three link-speed views are hidden, and the update listener only
        // sets the percentage text.
        if (wifiInfo == null) {
            TextView start_number = v.findViewById(R.id.start_number);
            TextView start_number2 = v.findViewById(R.id.start_number2);
            start_number.setVisibility(View.GONE);
            start_number1.setVisibility(View.GONE);
            start_number2.setVisibility(View.GONE);

        }
        // 设置动画的持续时间
        va.setDuration(5000);
        // 设置属性动画的插值器为线性插值器
        va.setInterpolator(new LinearInterpolator());
        // 动画不断更新view的属性的时候回调这个方法
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新view的属性
                textView.setText(animation.getAnimatedValue().toString());

                // wifiInfo is final and captured once, so this check gives the same answer on
                // every frame.
                if (wifiInfo == null) return;
                long linkSpeed = wifiInfo.getLinkSpeed();
                // Scales the link speed by the percentage using integer division; for example, a
                // link speed of 72 gives 72*50/100 = 36 at value 50 and 72 at value 100.
                long v = linkSpeed * Long.valueOf(animation.getAnimatedValue().toString()) / 100;
                start_number1.setText(v + "");

            }
        });
        // 动画真正的启动
        va.start();

        // Posted with the same 5000 ms as the animation, so the jump happens about when the
        // counters reach their final values.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          // The delayed task is never cancelled, so it returns
                                          // early if the fragment was removed during the wait.
                                          if (!isAdded()) return;
                                          long time = System.currentTimeMillis();
                                          CleanActionDetail cleanActionDetail = new CleanActionDetail();
                                          cleanActionDetail.setActionTime(time);
                                          // The recorded number is drawn by
                                          // RandomLists.makeRandomNum with bounds 25 and 50; it is
                                          // not measured.
                                          cleanActionDetail.setNum((long) RandomLists.makeRandomNum(25, 50));
                                          // The 1 and the NETWORK code are passed to the host
                                          // together with the detail.
                                          iJumpFragment.jumpFragmentAndSaveData(1, cleanActionDetail, CleanActionType.NETWORK.getCode()
                                          );
                                      }
                                  },
                5000);

    }
}
