/*
 * Shows an invite screen with a banner of shareable images, a rules text, the user's invite code,
 * and buttons to share, copy and download. onViewCreated fills in the invite code from preferences
 * and parses stored user info. It then calls initData, whose network callback posts message 0 to
 * the handler. The handler calls initBanner on the main thread. initBanner fills the image list
 * and share fields that the click handler shareClick later reads. initHandler must run before
 * initData, because the callback posts to the handler. If parsing the stored user info throws, no
 * data is ever requested.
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
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ShareActivityOfInvitation;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.gallery.views.AutoHeightBannerViewPager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationFragment extends BaseFragment {
    private Context context;
    private Activity mActivity;
    @BindView(R.id.banner)
    public AutoHeightBannerViewPager banner;
    @BindView(R.id.tishi_content)
    public TextView tishi_content;
    @BindView(R.id.tvVerificationCode)
    public TextView tvVerificationCode;
    @BindView(R.id.tv_copyInviteCode)
    public TextView tv_copyInviteCode;
    /**
     * Banner image URLs in display order. initBanner rebuilds this list, and the banner listeners
     * index into it by position.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * shareImageUrl is the image currently picked for sharing or download. It is set by page
     * changes or banner taps, and falls back to the first image when sharing. The other fields
     * come from the invitation response.
     */
    private String code,shareImageUrl,shareUrl,iconUrl;
    private String appDownDesc,appDownTitle;
    @BindView(R.id.down_img)
    public LinearLayout down_img;
    @BindView(R.id.down_share_layout)
    public LinearLayout down_share_layout;
    @BindView(R.id.invisible_content)
    public RelativeLayout invisible_content;
    /**
     * Tracks whether the banner is in full-screen mode; setFullScreen reads it to choose a
     * direction and then flips it.
     */
    private boolean isFull = false;
    /**
     * Created in initHandler. Message 0 carries loaded data, 1 reports a saved image, and 2
     * dismisses the loading dialog.
     */
    private Handler handler;
    /**
     * Parsed from the stored USERINFO preference; initBanner checks it for null before reading it.
     */
    private HashMap USERINFO=null;
    private LoadingDialog loadingDialog;
    /**
     * Set to 2 for a link share and 1 for an image share just before the ShareMessage is built.
     */
    private int shareType = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Assumes the host context is an Activity; the back button later uses it to finish the
        // host.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.invitationfragment_layout, null);
        // Binding happens here so that every @BindView field is set before onViewCreated runs.
        unbinder = ButterKnife.bind(this, mView);
        // Created once per view. The only dismissal shown is through handler message 2.
        loadingDialog = new LoadingDialog(getContext(),R.style.common_dialog);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("邀请好友");
        // String.valueOf turns whatever type is stored under INVITE_CODE into display text, with
        // an empty default.
        tvVerificationCode.setText(String.valueOf(SharedPreferencesUtils.get(context,"INVITE_CODE","")));
        // Copying is skipped when the code text is empty, so an empty code never overwrites the
        // clipboard.
        tv_copyInviteCode.setOnClickListener(v -> {
            String  mContent = tvVerificationCode.getText().toString();
            if (!TextUtils.isEmpty(mContent)) {
                onFuzhiClick(mContent);
            }
        });
        // The handler must exist before initData, because its success callback sends to it.
        initHandler();
        String userInfo=String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        // A parse exception returns early, so initData never runs and the banner and share fields
        // stay unset.
        try {
            USERINFO=new Gson().fromJson(userInfo,HashMap.class);
        } catch (Exception e) {
            return;
        }
        initData(0);
    }

    /**
     * 初始化分享数据
     */
    private void initData(int isUpdate) {
            // isUpdate goes through message arg1 to initBanner: 1 updates an existing banner,
            // anything else builds it. onViewCreated passes 0. Failures are ignored, so the screen
            // simply stays empty.
            MySelfService.getInstance(getContext()).getInvitationInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    try {
                        // The result is handed to the handler so that view work runs on the
                        // handler's looper rather than on the callback's thread. A missing or
                        // non-map "data" entry fails the cast, and no message is sent.
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = isUpdate;
                        message.obj = (HashMap) data.get("data");
                        handler.sendMessage(message);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void fail(HashMap data) {
                }
            }, this));

    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Handler(Callback) binds to the looper of the thread that calls initHandler. That is the
        // main thread from onViewCreated, so the cases below may touch views and show toasts.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HashMap data;
                switch (msg.what) {
                    case 0:
                        try {
                            data = (HashMap) msg.obj;
                            initBanner(data, msg.arg1);
                        } catch (Exception e) {

                        }
                        break;
                    case 1:
                        try {
                            // Sent by the download thread in shareClick only when saving the image
                            // returned non-null.
                            ToastUtils.showCenter(getContext(),"图片下载成功");
                        } catch (Exception e) {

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
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(HashMap data, int isUpdate) {
        // Clearing first keeps repeated loads from appending duplicate URLs.
        images.clear();
        try {
            // If "img" is missing, imageUrls is null and the loop throws. The outer catch then
            // shows the failure toast and leaves the banner unchanged.
            ArrayList<String> imageUrls = (ArrayList<String>) data.get("img");
            String code=String.valueOf(USERINFO == null ? null : USERINFO.get("invite_code"));
            for (int i = 0; i < imageUrls.size(); i++) {
                // String.valueOf accepts any element type the JSON list holds, turning each into
                // text.
                String  url = String.valueOf(imageUrls.get(i));
                images.add(url);
            }
            // String.valueOf of a missing key gives the text "null", not a null reference, so
            // these share fields are never null after a successful pass.
            shareUrl=String.valueOf(data.get("downloadUrl"));
            iconUrl=String.valueOf(data.get("appDownLogo"));
            appDownDesc=String.valueOf(data.get("appDownDesc"));
            appDownTitle=String.valueOf(data.get("appDownTitle"));

            Spanned spanned;

            try {
                // Line breaks and tabs are stripped before parsing, so for example "a\nb" becomes
                // "ab". Any exception falls back to empty text.
                String rules=String.valueOf(data.get("appDownRules")).replaceAll("\n","").replaceAll("\r","").replaceAll("\t","");
                // API 24 and above need the flag variant; older versions use the single-argument
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(rules, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(rules);
                }
            } catch (Exception e) {
                spanned=Html.fromHtml("");
            }
            tishi_content.setText(spanned);
            // The update path runs only when arg1 is 1 and the banner is bound. Otherwise the
            // banner is configured from scratch and its listeners are attached.
            if (isUpdate == 1 && banner != null) {
                //状态为1时,更新图片
                banner.updateBanner(images);
            }else{
                //初始化
                banner
                        .initBanner(images, true)
                        .addPageMargin(0, 50)
                        .addPoint(3)
                        .addPointBottom(1)
                        .addStartTimer(600)
                        .addRoundCorners(0)
                        .finishConfig()
                        .addOnPageChangeLiser(new AutoHeightBannerViewPager.OnPageChangeLiser() {
                            @Override
                            public void onChanged(int position) {
                                // Position guard. With 3 images, position 3 fails 2 >= 3 and
                                // leaves shareImageUrl unchanged rather than reading past the
                                // list.
                                if (images.size() - 1 >= position) {
                                    shareImageUrl = images.get(position);
                                }

                            }
                        });

                banner.mLineIndicator.setVisibility(View.GONE);
                banner.addBannerListener(new AutoHeightBannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int i) {
                        // Tapping a page picks that image for download or sharing and toggles full
                        // screen.
                        shareImageUrl = images.get(i);
                        setFullScreen();
                    }
                });

                // Reports page 0 as selected right after setup, so the first page goes through the
                // same selection handling as a swipe.
                banner.onPageSelected(0);
            }
        } catch (Exception e) {
            // Any failure while reading the response or building the banner lands here. Fields
            // assigned before the failure keep their new values.
            ToastUtils.showCenter(getContext(),"获取信息失败");
        }

    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 点击按钮事件
     */
    @OnClick({R.id.share_url, R.id.share_image, R.id.layoutCopyUrl, R.id.down_img,R.id.layoutBack})
    public void shareClick(View view) {
        // All five bound views share this handler; the view id picks the action.
        switch (view.getId()) {
            case R.id.down_img: //点击下载全屏图片
                ToastUtils.showCenter(getContext(),"开始下载");
                // Saving runs on a new thread because saveImageToSdCard does blocking work.
                // Success is reported through handler message 1 so the toast shows on the main
                // thread; a null result sends nothing.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (Tools.saveImageToSdCard(getContext(), shareImageUrl, "") != null) {
                            handler.sendEmptyMessage(1);

                        }
                    }
                }.start();

                break;
            case R.id.share_url:   //点击分享链接
                // A link share puts shareUrl into the images list and adds the logo URL. The
                // image-share branch below sends the chosen image and no logo.
                shareType = 2;
                ArrayList<String> list = new ArrayList<>();
                list.add(shareUrl);
                ShareMessage shareMessage = new ShareMessage();
                shareMessage.setDesc(appDownDesc);
                shareMessage.setImages(list);
                shareMessage.setTitle(appDownTitle);
                shareMessage.setType(shareType);
                shareMessage.setLogourl(iconUrl);
                Intent i = new Intent(getActivity(), ShareActivityOfInvitation.class);
                i.putExtra("obj", shareMessage);
                getContext().startActivity(i);
                break;
            case R.id.share_image:{  //点击分享图片
                shareType = 1;
                ArrayList<String> shareImages = new ArrayList<>();
                // With no image picked yet, the first banner image is used. If the result is still
                // empty, a toast is shown and no share screen opens.
                if (TextUtils.isEmpty(shareImageUrl) && images.size() > 0){
                    shareImageUrl = images.get(0);
                }

                if(TextUtils.isEmpty(shareImageUrl)){
                    ToastUtils.showCenter(getContext(),"获取图片失败,请重试");
                    return;
                }

                shareImages.add(shareImageUrl);
                ShareMessage shareMessage1 = new ShareMessage();
                shareMessage1.setDesc(appDownDesc);
                shareMessage1.setImages(shareImages);
                shareMessage1.setTitle(appDownTitle);
                shareMessage1.setType(shareType);
                Intent i1 = new Intent(getActivity(), ShareActivityOfInvitation.class);
                i1.putExtra("obj", shareMessage1);
                getContext().startActivity(i1);
                break;
            }
            case R.id.layoutCopyUrl: //点击复制网址
                // Copies the download URL received with the invitation data.
                onFuzhiClick(shareUrl);
                break;
            case R.id.layoutBack:
                mActivity.finish();
                break;
        }
    }

    /**
     * 复制文本
     * @param mcontent  内容
     */
    public void onFuzhiClick(String mcontent) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", mcontent);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The confirmation toast always appears once setPrimaryClip returns.
        ToastUtils.showCenter(getContext(),"复制成功");

    }

    /**
     * 切换全屏
     */
    private void setFullScreen() {
        // Leaving full screen restores the title bar and share bar, the page margin and a
        // wrap-content height with a 10dp top margin. It also hides the download button and sets a
        // white background.
        if (isFull) {
            titlebar_layout.setVisibility(View.VISIBLE);
            down_share_layout.setVisibility(View.VISIBLE);
            banner.addPageMargin(0, 50);
            banner.setFullScreen(false);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.NO_GRAVITY;
            linearParams.setMargins(0, ScreenTools.instance(getContext()).dip2px(10), 0, 0);
            banner.setLayoutParams(linearParams);
            down_img.setVisibility(View.GONE);
            this.invisible_content.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
            isFull = false;
        } else {
            // Entering full screen hides both bars, shows the download button and drops the page
            // margin.
            titlebar_layout.setVisibility(View.GONE);
            down_share_layout.setVisibility(View.GONE);
            down_img.setVisibility(View.VISIBLE);
            banner.addPageMargin(0, 0);
            banner.setFullScreen(true);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearParams.gravity = Gravity.CENTER;
            // The spare height is split so that a quarter goes above and a quarter below. For
            // example, a 1920px screen with a 1200px banner leaves 720px, giving margins of 180px
            // each. getHeight is the size before the new params take effect. A banner as tall as
            // the screen gets no margins.
            if (ScreenTools.instance(getContext()).getScreenHeight() > banner.getHeight()) {
                linearParams.setMargins(0, (ScreenTools.instance(getContext()).getScreenHeight() -
                        banner.getHeight()) / 4, 0, (ScreenTools.instance(getContext()).getScreenHeight() - banner.getHeight()) /
                        4);
            } else {
                linearParams.setMargins(0, 0, 0, 0);
            }
            banner.setLayoutParams(linearParams);
            // A black background behind the full-screen image, in place of the white one used in
            // normal mode.
            this.invisible_content.setBackgroundColor(ColorUtil.formtColor("#000000"));
            isFull = true;
        }
    }
}
