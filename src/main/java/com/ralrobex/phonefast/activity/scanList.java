/*
 * Shows a file category chosen by the "title" extra: the same string becomes the header text,
 * picks the fragment and goes to that fragment as its "title" argument. The fragment fills the
 * fragment_media container. The header's back control and the system back key both end on the same
 * path, which opens HomeActivity on its scan page before this activity finishes.
 */
package com.ralrobex.phonefast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.fragment.AppFragment;
import com.ralrobex.phonefast.fragment.MediaFragment;
import com.ralrobex.phonefast.fragment.ShowFragment;

/**
 * 按类型查看并清理：图片、视频用缩略图(ShowFragment)，应用用AppFragment，其余用列表(MediaFragment)
 */
public class scanList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_scan_list);
        String title = getIntent().getStringExtra("title");
        TextView scan_title = findViewById(R.id.scan_title);
        scan_title.setText("< " + title);

        Fragment fragment;
        // The enum title is the receiver of equals, so a missing "title" extra is not a crash; a
        // null title matches no case and gets a MediaFragment.
        if (FileTypeEnum.app.getTitle().equals(title)) {
            fragment = new AppFragment();
        } else if (FileTypeEnum.picture.getTitle().equals(title) || FileTypeEnum.video.getTitle().equals(title)) {
            fragment = new ShowFragment();
        } else {
            fragment = new MediaFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_media, fragment).commit();
    }

    /**
     * HomeActivity在打开本页时已关闭，返回时重新打开并选中扫描页
     */
    public void go_back_main(View view) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key", "scan");
        intent.putExtra("fragmentIndex", 1);
        startActivity(intent);
        // Finishing takes this page off the back stack, so back from HomeActivity does not return
        // here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the header control; the view argument is not read, so null
        // is fine.
        go_back_main(null);
    }
}
