/*
 * Binds a grid of CleanFileItem entries to picture_item cells that each show a size label, a
 * thumbnail or type icon, and a checkbox. Size, name, path and check state all come from the item,
 * so binding opens no file. Image and video extensions are both queued as messages to mHandler,
 * which loads a 90x90 Glide thumbnail on the main thread. Other extensions get a FileType icon or
 * type_default. A checkbox click first writes the new state into the item and then reports it to
 * the CheckBoxInterface, which must be set before any click.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.entity.CleanFileItem;
import com.ralrobex.phonefast.gongjulei.FileType;
import com.ralrobex.phonefast.listView.CheckBoxInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridPicNewAdapter extends BaseAdapter {
    private Map<Integer, Long> sum = new HashMap<Integer, Long>();
    private long select_sum;
    private Context mContext;
    private List<CleanFileItem> mFileInfoList;
    private CheckBoxInterface checkInterface;
    private int group;
    private int[] nums=new int[]{0,0,0};
    public void setCheckBoxInterface(CheckBoxInterface checkInterface) {
        this.checkInterface = checkInterface;
    }
    /**
     * The list is kept by reference. Its items hold the check state, so the caller sees a click
     * both in the item and through checkChild with this group.
     */
    public GridPicNewAdapter(Context context, List<CleanFileItem> fileInfoList,int group) {
        mContext = context;
        this.mFileInfoList = fileInfoList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewChildHolder viewHolder = null;
        // Cells are recycled. A new cell is inflated and its views cached in a ViewChildHolder
        // tag, while a reused cell takes its holder from the tag, so every view state must be set
        // again below.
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

        // Logs every bind with its position under the tag "gridPic position".
        Log.i("gridPic position",""+position);
        final CleanFileItem minfo = mFileInfoList.get(position);
        // The size label comes from the item's stored size rather than from the file.
        viewHolder.fileSize.setText(Tools.getUnit(minfo.getFileSize()));
        // The extension is the text after the last dot, e.g. "photo.v2.png" gives "png". A name
        // with no dot is kept whole.
        String fname = minfo.getFileName();
        if(fname!=null){
            int index=fname.lastIndexOf(".");
            if(index!=-1){
                fname=fname.substring(index+1);
            }
        }
        // This is a case-sensitive substring test on the comma-joined list, so "PNG" falls through
        // to the FileType lookup.
        if("png,jpg,jpeg,bmp,gif".contains(fname)){
            Message message = new Message();
            HolderView hv = new HolderView();
            hv.holder = viewHolder;
            hv.path = minfo.getFilePath();
            hv.position = position;
            message.obj = hv;
            mHandler.sendMessage(message);
        }else if("mp4,avi,flv".contains(fname)){
            // Videos take the same handler path as images, so they get the same 90x90 disk-cached
            // load with placeholder and error drawable.
            Message message = new Message();
            HolderView hv = new HolderView();
            hv.holder = viewHolder;
            hv.path = minfo.getFilePath();
            hv.position = position;
            message.obj = hv;
            mHandler.sendMessage(message);
        }else{
            // Any other extension is mapped by FileType. A null id means no icon is known for it,
            // and the default one is used.
            Integer resId = FileType.getResourceIDByType(fname);
            if(resId != null){
                viewHolder.fileType.setImageResource(resId);
            }
            else{
                viewHolder.fileType.setImageResource(R.drawable.type_default);
            }
        }

        // The box mirrors the item's stored state on every bind, which clears a recycled cell left
        // checked by its previous item.
        viewHolder.fileCheckBox.setChecked(minfo.isChecked());

        final ViewChildHolder holder = viewHolder;
        // A new listener replaces the old one on each bind, so the captured item, position and
        // holder match the current cell. CheckBox toggles itself before onClick, so isChecked() is
        // already the new state.
        viewHolder.fileCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is updated before the callback, so both checkChild and any rebind it
                // triggers see the new value.
                minfo.setChecked(holder.fileCheckBox.isChecked());
                try {
                    checkInterface.checkChild(position,holder.fileCheckBox.isChecked(),group );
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

    /**
     * Doubles a power-of-two sample size while half of each dimension, divided by it, stays at or
     * above the request. For 1000x800 and 90x90, the halves are 500 and 400. Doubling stops at 8
     * because 400/8 = 50 < 90, giving a 125x100 decode. An image within the request gives 1.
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
     * Handler on the main looper that turns each queued HolderView into a Glide request for that
     * holder's ImageView.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message message) {
            HolderView hv=(HolderView) message.obj;
            final ViewChildHolder holder=hv.holder;
            String path=hv.path;
            // The resized result is cached on disk but not in memory. type_default shows while
            // loading and on error, and no priority is set, so every request uses Glide's default.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.type_default)
                    .error(R.drawable.type_default)
                    .dontAnimate();

            // Calling into on the same ImageView clears Glide's earlier request for it, so a
            // recycled cell shows the path of its latest bind.
            Glide.with(holder.fileType.getContext())
                    .load(path)
                    .apply(options)
                    .override(90, 90)
                    .into(new DrawableImageViewTarget(holder.fileType) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Only a non-null drawable is applied. On failure the target shows
                            // the error image.
                            if(resource!=null){
                                holder.fileType.setImageDrawable(resource);
                            }
                        }
                    })
            ;
            super.handleMessage(message);
        }
    };

}
