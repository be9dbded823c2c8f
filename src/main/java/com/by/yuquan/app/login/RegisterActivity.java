/*
 * Collects a phone number, an SMS code, a yqm_et value and a password typed twice, validates them
 * in checkUserInfo and submits them through LoginService.register. A Handler created in onCreate
 * drives the code button's label from message codes, and closes the screen when the register
 * success callback sends code 2. Tapping the code button first checks the number, then starts
 * countdowntime with the handler and a callback that requests a code of type "register". onDestroy
 * stops the countdown.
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

@Deprecated
public class RegisterActivity extends BaseActivity {
	private Button register_sumit,getyzmBtn;
	private EditText userYzm,pwd_et,sure_pwd_et,yqm_et,phoneNuber;
	/**
	 * One countdown shared by every tap of getyzmBtn.
	 */
	private CountDownTime countdowntime = new CountDownTime();
	private Handler handler;//用于接收校验码时间倒计时及注册结果
	@Override
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.registeractivity_layout);
		super.onCreate(savedInstanceState);
		// initView runs before initHandler, but handler is only read in click and request
		// callbacks, which come after onCreate returns.
		initView();
		try {
			initHandler();//初始化handler
		} catch (Exception e) {}
	}
  //校验码倒计时handler
	private void initHandler() throws Exception {
		handler=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
					// 0 shows arg1 plus "S" on the code button (arg1 = 30 gives "30S"), 1 restores
					// the "get code" label, 2 closes the activity, and any other code is ignored.
					switch (msg.what) {
					case 0:
						getyzmBtn.setText(msg.arg1+"S");
						break;
					case 1:
						getyzmBtn.setText("获取验证码");
						break;
					case 2:
						finish();
						break;

					default:
						break;
					}
				// Returning false lets the Handler's own handleMessage run as well, which for a
				// plain Handler does nothing.
				return false;
			}
		});
	}
	private void initView(){
		setTitleName("注册");
		register_sumit = (Button) findViewById(R.id.register_sumit);
		getyzmBtn = (Button) findViewById(R.id.getyzmBtn);
		sure_pwd_et = (EditText) findViewById(R.id.sure_pwd_et);
		pwd_et = (EditText) findViewById(R.id.pwd_et);
		yqm_et = (EditText) findViewById(R.id.yqm_et);
		userYzm = (EditText) findViewById(R.id.userYzm);
		phoneNuber = (EditText) findViewById(R.id.phoneNuber);
		// Both buttons go to onClick below, which switches on the view id.
		register_sumit.setOnClickListener(this);
		getyzmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_sumit://注册
			checkUserInfo();
			break;
		case R.id.getyzmBtn://验证码
			// The number is checked first, so an invalid number neither starts the timer nor
			// requests a code.
			if(!PhoneUtil.isMobileNO(phoneNuber.getText().toString())){
				ToastUtils.showCenter(this,"手机号格式错误",Toast.LENGTH_SHORT);
				return;
			}
			// The SMS request is made inside execute, so it runs only when CountDownTime calls it;
			// the number is read again from phoneNuber at that moment.
			countdowntime.start(handler,new CountDownTime.OnExecuteChangeListerner(){
				@Override
				public void execute() {
					//获取注册验证码
					LoginService.getInstance(RegisterActivity.this).getSmsCode(phoneNuber.getText().toString(),"register");
				}
			});
			break;
		}
	}
	//注册表单校验
	private void checkUserInfo() {
		// Each field is read once. The checks below stop at the first failure with a single toast,
		// in this order: number, code, password, confirmation, length, match.
		String phoneNum=phoneNuber.getText().toString();
		String getyzm=userYzm.getText().toString();
		String inputyqm=yqm_et.getText().toString();
		String pwd=pwd_et.getText().toString();
		String surepwd=sure_pwd_et.getText().toString();
		//判断是否有效手机号
		if(!PhoneUtil.isMobileNO(phoneNum)){
			ToastUtils.showCenter(this,"手机号格式错误",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(getyzm)){
			ToastUtils.showCenter(this,"验证码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(pwd)){
			ToastUtils.showCenter(this,"密码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if("".equals(surepwd)){
			ToastUtils.showCenter(this,"密码不能为空",Toast.LENGTH_SHORT);
			return;
		}else if(surepwd.length()<6||pwd.length()<6){
			ToastUtils.showCenter(this,"密码长度不能小于6位",Toast.LENGTH_SHORT);
			return;
		}else if(!sure_pwd_et.getText().toString().equals(pwd_et.getText().toString())){
			ToastUtils.showCenter(this,"两次密码不一致",Toast.LENGTH_SHORT);
			return;
		}
	//提交注册
		LoginService.getInstance(this).register(phoneNum,getyzm,inputyqm,pwd,surepwd,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap hashMap) {
				// Routes success through the handler as code 2, which closes the screen.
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
