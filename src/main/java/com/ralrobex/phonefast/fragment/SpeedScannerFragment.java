/*
 * Plays a scan screen that counts up to the number of entries in the shared speed list and then
 * asks the host to switch fragments. onCreateView inflates the layout, binds the annotated views
 * and hands off to initView, which starts three animations together: a 5-second background
 * animator whose end calls jumpFragment(1), a 4-second counter, and a translate on the scanner
 * image. setiJumpFragment must have been called before the background animator ends, because its
 * end callback uses that reference directly.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.IJumpFragment;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import java.util.List;

public class SpeedScannerFragment extends Fragment {

    private Unbinder unBinder;

    private IJumpFragment iJumpFragment;

    @BindView(R.id.scanner_background)
    RelativeLayout scanner_background;

    @BindView(R.id.main_logo_clean1)
    TextView main_logo_clean1;

    public void setiJumpFragment(IJumpFragment iJumpFragment) {
        this.iJumpFragment = iJumpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jdp_speed, container, false);
        // Binding has to happen before initView, which reads scanner_background and
        // main_logo_clean1.
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        // Only the size of this list is used, as the counter's end value.
        List<AppShowInfo> speedList = CleanInfoDataHolder.getInstance().getData().getSpeedList();

        Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.background_anim);
        animator.setTarget(scanner_background);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator can finish after the fragment was removed; returning here keeps the
                // host from switching away from a screen that is no longer shown.
                if(!isAdded()){
                    return;
                }
                iJumpFragment.jumpFragment(1);
            }
        });
        // Set after loading, so this 5000 ms replaces any duration in the animator resource; it
        // runs one second past the counter, so the final count stays visible before the jump.
        animator.setDuration(5000);

        // Counts from 0 to the list size; with 12 entries the text steps 0, 1, … 12 at an even
        // three per second over 4000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,speedList.size());
        valueAnimator.setDuration(4000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(!isAdded()){
                    return;
                }
                main_logo_clean1.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });

        valueAnimator.start();
        animator.start();

        ImageView scanner_bg = view.findViewById(R.id.scanner_bg);
        Animation translateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate);
        // Reversal only takes effect if the loaded translate animation repeats.
        translateAnim.setRepeatMode(Animation.REVERSE);
        scanner_bg.startAnimation(translateAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unBinder != null){
            unBinder.unbind();
        }
    }
}
