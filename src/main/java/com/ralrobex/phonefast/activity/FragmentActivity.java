/*
 * Shows the fragment_media layout and offers three click handlers that each open a bottom-anchored
 * dialog with a different layout. All three size and place the dialog the same way: screen width
 * minus 16dp, an 8dp gap above the bottom edge, the BottomDialog style and its window animation.
 */
package com.ralrobex.phonefast.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.utils.DensityUtil;

public class FragmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(FragmentActivity.this);
        statusBar.setColor(R.color.transparent);
        setContentView(R.layout.fragment_media);
    }
    public void show2(View v){
        Dialog bottomDialog = new Dialog(this,R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog,null);
        bottomDialog.setContentView(contentView);
        // The cast relies on params set by setContentView above; a view inflated with a null root
        // has no layout params until then, so this order must stay.
        ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // On a 1080 px wide screen where 16dp converts to 48 px, the dialog is 1032 px wide and
        // the 8dp bottom margin is 24 px.
        params.width = getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(this,16f);
        params.bottomMargin = DensityUtil.dip2px(this,8f);
        contentView.setLayoutParams(params);
        // Gravity is set on the dialog window, so the content sits at the bottom of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
    /**
     * Same as show2 but with the bottom_dialog_delete layout.
     */
    public void show3(View v){
        Dialog bottomDialog = new Dialog(this,R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_delete,null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(this,16f);
        params.bottomMargin = DensityUtil.dip2px(this,8f);
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
    /**
     * Same as show2 but with the bottom_dialog_deleting layout.
     */
    public void show4(View v){
        Dialog bottomDialog = new Dialog(this,R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_deleting,null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels- DensityUtil.dip2px(this,16f);
        params.bottomMargin = DensityUtil.dip2px(this,8f);
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
