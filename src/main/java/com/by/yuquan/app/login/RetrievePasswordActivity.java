/*
 * Resets a password from a phone number, an SMS code and a new password typed twice, validated in
 * checkUserInfo and sent through LoginService.reSetPWD. A Handler built in onCreate drives the
 * code button's label from message codes, and shows a success toast on code 2, sent by the reset
 * success callback. Tapping the code button first checks the number, then starts countdowntime
 * with the handler and a callback that requests a code of type "reset". Unlike registration, the
 * screen stays open after success and the passwords have no minimum length. onDestroy stops the
 * countdown.
 */
package com.by.yuquan.app.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 找回密码
 */
@Deprecated
public class RetrievePasswordActivity extends BaseActivity {
	private Button retrivepwd_sumit,getyzmBtn;
	private EditText pwd_et,sure_pwd_et,phoneNuber,userYzm;
	/**
	 * One countdown shared by every tap of getyzmBtn.
	 */
	private CountDownTime countdowntime = new CountDownTime();
	private Handler handler;//用于接收校验码时间倒计时及修改结果
	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.retrievepasswordactivity_layout);
		super.onCreate(savedInstanceState);
		// The handler is built before the views are looked up; it reads getyzmBtn only when a
		// message arrives, after initView has set it.
		try {
			initHandler();//初始化handler
		} catch (Exception e) {}
		initView();
	}
	//校验码倒计时handler
	private void initHandler() throws Exception {
		handler=new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// 0 shows arg1 plus "S" on the code button, 1 restores the "get code" label, 2
				// shows the success toast, and any other code is ignored.
				switch (msg.what) {
					case 0:
						getyzmBtn.setText(msg.arg1+"S");
						break;
					case 1:
						getyzmBtn.setText("获取验证码");
						break;
					case 2:
						ToastUtils.showCenter(RetrievePasswordActivity.this,"密码修改成功",Toast.LENGTH_SHORT);
						break;
					default:
						break;
				}
				return false;
			}
		});
	}
	
	private void initView(){
		setTitleName("忘记密码");
		retrivepwd_sumit = (Button) findViewById(R.id.retrivepwd_sumit);
		getyzmBtn = (Button) findViewById(R.id.getyzmBtn);
		sure_pwd_et = (EditText) findViewById(R.id.sure_pwd_et);
		pwd_et = (EditText) findViewById(R.id.pwd_et);
		userYzm = (EditText) findViewById(R.id.userYzm);
		phoneNuber = (EditText) findViewById(R.id.phoneNuber);
		retrivepwd_sumit.setOnClickListener(this);
		getyzmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retrivepwd_sumit://提交密码找回
			checkUserInfo();
			break;
		case R.id.getyzmBtn://验证码
			// The number is checked first, so an invalid number neither starts the timer nor
			// requests a code.
			if(!PhoneUtil.isMobileNO(phoneNuber.getText().toString())){
				ToastUtils.showCenter(this,"手机号格式错误",Toast.LENGTH_SHORT);
				return;
			}
			// The request runs only when CountDownTime calls execute, using the number typed at
			// that moment.
			countdowntime.start(handler,new CountDownTime.OnExecuteChangeListerner() {
				@Override
				public void execute() {
					//获取重置密码验证码
					LoginService.getInstance(RetrievePasswordActivity.this).getSmsCode(phoneNuber.getText().toString(),"reset");
				}
			});
			break;
		}
	}
	//表单校验
	private void checkUserInfo() {
		// Checks stop at the first failure with one toast, in this order: number, code, new
		// password, confirmation, match.
		String phoneNum=phoneNuber.getText().toString();
		String yzm=userYzm.getText().toString();
		String newpwd=pwd_et.getText().toString();
		String surepwd=sure_pwd_et.getText().toString();

		if(!PhoneUtil.isMobileNO(phoneNum)){
			ToastUtils.showCenter(this,"手机号格式错误",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(yzm)){
			ToastUtils.showCenter(this,"验证码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(newpwd)){
			ToastUtils.showCenter(this,"密码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(surepwd)){
			ToastUtils.showCenter(this,"密码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if(!surepwd.equals(newpwd)){
			ToastUtils.showCenter(this,"两次密码不一致",Toast.LENGTH_SHORT);
			return;
		}
	//请求密码找回接口
		LoginService.getInstance(this).reSetPWD(phoneNum,yzm,newpwd,surepwd,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap hashMap) {
				// Success reaches the UI as code 2, which only shows a toast; the activity is not
				// finished.
				handler.sendEmptyMessage(2);
			}
			@Override
			public void fail(HashMap hashMap) {
			}
		},this));

	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown started from the code button.
		if(countdowntime!=null){
			countdowntime.stop();
		}
	}

}
