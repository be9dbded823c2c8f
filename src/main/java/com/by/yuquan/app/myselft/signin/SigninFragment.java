/*
 * Drives a daily sign-in screen: it fetches task data from MessageService, shows the points
 * balance, the streak text and two lists, and sends a sign-in request when the button is tapped.
 * Network callbacks hand their results to a Handler built in onViewCreated: message 0 carries the
 * data map to initDataView, and message 1 marks the button as signed and reloads. initData runs
 * from both onViewCreated and onResume, so the data is fetched again each time the fragment
 * returns. Scrolling fades the title bar from transparent to white while its text and back icon go
 * from white to black. Signing in needs a bound mobile number; without one the user is sent to
 * bind it.
 */
package com.by.yuquan.app.myselft.signin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SigninActivityAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.DialogActivity_qiandao;
import com.by.yuquan.app.base.NoSrollListView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SigninFragment extends BaseFragment {
    TextView jifen_number;
    Button qiandao_btn;
    NoSrollListView eventday_list;
    NoSrollListView newwork_list;
    TextView tvSignRule;
    NestedScrollView scrollview;
    TextView tvSignInfo1;
    TextView tvSignInfo2;
    ConstraintLayout titleBar;
    TextView tvTitle;
    ImageView ivBack;
    private Handler handler;

    public SigninActivityAdapter eventday_adapter;
    /**
     * Backing list of eventday_adapter; initDataView clears and refills it in place, so the
     * adapter keeps the same list instance.
     */
    public ArrayList eventdayData = new ArrayList<>();
    public SigninActivityAdapter newwork_adapter;
    public ArrayList newworkData = new ArrayList<>();
    private Activity activity;
    /**
     * One drawable shared by the scroll tinting and by onDestroy, which resets its tint.
     */
    private Drawable backDrawable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; the cast throws otherwise, and the stored reference is
        // used by the layoutBack click.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.signinfragment_layout, null);
        // Wires the @OnClick methods back() and guizeOnClick() through SigninFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, mView);
        mView.findViewById(R.id.layoutBack).setOnClickListener(v -> activity.finish());
        jifen_number = (TextView) mView.findViewById(R.id.jifen_number);
        qiandao_btn = (Button) mView.findViewById(R.id.qiandao_btn);
        // Taps go to onQiandaoClick, which ignores them once the button shows the signed label.
        qiandao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQiandaoClick();
            }
        });
        tvSignInfo1 = (TextView) mView.findViewById(R.id.tvSignInfo1);
        tvSignInfo2 = (TextView) mView.findViewById(R.id.tvSignInfo2);
        eventday_list = (NoSrollListView) mView.findViewById(R.id.eventday_list);
        newwork_list = (NoSrollListView) mView.findViewById(R.id.newwork_list);
        tvSignRule = (TextView) mView.findViewById(R.id.tvSignRule);
        scrollview = (NestedScrollView) mView.findViewById(R.id.scrollview);
        tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        ivBack = (ImageView) mView.findViewById(R.id.ivBack);
        titleBar = (ConstraintLayout) mView.findViewById(R.id.titleBar);
        return mView;
    }


    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the handler must exist before initData's callbacks post to it, and
        // initView must create the adapters before initDataView notifies them.
        initHandler();
        initView();
        initData();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // Reloads each time the fragment comes back to the foreground, for example after the
        // phone-binding screen closes.
        initData();
        super.onResume();

    }

    /**
     * 处理消息，更新UI
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message codes: 0 means task data loaded, with the "data" map in obj; 1 means
                // sign-in succeeded.
                switch (msg.what) {
                    case 0:
                        HashMap data = (HashMap) msg.obj;
                        initDataView(data);
                        break;
                    case 1:
                        qiandao_btn.setText(yiqiandao);
                        // Reloads so points and streak reflect the server after signing in.
                        initData();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 初始化View
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {

        // The rule text comes from initDataView; until the first load fills it, a wait toast is
        // shown instead.
        tvSignRule.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(qiandao_info)) {
                Intent intent = new Intent(getContext(), DialogActivity_qiandao.class);
                intent.putExtra("content", qiandao_info);
                startActivity(intent);
            } else {
                ToastUtils.showCenter(getContext(), "请稍等...");
            }
        });
        eventday_adapter = new SigninActivityAdapter(this, eventdayData, 0);
        newwork_adapter = new SigninActivityAdapter(this, newworkData, 1);
        eventday_list.setAdapter(eventday_adapter);
        newwork_list.setAdapter(newwork_adapter);

        // Starts white to match the fully transparent title bar at scroll position zero.
        backDrawable = getResources().getDrawable(R.mipmap.loginregister_back_white);
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.SRC_IN));

        // View.setOnScrollChangeListener needs API 23, which is why initView and onViewCreated
        // require M.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("===", "==" + scrollY);
                // 200 pixels of scroll gives a fully opaque title bar.
                TitleAlphaChange(scrollY, 200);
            }
        });
    }

    /**
     * Maps scroll distance to title-bar opacity and inverse text colour. Example: dy = 100 with
     * alphaHeight 200 gives moveAlpha 0.5, alpha (int) 127.5 = 127, a half-transparent white bar
     * and text grey 128; any dy of 200 or more clamps alpha to 255, giving an opaque white bar and
     * black text and icon.
     */
    private void TitleAlphaChange(int dy, float alphaHeight) {
        // 利用Math.abs()取绝对值，适用于各类场景的移动距离，此处具体情况具体分析
        float distance = Math.abs(dy);
        // 通过阻尼距离计算透明度，完全不透明时的移动距离设为alphaHeight(自己设定)~
        float moveAlpha = distance / Math.abs(alphaHeight);
        // Skips the update if any of the four views was not found in the layout.
        if (titleBar != null && tvTitle != null && tvSignRule != null && ivBack != null) {
            int alpha = (int) (moveAlpha * 255);
            if (alpha >= 255) {
                alpha = 255;
            }
            titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // Text brightness falls as the bar becomes opaque, so text stays readable on white.
            int colors = 255 - alpha;
            tvTitle.setTextColor(Color.argb(255, colors, colors, colors));
            tvSignRule.setTextColor(Color.argb(255, colors, colors, colors));
            backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, colors, colors, colors), PorterDuff.Mode.SRC_IN));
            ivBack.setBackground(backDrawable);
        }

    }

    @OnClick(R.id.titleBar_back)
    public void back() {
        // Bound by ButterKnife to titleBar_back.
        getActivity().finish();
    }


    /**
     * 初始化数据
     *
     * @param data
     */
    private void initDataView(HashMap data) {
        //签到信息
        HashMap user = (HashMap) data.get("user");
        // Expects the keys "user" and "info"; when "info" is missing nothing on screen changes.
        HashMap info = (HashMap) data.get("info");
        if (info != null) {
            //设置签到状态
            if ("1".equals(String.valueOf(info.get("isSign")))) {
                qiandao_btn.setText(yiqiandao);
            }
            //积分
            jifen_number.setText(String.valueOf(user.get("credit1")));
            //连续签到情况
            tvSignInfo1.setText("你已连续签到" + info.get("isNum") + "天");
            tvSignInfo2.setText("连续签到" + info.get("day") + "天，即可获得" + info.get("dayPrice") + "个积分");
            HashMap everyday = (HashMap) info.get("everyday");
            HashMap sprog = (HashMap) info.get("sprog");
            // A missing "info" entry becomes the text "null", which counts as non-empty for the
            // rule clicks.
            qiandao_info = String.valueOf(info.get("info"));
            eventdayData.clear();
            // The maps are keyed "1" to "n", so list position i-1 holds entry i; for size 3 the
            // keys "1", "2", "3" are read, and a missing key adds null.
            for (int i = 1; i <= everyday.size(); i++) {
                eventdayData.add(everyday.get(String.valueOf(i)));
            }
            newworkData.clear();
            for (int i = 1; i <= sprog.size(); i++) {
                newworkData.add(sprog.get(String.valueOf(i)));
            }
            // Both lists are refilled before either adapter redraws.
            eventday_adapter.notifyDataSetChanged();
            newwork_adapter.notifyDataSetChanged();

        }

    }

    /**
     * The button's text doubles as the signed-in flag: onQiandaoClick compares against this label.
     */
    private String yiqiandao = "已签到";
    /**
     * Empty until the first successful load; the rule clicks check it.
     */
    private String qiandao_info = "";

    /**
     * @Description: 签到
     * @Arguments: []
     */
    public void onQiandaoClick() {
        if (!yiqiandao.equals(qiandao_btn.getText())) {
            // Continues only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Without a bound mobile number, no sign-in request is sent; the user is routed to
            // binding and the method returns.
            if (TextUtils.isEmpty(UserInfoUtils.getInstance(getContext()).getMobile())) {
                //打支持手机登录的标识
                ToastUtils.showCenter(getContext(), "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~", Toast.LENGTH_LONG);
                // Binding goes through JVerification when it is available and PHONE_LOGIN_MODE is
                // "1" or "2"; otherwise MyLoginMobileActivity opens in bind mode with skipping
                // disallowed.
                if (JVerificationInterface.checkVerifyEnable(getContext()) && AppApplication.USER_CONFIG != null &&
                        ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(getContext()).bindPhone_jpush("", UserInfoUtils.getInstance(getContext()).getToken());
                } else {
                    Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false); //不允许跳过
                    intent.putExtra("isBind", true);
                    getActivity().startActivity(intent);
                }
                return;
            }
            // Success is posted as message 1 so the UI changes on the handler's thread; on failure
            // the button is left as it was.
            MessageService.getInstance(getContext()).singinTask(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void fail(HashMap data) {

                }
            }, this));

        }

    }

    /**
     * Function: 初始化数据
     */
    public void initData() {
        // Only a non-null "data" map is posted as message 0; any exception while reading it is
        // swallowed and the screen keeps its current values.
        MessageService.getInstance(getContext()).getTaskMessage(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                try {
                    HashMap taskData = (HashMap) data.get("data");
                    if (taskData != null) {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = taskData;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void fail(HashMap data) {
                // A failed load disables the button; no code in this class makes it clickable
                // again, even after a later successful load.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (qiandao_btn != null) {
                            qiandao_btn.setClickable(false);
                            qiandao_btn.setFocusableInTouchMode(false);
                        }

                    }
                });
            }
        }, this));
    }


    /**
     * Bound by ButterKnife to right_text_layout; it behaves like the tvSignRule listener.
     */
    @OnClick(R.id.right_text_layout)
    public void guizeOnClick() {
        if (!TextUtils.isEmpty(qiandao_info)) {
            Intent intent = new Intent(getContext(), DialogActivity_qiandao.class);
            intent.putExtra("content", qiandao_info);
            startActivity(intent);
        } else {
            ToastUtils.showCenter(getContext(), "请稍等...", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroy() {
        // The drawable comes from getDrawable without mutate(), so its tint can be shared with
        // other uses of the same image; resetting it to black keeps the white or grey scroll tint
        // from carrying over.
        backDrawable.setColorFilter(new PorterDuffColorFilter(Color.argb(255, 0, 0, 0), PorterDuff.Mode.SRC_IN));
        ivBack.setBackground(backDrawable);
        super.onDestroy();
    }
}
