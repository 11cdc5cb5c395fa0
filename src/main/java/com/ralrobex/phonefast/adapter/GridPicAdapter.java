/*
 * Binds a GridView of files to picture_item cells that each show a size label, a thumbnail or type
 * icon, and a checkbox. getView picks the icon from the text after the last dot in the name. Image
 * files are queued as messages to mHandler, which loads a 90x90 Glide thumbnail on the main
 * thread. Video files go straight to Glide, and any other type gets a FileType resource or
 * type_default. Checkbox clicks are passed to the CheckBoxInterface from setCheckBoxInterface, so
 * it must be set before a cell is clicked. The adapter only reads chosenFiles and never changes
 * it.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.gongjulei.FileType;
import com.ralrobex.phonefast.listView.CheckBoxInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Grid of files, each with a size label, a thumbnail or type icon, and a checkbox. An item shows
 * as checked when its File is in chosenFiles, which is matched with File.equals, i.e. by path.
 */
public class GridPicAdapter extends BaseAdapter {
    private Map<Integer, Long> sum = new HashMap<Integer, Long>();
    private long select_sum;
    private Context mContext;
    private List<File> mFileInfoList;
    private CheckBoxInterface checkInterface;
    private List<File> chosenFiles;
    private int group;
    /**
     * The listener gets each click as the cell position, the box's new checked state and this
     * adapter's group.
     */
    public void setCheckBoxInterface(CheckBoxInterface checkInterface) {
        this.checkInterface = checkInterface;
    }
    /**
     * The lists are kept by reference, so changes made to them elsewhere show on the next bind.
     * group is passed back unchanged in every checkChild call.
     */
    public GridPicAdapter(Context context, List<File> fileInfoList, List<File> chosenFiles,int group) {
        mContext = context;
        this.mFileInfoList = fileInfoList;
        this.chosenFiles = chosenFiles;
        this.group = group;
    }

    @Override
    public int getCount() {
        return mFileInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFileInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewChildHolder viewHolder = null;
        // Cells are recycled. A new cell is inflated and its views cached in a ViewChildHolder
        // tag, while a reused cell takes its holder from the tag, so everything set below must be
        // set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picture_item,parent, false);
            viewHolder = new ViewChildHolder();
            viewHolder.fileCheckBox = convertView.findViewById(R.id.fileCheckBox);
            viewHolder.fileType = convertView.findViewById(R.id.fileType);
            viewHolder.fileSize = convertView.findViewById(R.id.fileSize);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewChildHolder) convertView.getTag();
        }
        // The size is read from an open stream on each bind. A file gone missing or unreadable
        // shows 0 B.
        final File minfo = mFileInfoList.get(position);
        try {
            // available() on a freshly opened stream of a local file is used as its length in
            // bytes for Tools.getUnit.
            FileInputStream fis =  new FileInputStream(minfo);
            int total = fis.available();
            viewHolder.fileSize.setText(Tools.getUnit(total));
            fis.close();
        }catch (IOException e) {
            e.printStackTrace();
            viewHolder.fileSize.setText(Tools.getUnit(0));
        }
        // The extension is the text after the last dot, e.g. "a.b.JPG" gives "JPG". A name with no
        // dot is kept whole.
        String fname = minfo.getName();
        if(fname!=null){
            int index=fname.lastIndexOf(".");
            if(index!=-1){
                fname=fname.substring(index+1);
            }
        }
        // This is a case-sensitive substring test on the comma-joined list. "jpg" and "gif" match,
        // but "JPG" falls through to the FileType lookup.
        if("png,jpg,jpeg,bmp,gif".contains(fname)){
            // Images are loaded through the handler
            Message message = new Message();
            // The holder, path and position travel in the message. mHandler runs on the main
            // looper, so the load starts only after this bind has returned.
            HolderView hv = new HolderView();
            hv.holder = viewHolder;
            hv.path = minfo.getPath();
            hv.position = position;
            message.obj = hv;
            mHandler.sendMessage(message);
        }else if("mp4,avi,flv".contains(fname)){
            // Videos load through Glide right here, with no size override, placeholder or
            // priority. A file Glide cannot decode shows type_default.
            Context ctx=viewHolder.fileType.getContext();
            Glide
                .with(ctx)
                .load(minfo.getPath())
                .error(R.drawable.type_default)
                .into(viewHolder.fileType);
        }else{
            // Any other extension is mapped to an icon by FileType. A null id means the type has
            // no icon, and the default one is used.
            Integer resId = FileType.getResourceIDByType(fname);
            if(resId != null){
                viewHolder.fileType.setImageResource(resId);
            }
            else{
                viewHolder.fileType.setImageResource(R.drawable.type_default);
            }
        }

        // The check state is set from chosenFiles on every bind, because a recycled cell still
        // shows the previous item's state.
        if(chosenFiles.contains(minfo)){
            viewHolder.fileCheckBox.setChecked(true);
            select_sum+=minfo.getTotalSpace();
        }else{
            viewHolder.fileCheckBox.setChecked(false);
        }
        final ViewChildHolder holder = viewHolder;
        // A new listener replaces the old one on each bind, so the captured position and holder
        // match the item now shown. CheckBox toggles itself before onClick runs, so isChecked() is
        // already the new state sent to checkChild. An IOException from the callback is rethrown
        // unchecked.
        viewHolder.fileCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.fileCheckBox.setChecked(holder.fileCheckBox.isChecked());
                try {
                    checkInterface.checkChild(position,((CheckBox) v).isChecked(),group );
                }catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        return convertView;
    }

    /**
     * Only fileCheckBox, fileType and fileSize are looked up from picture_item, so the other
     * fields stay null.
     */
    class ViewChildHolder {
        CheckBox fileCheckBox;
        ImageView fileType;
        TextView fileName;
        TextView fileSize;
        TextView fileModifyDate;
    }
    class ViewChild {
        GridView gridView;
    }
    /**
     * Finds a power-of-two decode sample size by doubling it while half the height and half the
     * width, each divided by it, stay at or above the requested sizes. For a 4000x3000 image and
     * 90x90, the halves are 2000 and 1500. Doubling stops at 32 because 1500/32 = 46 < 90, and the
     * image decodes to 125x93. An image no larger than the request gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize <<= 1;
            }
        }
        return inSampleSize;
    }
    /**
     * Message payload that carries one cell's holder, file path and position from getView to
     * mHandler.
     */
    class HolderView{
        ViewChildHolder holder;
        String path;
        Integer position;
    }
    /**
     * Handler on the main looper that turns each queued HolderView into a Glide thumbnail request
     * for that holder's ImageView.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message message) {
            HolderView hv=(HolderView) message.obj;
            final ViewChildHolder holder=hv.holder;
            String path=hv.path;
            // The resized result is cached on disk but not in memory, so scrolling back reads it
            // again from the disk cache. type_default shows while loading and on error, and
            // dontAnimate drops the fade-in.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.type_default)
                    .error(R.drawable.type_default)
                    .dontAnimate();
            // Positions 0 to 19 get high priority and all later ones low, e.g. position 19 is HIGH
            // and 20 is LOW, so cells at the top of the grid are queued ahead of the rest.
            if(hv.position<20){
                options.priority(Priority.HIGH);
            }else{
                options.priority(Priority.LOW);
            }
            // Calling into on the same ImageView clears Glide's earlier request for it, so a
            // recycled cell ends up showing the path of its latest bind.
            Glide.with(holder.fileType.getContext())
                    .load(path)
                    .apply(options)
                    .override(90, 90)
                    .into(new DrawableImageViewTarget(holder.fileType) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The drawable is set directly, with no transition applied.
                            if(resource!=null){
                                holder.fileType.setImageDrawable(resource);
                            }
                        }
                    })
            ;
            super.handleMessage(message);
        }
    };

    /**
     * Formats a millisecond timestamp as "yyyy-MM-dd HH:mm:ss" in the default time zone, e.g. 0
     * gives "1970-01-01 00:00:00" under UTC. A new SimpleDateFormat is built on each call, so
     * calls never share one formatter.
     */
    public static String getDateString(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return simpleDateFormat.format(date);
    }

}
