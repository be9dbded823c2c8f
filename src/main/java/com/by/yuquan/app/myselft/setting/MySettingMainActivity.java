/*
 * Runs the settings screen, which shows profile fields cached as JSON in shared preferences,
 * refreshes them from the server on each resume, and sends each tapped row through
 * onViewClicked(int) to another screen, a confirm dialog or a bind/unbind request. An avatar
 * change goes from the ActionSheet choice to a permission check, then the camera or gallery, then
 * onActivityResult, which decodes, rotates, shrinks and crops the picture to 200 px,
 * Base64-encodes it and uploads it in savePicture. Alipay binding fetches auth info, hands it to
 * AliPayUtil with mHandler, and mHandler asks for the real name before calling requestBindalipay.
 * Network callbacks post their view updates through handler, so onCreate must create it before
 * onResume fires the first request.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.AliPayUtil;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.alipayauth.AuthResult;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.CommomInputDialog;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.CleanDataUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageThumbnail;
import com.by.yuquan.base.PermissionUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.guoqi.actionsheet.ActionSheet;
import com.tencent.qcloud.tim.demo.utils.ImInitUtli;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/*
* 设置界面
*
* */
public class MySettingMainActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected{
    /**
     * Avatar view; initView loads the cached avatar URL into it, and the camera or gallery branch
     * of onActivityResult replaces it with the new 200 px bitmap.
     */
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    /**
     * Holds the size string from CleanDataUtils.getTotalCacheSize; initView sets it, and
     * clearMemorys sets it again after clearing.
     */
    @BindView(R.id.tv_cache_value)
    TextView tvCacheValue;
    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;// 用户id控制显示
    @BindView(R.id.rl_userid_line)
    View rl_userid_line;// 用户id控制显示
    @BindView(R.id.tv_version_value)
    TextView tvVersionValue;
    /**
     * The Taobao auth row compares this label's trimmed text with 已授权 before doing anything;
     * nothing in this class writes it.
     */
    @BindView(R.id.tv_tb_auth)
    TextView tvTbAuth;
    /**
     * File the camera writes to: temp.jpg in the public Pictures directory. The REQUEST_TAKE_CODE
     * branch rebuilds the same path to get the rotation angle, so the two places must name the
     * same file.
     */
    private File mFile;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT. It is a file Uri before Android N and a
     * FileProvider content Uri from N on. The camera branch of onActivityResult decodes from it,
     * so takePic must have set it before that result comes back.
     */
    private Uri mImageUri;
    /**
     * Main-thread Handler created in onCreate; each network success callback posts its view
     * changes through it instead of touching views directly.
     */
    private Handler handler;
    /**
     * USERINFO is the cached profile parsed in initView; requestBindalipay edits it and writes it
     * back to prefs. tixianData is never read or written in this class.
     */
    JsonObject USERINFO,tixianData;
    /**
     * Request code for the nickname screen. The Wechat-number, real-name and Wechat-bind screens
     * use the literals 2, 3 and 4, and onActivityResult has no case for 4.
     */
    private final int REQUEST_NICKNAME_CODE=1;
    /**
     * An empty mobile makes the phone-dependent rows send the user to bind a phone first; onResume
     * and getuserInfo refill it. bindAlipayNote holds the server's prompt text, which the
     * real-name dialog shows after Alipay auth.
     */
    private String mobile,result="未绑定",bindAlipayNote="";
    /**
     * The REQUESTCODE_CUTTING case in onActivityResult does nothing, and no call in this class
     * starts an activity with this code.
     */
    public final int REQUESTCODE_CUTTING = 311;
    /**
     * Base64 of the file ImageThumbnail.getFile wrote for the processed avatar. onActivityResult
     * sets it, and savePicture uploads nothing while it is empty or null.
     */
    private String userLogoBase64 = "";
    public final int REQUEST_TAKE_CODE = 10; //拍照
    public final int REQUEST_SELECT_CODE = 20; //相册
    public final int REQUEST_PERMISSION_STORAGE = 50; //权限
    /**
     * Both permissions are requested together under REQUEST_PERMISSION_STORAGE, and
     * onRequestPermissionsResult reads grantResults in this order: index 0 for storage, index 1
     * for camera.
     */
    private String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    // 支付宝验证回调flag
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receives the Alipay auth result that AliPayUtil.alauth sends with what = SDK_AUTH_FLAG.
     * msg.obj is cast to Map<String, String> for AuthResult. Any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("shouquan", "授权成功：" + authResult);

                        // On success the auth code alone is not sent. The dialog, whose text is
                        // bindAlipayNote, first collects the real name, and only then does
                        // requestBindalipay send the code and the name with type bind.
                        new CommomInputDialog(MySettingMainActivity.this, R.style.dialog, bindAlipayNote, new CommomInputDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm,String note) {
                                if (confirm) {
                                    // An empty name keeps the dialog open and shows a toast so the
                                    // user can type again; only a non-empty name sends the bind
                                    // request and closes the dialog.
                                    if(!TextUtils.isEmpty(note)){
                                        requestBindalipay(authResult.getAuthCode(),note, "bind");
                                        dialog.dismiss();
                                    }else{
                                        ToastUtils.show(MySettingMainActivity.this, "请输入您的真实姓名");
                                    }
                                } else {
                                    // Cancelling discards this auth code, so the whole Alipay flow
                                    // must be started again from the row.
                                    ToastUtils.show(MySettingMainActivity.this, "真实姓名未填写,绑定失败");
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("支付宝姓名").show();
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(MySettingMainActivity.this, getString(R.string.auth_failed));
                        Log.e("shouquan", "授权失败：" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Views are bound before initView because initView writes to them at once. The Handler is
     * created here, before onResume, which runs after onCreate and starts the first profile
     * request whose callback posts through it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder=ButterKnife.bind(this);
        handler=new Handler();
        initView();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        // Re-reads the phone and refreshes the profile on each return to this screen, so a phone
        // or account bound in a child screen shows up here without recreating the activity.
        super.onResume();
        mobile = UserInfoUtils.getInstance(this).getMobile();
        getuserInfo();

    }
    /** The screen's layout; the account-safety and older settings screens show these rows in their own. */
    protected int getLayoutId() {
        return R.layout.mysettingmainactivity_layout;
    }

    /**
     * Fills the screen from the profile JSON cached in prefs, not from the server. getuserInfo
     * later updates only the Wechat and Alipay labels and mobile, so the names shown here come
     * from whatever was cached when the screen opened.
     */
    protected void initView(){
        // Only the value "0" for UID_IS_SHOW hides the user-id row and its divider; a missing
        // config or any other value shows both.
        if(AppApplication.USER_CONFIG!=null&&"0".equals(AppApplication.USER_CONFIG.get("UID_IS_SHOW"))){
            rl_userid.setVisibility(View.GONE);// 用户id控制显示
            rl_userid_line.setVisibility(View.GONE);// 用户id控制显示
        }else{
            rl_userid.setVisibility(View.VISIBLE);// 用户id控制显示
            rl_userid_line.setVisibility(View.VISIBLE);// 用户id控制显示

        }
        ApplicationInfo info= null;
        try {
            info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String bizid="";
        String title="设置";
        // The base URL picks the title. A URL containing unative gives 设置-开发- plus the BIZID
        // meta-data integer, and one containing tnative gives 设置-测试- plus it; for BIZID 12 that is
        // 设置-测试-12. Any other URL keeps 设置.
        if(Url.getInstance().BASEURL.contains("unative")){
            bizid=info.metaData.getInt("BIZID")+"";
            title="设置-开发-"+bizid;
        }else if(Url.getInstance().BASEURL.contains("tnative")){
            bizid=info.metaData.getInt("BIZID")+"";
            title="设置-测试-"+bizid;
        }
        setTitleName(title);
        // The cached value is the JSON that getuserInfo and requestBindalipay write under
        // USERINFO; with nothing cached the default is an empty string.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        // If the stored text is not valid JSON, the method returns here, so the version, avatar,
        // names and cache size stay as the layout set them.
        try {
            USERINFO= new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        // Gson returns null for empty input, which is what an empty cache gives; an empty object
        // lets the field reads below go on and show defaults.
        if (USERINFO == null) {
            USERINFO = new JsonObject();
        }
        tvVersionValue.setText("当前版本"+AppUtils.getVerName(this));
        // JsonObject.get returns null for a missing key, and String.valueOf turns that into the
        // text "null". Stripping quotes turns a JSON string such as "abc" into abc. Each field
        // below follows this pattern, which is why they compare with "null".
        String avatar = String.valueOf(USERINFO.get("avatar")).replace("\"", "");

        // The corner radius is 30 dp converted to pixels by ScreenTools, and the decoded resource
        // is cached on disk.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(30))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false).transform(new CenterCropRoundCornerTransform(ScreenTools.instance(this).dip2px(30)));
        //设置圆角并缓存，最后通过 CenterCropRoundCornerTransform 做centerCrop圆角处理
        GlideUrl glideUrl=null;
        // With an empty avatar string, glideUrl stays null, and Glide shows the userlogo fallback
        // image; a failed load shows the same image through error.
        if(!TextUtils.isEmpty(avatar)){
            glideUrl=new GlideUrl(avatar, new LazyHeaders.Builder()
                    .build());
        }
        Glide.with(this).load(glideUrl).apply(options).error(R.mipmap.userlogo).fallback(R.mipmap.userlogo).into(ivUserLogo);
        String nickName = String.valueOf(USERINFO.get("nickname")).replaceAll("\"", "");
        // A missing nickname, uid or real name leaves the label with its layout text rather than
        // showing "null".
        if (!"null".equals(nickName)) {
            tvNickname.setText(nickName);
        }
        String uid = String.valueOf(USERINFO.get("uid")).replaceAll("\"", "");
        if (!"null".equals(uid)) {
            tvUserid.setText(uid);
        }
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replaceAll("\"", "");
        // The Wechat number also treats an empty string as unset and shows 未填写 in that case.
        if (!"null".equals(wx_number)&&!TextUtils.isEmpty(wx_number)) {
            tvWeixinNumber.setText(wx_number);
        }else{
            tvWeixinNumber.setText("未填写");
        }
        String real_name = String.valueOf(USERINFO.get("realname")).replaceAll("\"", "");
        if (!"null".equals(real_name)) {
            tvRealname.setText(real_name);
        }
        try {
            // A failure while measuring the cache is swallowed, and the label keeps its previous
            // text.
            String CacheSize= CleanDataUtils.getTotalCacheSize(this);
            tvCacheValue.setText(CacheSize);
        } catch (Exception e) {
        }

    }
    /**
     * Asks PermissionUtils to check permissions, then shows the ActionSheet. The user's choice
     * comes back to onClick(int) as 100 for the gallery or 200 for the camera.
     */
    public  void changeUserLogo(View view) {
        PermissionUtils.checkPermission(this);
        ActionSheet.showSheet(this, this, null);
    }


    /**
     * Fetches the profile and overwrites the cached USERINFO with the response's data map. It then
     * reads wechat_openid, withdraw_to and the phone back through UserInfoUtils to set the bound
     * labels and mobile. fail does nothing, so on an error the labels keep their previous text.
     */
    private void getuserInfo()  {
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                   handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A response without a data map changes neither the cache nor any
                            // label.
                            HashMap data = (HashMap) msg.get("data");
                            if(data!=null){
                                SharedPreferencesUtils.put(MySettingMainActivity.this, "USERINFO",new Gson().toJson(data));
                                String wechatOpenid = (String) UserInfoUtils.getInstance(MySettingMainActivity.this).getUserInfo().get("wechat_openid");
                                if (!TextUtils.isEmpty(wechatOpenid)) {
                                    tvWx.setText("已绑定");
                                }else{
                                    tvWx.setText("未绑定");
                                }
                                String withdrawTo = (String) UserInfoUtils.getInstance(MySettingMainActivity.this).getUserInfo().get("withdraw_to");
                                // Any non-empty withdraw_to counts as a bound Alipay account; the
                                // Alipay row later reads this label to choose between unbinding
                                // and binding.
                                tvZfb.setText(TextUtils.isEmpty(withdrawTo) ? "未绑定" : "已绑定");
                                // Refreshing mobile here lets a phone bound in another screen
                                // unlock the gated rows as soon as this request returns.
                                mobile = UserInfoUtils.getInstance(MySettingMainActivity.this).getMobile();
                            }

                        }
                    });

            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /**
     * 清理缓存
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void clearMemorys() {
        try {
            CacheUtils.getInstance().clearWebViewCacheData();
        } catch (Exception e) {
        }
        try {
            CleanDataUtils.clearAllCache(this);

            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvCacheValue.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * A cancelled result returns early for every request code. Codes 1 to 3 copy the edited text
     * from the result Intent into the matching label, and an empty extra leaves the label
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("===","---"+requestCode+"----"+resultCode);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_NICKNAME_CODE:// 修改昵称
                String nickName = data.getStringExtra("nickname");
                if(!TextUtils.isEmpty(nickName)){
                    tvNickname.setText(nickName);
                }
                break;
            case 2:// 修改微信号
                String wx_number = data.getStringExtra("wx_number");
                if(!TextUtils.isEmpty(wx_number)){
                    tvWeixinNumber.setText(wx_number);
                }
                break;
            case 3:// 修改真实名字
                String realname = data.getStringExtra("realname");
                if(!TextUtils.isEmpty(realname)){
                    tvRealname.setText(realname);
                }
                break;
            // Camera branch: it decodes a reduced copy from mImageUri and passes the angle
            // readPictureDegree gives for the capture path to rotaingImageView. It then shrinks
            // and crops the picture to a 200 px square, encodes it and uploads it. Any exception
            // ends in the 头像保存失败 toast.
            case REQUEST_TAKE_CODE:
                try {
                    Bitmap original = getBitmapFormUri(mImageUri);
                    ImageThumbnail imageThumbnail = new ImageThumbnail();
                    String path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES) + "/temp.jpg";
                    int degrees = imageThumbnail.readPictureDegree(path);
                    Bitmap bitmap = imageThumbnail.rotaingImageView(degrees, original);
                    //计算缩放比例
                    int scale = imageThumbnail.reckonThumbnail(bitmap.getWidth(), bitmap.getHeight(), 200, 200);
                    Bitmap smallBitmap = imageThumbnail.PicZoom(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale);
                    bitmap = imageThumbnail.centerSquareScaleBitmap(smallBitmap, 200);
                    // savePicture uploads the Base64 text, while the preview is loaded from the
                    // bitmap itself, so the new avatar shows before the upload answers.
                    userLogoBase64 = fileToBase64(imageThumbnail.getFile(bitmap));
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100)).override(100, 100);
                    Glide.with(this).load(bitmap).apply(options).into(ivUserLogo);
                    savePicture();
                } catch (Exception e) {
                    ToastUtils.showCenter(this, "头像保存失败");
                }
                break;
            case REQUESTCODE_CUTTING:
                break;
            // Gallery branch: it queries the picked Uri for the MediaStore DATA column to get a
            // file path, which is used only for the rotation angle. The pixels are decoded from
            // the Uri itself, and the steps after that match the camera branch.
            case REQUEST_SELECT_CODE:
                try {
                    Uri selectedUri = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedUri, filePathColumns, null, null, null);
                    String imagePath;
                    // The finally closes the cursor even when reading the column throws; that
                    // exception still reaches the outer catch and the failure toast.
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        imagePath = c.getString(columnIndex);
                    } finally {
                        c.close();
                    }
                    Bitmap original = getBitmapFormUri(selectedUri);
                    ImageThumbnail imageThumbnail = new ImageThumbnail();
                    int degrees = imageThumbnail.readPictureDegree(imagePath);
                    Bitmap bitmap = imageThumbnail.rotaingImageView(degrees, original);
                    //计算缩放比例
                    int scale = imageThumbnail.reckonThumbnail(bitmap.getWidth(), bitmap.getHeight(), 200, 200);
                    Bitmap smallBitmap = imageThumbnail.PicZoom(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale);

                    bitmap = imageThumbnail.centerSquareScaleBitmap(smallBitmap, 200);
                    userLogoBase64 = fileToBase64(imageThumbnail.getFile(bitmap));
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(100)).override(100, 100);
                    Glide.with(this).load(bitmap).apply(options).into(ivUserLogo);
                    savePicture();
                } catch (Exception e) {
                    ToastUtils.showCenter(this, "头像保存失败");
                }
                break;
        }
    }


    /**
     * Requests storage and camera together under REQUEST_PERMISSION_STORAGE when either is
     * missing. No call in this class reaches it, because onClick(int) repeats the same check
     * inline.
     */
    private void checkPermission(Activity activity, Context context) {
        String[] PERMISSIONS_STORAGE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        try {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 请求权限结果，对应onRequestPermissionsResult()方法。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:
                // The success toast appears only when both results are granted. Granting does not
                // resume the camera or gallery, so the user has to choose the sheet item again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showCenter(this, "申请成功");
                    } else {
                        ToastUtils.showCenter(this, "拒绝权限");
                    }
                } else {
                    ToastUtils.showCenter(this, "拒绝权限");
                }
                break;
        }
    }
    /**
     * Uploads the avatar as a data URL, the data:image/png;base64, prefix followed by the Base64
     * text. The five other profile arguments are passed as empty strings. Success shows a toast on
     * the main thread, and failure shows nothing.
     */
    public void savePicture() {
        if(TextUtils.isEmpty(userLogoBase64)){
            return;
        }
        String avatar="data:image/png;base64,"+userLogoBase64;
            MySelfService.getInstance(this).changeUserInfo(avatar,"","",
                    "","","",new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap map) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showCenter(MySettingMainActivity.this,"头像保存成功");
                                }
                            });
                        }

                        @Override
                        public void fail(HashMap map) {
                        }
                    }, this));


    }

    public void takePic() {
        try {
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each capture reuses the same temp.jpg, which the REQUEST_TAKE_CODE branch reads
                // back by the same path.
                mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.jpg");
                mImageUri = Uri.fromFile(mFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE_CODE);
            } else {
                ToastUtils.showCenter(this, "请确认已经插入SD卡");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void choosePic() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT_CODE);//开启一个带有返回值的Activity，请求码为REQUEST_SELECT_CODE
    }
    /**
     * ActionSheet callback: 100 opens the gallery and 200 the camera. Both first check storage and
     * camera permission; if either is missing they only request it, and any exception is
     * swallowed.
     */
    @Override
    public void onClick(int itemPosition) {
        switch (itemPosition) {
            case 100:
                try {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    } else {
                        choosePic();
                    }
                } catch (Exception e) {
                }
                break;

            case 200:
                try {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    } else {
                        takePic();
                    }
                } catch (Exception e) {
                }

                break;
        }
    }

    /**
     * 将文件内容进行base64转码
     *
     * @param file
     * @return
     */

    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * Opens the Uri twice. The first pass decodes bounds only, and the second decodes pixels with
     * an inSampleSize chosen against 480x800. It returns null when the bounds come back as -1,
     * which means the stream could not be decoded; otherwise the result goes through
     * compressImage.
     */
    public Bitmap getBitmapFormUri(Uri uri) throws FileNotFoundException, IOException {
        InputStream input = getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Example: a 4000x3000 landscape image gives be = (int)(4000 / 480) = 8 and decodes at
        // 500x375. A square image matches neither branch and keeps be = 1, whatever its size.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        input = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * Re-encodes the bitmap as JPEG and lowers the quality by 10 each round until the bytes fit
     * the limit or the quality reaches 0, then decodes the result back into a Bitmap. The first
     * round compresses at 100 again, because options is lowered only after each compress.
     */
    public Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // Integer division means the loop stops once length / 1024 is at most 100: 103423 bytes
        // gives 100 and stops, while 103424 gives 101 and goes on.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            // The last compression that can run uses quality 10; after it options becomes 0 and
            // the loop breaks even if the data is still over the limit.
            if (options <= 0) break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }
    /**
     * Butter Knife routes these row ids here, and the View is reduced to its id so the int
     * overload holds the whole switch.
     */
    @OnClick({R.id.rl_privacy,R.id.tv_clear, R.id.rl_pay_pwd, R.id.rl_nickname, R.id.rl_notice, R.id.rl_zfb, R.id.rl_weixin, R.id.rl_wx, R.id.rl_realname, R.id.rl_version, R.id.rl_mobile, R.id.exit_login, R.id.rl_accountnumber,R.id.rl_address,R.id.rl_tb_auth,R.id.rl_account_cancellation})
    public void onViewClicked(View view) {
        onViewClicked(view.getId());
    }

    /** The row with this id was tapped (the account-safety and older settings screens pass their rows' jobs here). */
    void onViewClicked(int id) {
        switch (id) {
            case R.id.rl_account_cancellation:// 账户注销
                // Account cancellation needs a stored TOKEN; without one, the login selector opens
                // instead.
                if(TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))){
                    Intent login=new Intent(MySettingMainActivity.this, MyLoginSelectActivity.class);
                    startActivity(login);
                    return;
                }
                Intent accountCancellation=new Intent(MySettingMainActivity.this, MyAccountCancellationActivity.class);
                startActivity(accountCancellation);
                break;
            case R.id.rl_accountnumber:
                // A false result from ClickUtils.isFastClick drops this tap; the same guard is
                // used on most rows below.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent accountnumber=new Intent(MySettingMainActivity.this, MyAccountnumberSafeActivity.class);
                startActivity(accountnumber);
                break;
            case R.id.rl_address:// 收货地址
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The address screen is opened through ActivityManager with a route map holding a
                // url and a label, not with a direct Intent.
                LinkedTreeMap route=new LinkedTreeMap();
                route.put("url","/mall/address");
                route.put("label","收货地址");
                ActivityManager.getInstance().startActivity(MySettingMainActivity.this,route);
                break;
            case R.id.rl_privacy:// 隐私
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Privacy, Taobao auth, pay password and Alipay share this gate. With no phone,
                // they show a toast, then use Jiguang one-click binding when verification is
                // available and PHONE_LOGIN_MODE is 1 or 2. Otherwise they open the phone login
                // screen with isBind true and isAllowJump false.
                if(TextUtils.isEmpty(mobile)){
                    ToastUtils.showCenter(MySettingMainActivity.this, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                    if(JVerificationInterface.checkVerifyEnable(MySettingMainActivity.this)&&AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                        // 一键注册
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    }else{
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                    return;
                }
                Intent privacy=new Intent(MySettingMainActivity.this, PrivacySettingsActivity.class);
                startActivity(privacy);
                break;
            case R.id.rl_tb_auth:// 授权
                // Tapping does nothing once the label reads 已授权.
                if("已授权".equals(tvTbAuth.getText().toString().trim())){
                    return;
                }
                if(TextUtils.isEmpty(mobile)){
                    ToastUtils.showCenter(MySettingMainActivity.this, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                    if(JVerificationInterface.checkVerifyEnable(MySettingMainActivity.this)&&AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                        // 一键注册
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    }else{
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                    return;
                }
                // Confirming the dialog starts Baichuan auth with AppApplication.OAUTHURL;
                // cancelling sends nothing.
                new TaoBaoQuanDaoDialog(this, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            BaiChuanUtils.getInstance(MySettingMainActivity.this).auth(AppApplication.OAUTHURL);
                        }
                    }
                }).setTitle("淘宝渠道认证").show();
                break;
            case R.id.exit_login:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // exitLogin clears the stored session first, then the toast shows and the screen
                // finishes.
                exitLogin(this);
                ToastUtils.showCenter(this, "退出成功");
                finish();
                break;
            case R.id.rl_pay_pwd:
                if(TextUtils.isEmpty(mobile)){
                    ToastUtils.showCenter(MySettingMainActivity.this, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                    if(JVerificationInterface.checkVerifyEnable(MySettingMainActivity.this)&&AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                        // 一键注册
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    }else{
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                    return;
                }
                Intent paypwd=new Intent(MySettingMainActivity.this, MySmsTransactionPasswordActivity.class);
                startActivity(paypwd);
                break;
            case R.id.rl_nickname:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent nickname=new Intent(MySettingMainActivity.this, ChangeNickNameActivity.class);
                startActivityForResult(nickname,REQUEST_NICKNAME_CODE);
                break;
            case R.id.rl_notice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent notice=new Intent(MySettingMainActivity.this, MyNoticeSettingActivity.class);
                startActivity(notice);
                break;
            case R.id.rl_zfb:
                // The Alipay row also treats the literal text "null" as no phone bound.
                if(TextUtils.isEmpty(mobile)||"null".equals(mobile)){
                    ToastUtils.showCenter(MySettingMainActivity.this, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                    if(JVerificationInterface.checkVerifyEnable(MySettingMainActivity.this)&&AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                        // 一键注册
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    }else{
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                    return;
                }
                // Bound or unbound is read from the label that getuserInfo set. Any text other
                // than 未绑定 offers unbinding, which sends empty code and name.
                if(!tvZfb.getText().toString().equals("未绑定")){
                    new CommomDialog(this, R.style.dialog, "您确定要解除支付宝绑定？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                requestBindalipay("","", "unbind");

                            }
                            dialog.dismiss();
                        }
                    }).setTitle("支付宝").show();

                }else{
                    // ALIPAY_BIND_TYPE 0 opens the manual binding form, and 1 starts the Alipay
                    // auth flow through getalipayInfo; any other value does nothing.
                    String ALIPAY_BIND_TYPE = String.valueOf(AppApplication.USER_CONFIG.get("ALIPAY_BIND_TYPE"));
                    if (ALIPAY_BIND_TYPE.equals("0")) {
                        Intent bindZfb=new Intent(MySettingMainActivity.this, BindingZfbActivity.class);
                        startActivity(bindZfb);
                    } else if (ALIPAY_BIND_TYPE.equals("1")) {
                        getalipayInfo();
                    }
                }
                break;
            case R.id.rl_weixin:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent weixin=new Intent(MySettingMainActivity.this, WeixNumberActivity.class);
                // Request code 2 makes onActivityResult copy the returned wx_number into the
                // label.
                startActivityForResult(weixin,2);
                break;
            case R.id.rl_wx:
                // Wechat state is also read from its label, and confirming the dialog sends unbind
                // with an empty code.
                if("已绑定".equals(tvWx.getText().toString())){
                    new CommomDialog(this, R.style.dialog, "确定解除微信绑定？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {

                                requestBindWx("","unbind");

                            }
                            dialog.dismiss();
                        }
                    }).setTitle("微信").show();
                }else{
                    Intent bindUnbindWx=new Intent(MySettingMainActivity.this, BindUnbindWxActivity.class);
                    // Code 4 has no case in onActivityResult; the label is refreshed by the
                    // getuserInfo call in onResume when this screen returns.
                    startActivityForResult(bindUnbindWx,4);
                }
                break;
            case R.id.rl_realname:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Intent realname=new Intent(MySettingMainActivity.this, ChangeRealNameActivity.class);
                startActivityForResult(realname,3);
                break;
            case R.id.rl_version:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UpdateAppUtil.getInstance(this).updateApp(true, null);
                break;
            case R.id.rl_mobile:// 手机号
                // With a phone already bound, this tap does nothing.
                if(TextUtils.isEmpty(mobile)){
                    if(JVerificationInterface.checkVerifyEnable(MySettingMainActivity.this)&&AppApplication.USER_CONFIG!=null&&("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))){
                        // 一键注册
                        JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                    }else{
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_clear:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The cache is cleared only after the dialog is confirmed, and the dialog is
                // dismissed either way.
                new CommomDialog(this, R.style.dialog, "清除应用缓存？", new CommomDialog.OnCloseListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            clearMemorys();
                        }
                        dialog.dismiss();
                    }
                }).setTitle("清除缓存").show();
                break;
        }
    }

    /** Ends the session: the prefs a login stores, push and one-click login, IM. */
    static void exitLogin(Context context) {
        // These removals clear the login-related preference keys before the push, one-click login
        // and IM teardown below.
        SharedPreferencesUtils.remove(context, "TOKEN");
        SharedPreferencesUtils.remove(context, "USERINFO");
        SharedPreferencesUtils.remove(context, "USERID");
        SharedPreferencesUtils.remove(context, "MOBILE");
        SharedPreferencesUtils.remove(context, "REFERRER");
        SharedPreferencesUtils.remove(context, "PAY_PASSWORD");
        SharedPreferencesUtils.remove(context, "INVITE_CODE");
        SharedPreferencesUtils.remove(context, "LV");
        SharedPreferencesUtils.remove(context, "LV_LOGO");
        JpushLoginUtils.getInstance(context).exit();
        UserInfoUtils.getInstance(context).resetBizid();
        // Clearing the JVerification cache and closing Jiguang login may throw; the catch keeps
        // the IM uninit on the last line reachable.
        try {
            JVerificationInterface.clearPreLoginCache();
            JpushLoginUtils.getInstance(context).closeJpushLogin();
        } catch (Exception e) {
        }
        ImInitUtli.getInstance(context).unInitByIm();
    }

    /*
    * 支付宝绑定/解绑，bind/unbind
    *
    * */
    private void requestBindalipay(String code, String zhifubao_name, String type) {
        MySelfService.getInstance(this).requestBindUnbindalipay(code,zhifubao_name, type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("unbind".equals(type)) {
                            USERINFO.remove("withdraw_to");
                            USERINFO.addProperty("withdraw_to", "");
                            USERINFO.remove("realname");
                            USERINFO.addProperty("realname", "");

                            tvZfb.setText("未绑定");
                        }else{
                            ToastUtils.showCenter(MySettingMainActivity.this,"绑定成功");
                            result="已绑定";
                            tvZfb.setText(result);
                            String alipayid="";
                            String realname="";
                            // If the response has no data map, the cast throws, both values stay
                            // empty, and the two keys in USERINFO are left as they were.
                            try {
                                alipayid= String.valueOf(((HashMap)msg.get("data")).get("alipayid"));
                                realname= String.valueOf(((HashMap)msg.get("data")).get("real_name"));
                            } catch (Exception e) {
                            }
                            if(!TextUtils.isEmpty(alipayid)){
                                USERINFO.remove("withdraw_to");
                                USERINFO.addProperty("withdraw_to", alipayid);
                            }
                            if(!TextUtils.isEmpty(realname)){
                                USERINFO.remove("realname");
                                USERINFO.addProperty("realname", realname);
                            }
                        }
                        SharedPreferencesUtils.put(MySettingMainActivity.this, "USERINFO",
                                new Gson().toJson(USERINFO));
                        getuserInfo();

                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));

    }

    /**
     * Fetches the server-built authInfo string and the name prompt. bindAlipayNote is set before
     * AliPayUtil.alauth runs, because the dialog in mHandler reads it once the result arrives with
     * SDK_AUTH_FLAG.
     */
    private void getalipayInfo() {
        LoginService.getInstance(this).getalipayInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
               handler.post(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           HashMap data = (HashMap) msg.get("data");
                           if(data!=null){
                              bindAlipayNote= (String) data.get("bindNamePromptContent");
                               AliPayUtil.alauth(MySettingMainActivity.this, mHandler, (String) data.get("authInfo"),
                                       SDK_AUTH_FLAG);
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       }
               });
            }

            @Override
            public void fail(HashMap map) {

            }
        }, this));
    }
    /*
   * 微信绑定/解绑
   *
   * */
    private void requestBindWx(String code, String type) {
        MySelfService.getInstance(this).requestBindUnbindWx(code, type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvWx.setText("未绑定");
                        WXEntryActivity.code="";

                    }
                });

            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));

    }

    /**
     * Empty; rows on this screen are handled through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}
