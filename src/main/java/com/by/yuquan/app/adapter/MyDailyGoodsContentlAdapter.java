/*
 * A RecyclerView adapter over a list of post maps. onBindViewHolder fills the holder and rebuilds
 * the post's picture grid on each bind, and a tapped picture opens the preview browser at its
 * index. share shows loadingDialog and hands the pictures and text to ShareManagerUtils. The
 * dialog closes in shareBack, which is called on a failed share and is public for the hosting
 * screen. save checks the storage permission, then downloads each picture and counts the callbacks
 * to report once at the end.
 */
package com.by.yuquan.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.ShareManagerUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.material.FullImageAllActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ScreenTools;
import com.previewlibrary.GPreviewBuilder;
import com.xu.my_library.ShareManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The material posts: who and when, the text, the goods, the pictures, and buttons to copy the
 * text, share the pictures with the text to the WeChat timeline, and save the pictures.
 */
public class MyDailyGoodsContentlAdapter extends RecyclerView.Adapter<MyDailyGoodsContentlAdapter.ViewHolder> {
    private final Context mContext;
    private final int layoutId;
    /**
     * The caller's own list, held as given; getData returns it and addData appends to it.
     */
    private final ArrayList list;
    /** Shown while a share's pictures download; closed when the share fails or the user comes back. */
    private LoadingDialog loadingDialog;

    public MyDailyGoodsContentlAdapter(Context context, int layoutId, ArrayList list) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public List getData() {
        return list;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call a notify method after adding.
     */
    public void addData(ArrayList data) {
        list.addAll(data);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap item = (HashMap) list.get(position);
        String content = String.valueOf(item.get("content"));
        // Every post needs an "imgs" list; the cast is unchecked.
        ArrayList<String> imgs = (ArrayList<String>) item.get("imgs");
        holder.nickname.setText(String.valueOf(item.get("nickname")));
        holder.time.setText(String.valueOf(item.get("created")));
        holder.content.setText(content);
        holder.goods.setText("¥" + item.get("goods_price") + "  " + item.get("goods_title"));
        // A recycled holder still holds the previous post's pictures, so the grid is emptied
        // before it is refilled.
        holder.imgs.removeAllViews();
        int size = ScreenTools.instance(mContext).dip2px(100);
        // A picture opens the picture browser there, with the post's goods for its 看商品 button.
        ArrayList<UserViewInfo> pictures = new ArrayList<>();
        // One goods map is shared by every picture of this post.
        HashMap goods = new HashMap();
        goods.put("type", item.get("type"));
        goods.put("goods_id", item.get("goods_id"));
        goods.put("from_id", item.get("from_id"));
        for (String url : imgs) {
            pictures.add(new UserViewInfo(url, goods));
        }
        for (int i = 0; i < imgs.size(); i++) {
            String url = imgs.get(i);
            // A copy of i for the lambda, so the preview opens at the tapped picture.
            int index = i;
            ImageView image = new ImageView(mContext);
            // mContext is cast to Activity, so the adapter must be built with an Activity context.
            image.setOnClickListener(v -> GPreviewBuilder.from((Activity) mContext).to(FullImageAllActivity.class)
                    .setData(pictures).setCurrentIndex(index).start());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(url).into(image);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // The margins are raw pixels, 8 px to the right and below, not dp.
            params.setMargins(0, 0, 8, 8);
            holder.imgs.addView(image, params);
        }
        // Listeners are set on every bind so that a recycled row acts on its current post.
        holder.copy.setOnClickListener(v -> {
            ClipboardUtil.copeValue(mContext, content);
            ToastUtils.showCenter(mContext, "复制成功");
        });
        holder.share.setOnClickListener(v -> share(imgs, content));
        holder.save.setOnClickListener(v -> save(imgs));
    }

    private void share(ArrayList<String> imgs, String content) {
        // A new dialog for each share; the field keeps only the latest, and that is the one
        // shareBack closes.
        loadingDialog = new LoadingDialog(mContext, R.style.common_dialog);
        loadingDialog.show();
        new ShareManagerUtils(mContext).setShareImage(1, imgs, content, "wchat", new ShareManager.ShareLister() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {
                shareBack();
            }
        });
    }

    /** Saves the pictures to the phone's Pictures folder. */
    private void save(ArrayList<String> imgs) {
        // Without the permission, the request is made with code 1 and nothing is downloaded; the
        // user taps save again once the permission is granted.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        ToastUtils.showCenter(mContext, "开始下载");
        // done[0] counts finished downloads and done[1] the ones that produced a file; an array
        // because a lambda cannot change a local int.
        int[] done = {0, 0};
        ShareManagerUtils downloader = new ShareManagerUtils(mContext);
        for (String url : imgs) {
            downloader.threadDownLoad(url, file -> {
                done[0]++;
                done[1] += file == null ? 0 : 1;
                // The toast appears only after the last callback: with 3 pictures of which 1
                // returns null, done becomes {3, 2} and "图片已保存" shows. With an empty list no
                // callback comes and no final toast shows.
                if (done[0] == imgs.size()) {
                    ToastUtils.showCenter(mContext, done[1] > 0 ? "图片已保存" : "图片获取失败,请重试");
                }
            });
        }
    }

    /** Back from a share: the loading dialog closes. */
    public void shareBack() {
        // Null before the first share; the isShowing check leaves an already closed dialog alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Looks up the row's views once, when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView time;
        final TextView content;
        final TextView goods;
        final GridLayout imgs;
        final View copy;
        final View share;
        final View save;

        ViewHolder(View view) {
            super(view);
            nickname = view.findViewById(R.id.material_nickname);
            time = view.findViewById(R.id.material_time);
            content = view.findViewById(R.id.material_content);
            goods = view.findViewById(R.id.material_goods);
            imgs = view.findViewById(R.id.material_imgs);
            copy = view.findViewById(R.id.material_copy);
            share = view.findViewById(R.id.material_share);
            save = view.findViewById(R.id.material_save);
        }
    }
}
