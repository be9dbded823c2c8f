/*
 * Shows an invite-friends screen: the stored invite code appears at once, then invitation info is
 * fetched from MySelfService and its "data" map is posted through a Handler to the thread that
 * created it, where initBanner fills a poster banner, the rules text and the share fields. The
 * share, copy, download and full-image clicks all go through shareClick and read the fields that
 * initBanner set, so they carry "null" strings or empty values until a load succeeds. initHandler
 * must run before initData, because the load callback posts straight to the handler.
 */
package com.by.yuquan.app.myselft.invitation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ShareActivityOfInvitation;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.xu.my_library.Tools;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationFragment_new extends BaseFragment {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; used for Glide
     * loads and for finishing the screen.
     */
    private Activity mActivity;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Banner image URLs; initBanner clears and refills them, and the page listeners and the
     * share_image branch index into them.
     */
    private ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.tishi_content)
    public TextView tishi_content;
    @BindView(R.id.tvVerificationCode)
    public TextView tvVerificationCode;
    @BindView(R.id.tv_copyInviteCode)
    public TextView tv_copyInviteCode;
    private Context context;
    @BindView(R.id.invisible_content)
    public RelativeLayout invisible_content;
    @BindView(R.id.down_share_layout)
    public LinearLayout down_share_layout;
    @BindView(R.id.down_img)
    public LinearLayout down_img;

    /**
     * Created in initHandler on the thread that calls onViewCreated; what 0 delivers loaded data,
     * 1 reports a finished download, 2 dismisses the loading dialog.
     */
    private Handler handler;
    /**
     * Tracks which of the two layouts setFullScreen last applied, so each call switches to the
     * other one.
     */
    private boolean isFull = false;
    /**
     * Parsed from the stored JSON in onViewCreated; stays null when that parse throws.
     */
    private HashMap USERINFO = null;
    private String code;
    private LoadingDialog loadingDialog;
    /**
     * 1 shares an image and 2 shares the download link; each share branch sets it before building
     * the message.
     */
    private int shareType = 1;
    /**
     * Filled from the server data in initBanner; shareImageUrl follows the selected or clicked
     * banner page.
     */
    private String iconUrl, shareUrl, appDownTitle, appDownDesc, shareImageUrl;
    /*全屏显示*/
    @BindView(R.id.layoutFullImage)
    LinearLayout layoutFullImage;
    @BindView(R.id.ivFullImage)
    ImageView ivFullImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mActivity=(Activity)context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        mView = inflater.inflate(R.layout.invitationfragment_layout_new, null);
        // Bound views exist only after this call, and onViewCreated depends on them.
        unbinder = ButterKnife.bind(this, mView);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("邀请好友");
        // Appending "" turns the stored value into a String before it is shown.
        tvVerificationCode.setText(SharedPreferencesUtils.get(context, "INVITE_CODE", "")+"");
        tv_copyInviteCode.setOnClickListener(v -> {
            String inviteCode = tvVerificationCode.getText().toString();
            // An empty code is not copied, so nothing is put on the clipboard and no toast
            // appears.
            if(!TextUtils.isEmpty(inviteCode)) {
                onFuzhiClick(inviteCode);
            }
        });
        // Must come before initData, because the success callback posts to this handler.
        initHandler();
        String userInfo = SharedPreferencesUtils.get(getContext(), "USERINFO", "") + "";
        try {
            USERINFO = new Gson().fromJson(userInfo, HashMap.class);
        } catch (Exception e) {
            // On a parse failure the method returns early, so no data is requested and the banner
            // stays empty.
            return;
        }

        // 0 selects the full banner setup rather than the refresh path.
        initData(0);
    }


    /**
     * isUpdate travels through Message.arg1; 1 makes initBanner only swap the images of a banner
     * that is already running.
     */
    private void initData( int isUpdate) {
        MySelfService.getInstance(getContext()).getInvitationInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap response) {
                try {
                    // The data is handed to the handler so that initBanner and its view changes
                    // run on the handler's thread; a failed cast of "data" skips the post.
                    Message message=new Message();
                    message.what=0;
                    message.arg1=isUpdate;
                    message.obj=(HashMap) response.get("data");
                    handler.sendMessage(message);
                }catch (Exception e){

                }
            }

            // A failed request changes nothing, so the screen keeps whatever it showed before.
            @Override
            public void fail(HashMap response) {

            }
        },this));



    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            HashMap data = (HashMap) msg.obj;
                            // Any exception while building the banner, for example when "img" is
                            // missing and the loop hits null, ends in a failure toast.
                            initBanner(data, msg.arg1);
                        } catch (Exception e) {
                            ToastUtils.showCenter(getContext(),"获取信息失败");
                        }
                        break;
                    case 1:
                        try{
                            ToastUtils.showCenter(getContext(),"图片下载成功");
                        }catch (Exception e){

                        }
                        break;
                    case 2:
                        try {

                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }

                        break;
                }
                // Returning false leaves the message unmarked as handled, so Handler.handleMessage
                // also runs for it.
                return false;
            }
        });
    }


    private void initBanner(HashMap data, int isUpdate) {
        // Clearing first keeps a reload from appending to the earlier URLs.
        images.clear();
        ArrayList imageUrls = (ArrayList) data.get("img");
        String invite_code = String.valueOf(USERINFO == null ? null : USERINFO.get("invite_code"));
        for (int i = 0; i < imageUrls.size(); i++) {
            String url = String.valueOf(imageUrls.get(i));
            images.add(url);
        }
        // String.valueOf turns a missing key into the text "null", so a response without
        // downloadUrl shares and copies "null".
        shareUrl = String.valueOf(data.get("downloadUrl"));
        iconUrl = String.valueOf(data.get("appDownLogo"));
        appDownDesc = String.valueOf(data.get("appDownDesc"));
        appDownTitle = String.valueOf(data.get("appDownTitle"));
        Spanned rules = null;
        try {
            // From API 24 the flagged overload is used, and older versions use the single-argument
            // form; newlines, carriage returns and tabs are removed first, so only the HTML tags
            // shape the text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //for 7.0
                rules = Html.fromHtml(String.valueOf(data.get("appDownRules")).replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", ""), Html.FROM_HTML_MODE_LEGACY);
            } else {
                rules = Html.fromHtml(String.valueOf(data.get("appDownRules")).replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", ""));
            }
        } catch (Exception e) {
            // If building the text throws, the rules area shows empty text.
            rules = Html.fromHtml("");
        }
        tishi_content.setText(rules);

        // On a refresh only the images change; the early return keeps the listeners and settings
        // from the first setup from being registered again.
        if(isUpdate==1&&banner!=null){
            banner.update(images);
            return;
        }
        //设置图片加载器
        banner.setImages(images).setImageLoader(new GlideImageLoader()).setDelayTime(1000 * 10 * 60)
                .setBannerAnimation(Transformer.ZoomOutSlide).start();
        banner.startAutoPlay();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The check skips a position past the list end; with 3 images, position 3 leaves
                // shareImageUrl unchanged.
                if (images.size()-1 >= position) {
                    shareImageUrl = images.get(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) { //全屏显示
                // A tap makes that image the share target and opens it in the full-screen overlay.
                shareImageUrl = images.get(position);
                layoutFullImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(shareImageUrl).into(ivFullImage);
            }
        });
        // The first image is the default share target; with no images the previous value stays.
        if(images.size() -1 >= 0){
            shareImageUrl = images.get(0);
        }
    }

    public void setCode(String code) {
        this.code = code;
    }



    /**
     * One handler serves all six bound click targets and branches on the view id.
     */
    @OnClick({R.id.share_url, R.id.share_image, R.id.layoutCopyUrl, R.id.down_img, R.id.layoutFullImage, R.id.layoutBack})
    public void shareClick(View view) {
        switch (view.getId()) {
            case R.id.share_url:
                // A link share sends the download URL as the only image entry and adds the logo,
                // which the image share omits.
                shareType = 2;
                ArrayList<String> lista = new ArrayList<>();
                lista.add(shareUrl);
                final ShareMessage msg = new ShareMessage();
                msg.setDesc(appDownDesc);
                msg.setImages(lista);
                msg.setTitle(appDownTitle);
                msg.setType(shareType);
                msg.setLogourl(iconUrl);
                Intent in = new Intent(getActivity(), ShareActivityOfInvitation.class);
                in.putExtra("obj", msg);
                getContext().startActivity(in);

                break;
            case R.id.share_image:
                shareType = 1;
                ArrayList<String> lista1 = new ArrayList<>();
                // Falls back to the first banner image when no page has been selected yet.
                if(TextUtils.isEmpty(shareImageUrl)&& images.size()>0){
                    shareImageUrl = images.get(0);
                }
                // With still no URL, the share is abandoned with a retry toast.
                if(TextUtils.isEmpty(shareImageUrl)){
                    ToastUtils.showCenter(getContext(),"获取图片失败,请重试");
                    return;
                }
                lista1.add(shareImageUrl);
                final ShareMessage msg1 = new ShareMessage();
                msg1.setDesc(appDownDesc);
                msg1.setImages(lista1);
                msg1.setTitle(appDownTitle);
                msg1.setType(shareType);
                Intent in1 = new Intent(getActivity(), ShareActivityOfInvitation.class);
                in1.putExtra("obj", msg1);
                getContext().startActivity(in1);
                break;
            case R.id.layoutCopyUrl:
                onFuzhiClick(shareUrl);
                break;
            case R.id.down_img:
                ToastUtils.showCenter(getContext(),"开始下载");
                // The image is saved on a worker thread; success is reported through handler
                // message 1 only when a file path comes back, and a failure shows nothing.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String file = Tools.saveImageToSdCard(getContext(), shareImageUrl, "");
                        if (file != null) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();
                break;
            // Tapping the overlay closes it.
            case R.id.layoutFullImage:
                layoutFullImage.setVisibility(View.GONE);
                break;
            case R.id.layoutBack:
                mActivity.finish();
                break;
        }
    }

    /**
     * 复制信息
     */
    public void onFuzhiClick(String text) {
        // Puts the text on the system clipboard and confirms with a toast; a missing value is
        // copied as the text "null".
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(getContext(), "复制成功");
    }


    /**
     * Switches between the normal layout and a full-screen layout with a black background, where
     * the banner is centred and only the download bar shows.
     */
    private void setFullScreen() {
        if (isFull) {
            titlebar_layout.setVisibility(View.VISIBLE);
            down_share_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.NO_GRAVITY;
            layoutParams.setMargins(0, ScreenTools.instance(getContext()).dip2px(10), 0, 0);
            banner.setLayoutParams(layoutParams);
            down_img.setVisibility(View.GONE);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
            isFull = false;
        } else {
            titlebar_layout.setVisibility(View.GONE);
            down_share_layout.setVisibility(View.GONE);
            down_img.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            // The leftover height is split to give a quarter as the top and bottom margins; a 1920
            // px screen and a 1000 px banner give (1920 − 1000) / 4 = 230 px each.
            if (ScreenTools.instance(getContext()).getScreenHeight() > banner.getHeight()) {
                layoutParams.setMargins(0, (ScreenTools.instance(getContext()).getScreenHeight() - banner.getHeight()) / 4, 0, (ScreenTools.instance(getContext()).getScreenHeight() - banner.getHeight()) / 4);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            banner.setLayoutParams(layoutParams);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#000000"));
            isFull = true;
        }
    }

}
