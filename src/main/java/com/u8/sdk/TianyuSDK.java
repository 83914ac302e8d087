/*
 * TianyuSDK connects the BzSDK facade to the TYRSDK channel SDK through one shared instance.
 * initSDK(Activity, SDKParams) must run first: it stores the Activity, and the callbacks, toasts
 * and dialogs later use it. The initSDK() step registers one TYRSDKListener that turns TYRSDK
 * init, login, payment, logout and account-switch events into BzSDK results. It also registers an
 * activity callback that forwards lifecycle events to TYRSDK. The SDKState value and the isLogin
 * flag gate login and pay, and login, logout and switchLogin reset them to StateInited.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bzsuper.sdk.ActivityCallbackAdapter;
import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.SDKParams;
import com.bzsuper.sdk.SDKTools;
import com.bzsuper.sdk.UserExtraData;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;

public class TianyuSDK {

	/**
	 * States are compared by ordinal, so declaration order matters: isLogined accepts StateLogined
	 * or later, and login treats anything before StateInited as not yet initialised.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	};

	private static TianyuSDK instance = null;

	private TianyuSDK() {
	}

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static TianyuSDK getInstance() {
		if (instance == null) {
			instance = new TianyuSDK();
		}
		return instance;
	}

	private SDKState state = SDKState.StateDefault;
	/**
	 * Set only by a successful login callback; login() reads it to log out of TYRSDK before
	 * starting a new login.
	 */
	private boolean isLogin = false;
	private Activity context;

	/**
	 * TYRSDK picks the exit path through the callback: a channel exit ends the process at once,
	 * and a game exit shows TYRSDK's common exit dialog on the stored context.
	 */
	public void exit(){
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				TYRSDK.getInstance().onKeyDown(context, new ITYRBackCallBack() {
					@Override
					public void onChannelExcit() {
						System.exit(0);
					}

					@Override
					public void onGameExcit() {
						TYRSDK.CommonExitDialog(context);
					}
				});
			}
		});
	}

	/**
	 * State becomes StateIniting here and reaches StateInited only when onInitChange reports code
	 * 1. login() calls this again while init is incomplete, which registers the listener and
	 * activity callback once more.
	 */
	public void initSDK() {
		state = SDKState.StateIniting;
		TYRSDK.getInstance().onCreate(context);
		TYRSDK.getInstance().onRestart(context);
		TYRSDK.getInstance().TYRInit(context, new TYRSDKListener() {

			@Override
			public void onLoginChange(int resultCode, TYRLoginBean bean) {
				// Code 2 marks the user as logged in and passes user_id, user_token and rawJson to
				// BzSDK as JSON; a failed put is only logged and the partial JSON is still sent.
				// Code 3 becomes BzSDK result 5, and other codes are ignored.
				switch(resultCode){
					case 2:
						state = SDKState.StateLogined;
						isLogin = true;
						JSONObject jsonObj = new JSONObject();
						try {
							jsonObj.put("user_id", bean.getsID());
							jsonObj.put("user_token", bean.getToken());
							jsonObj.put("rawJson", bean.getRawJson());
						} catch (Exception e) {
							e.printStackTrace();
						}
						BzSDK.getInstance().onLoginResult(jsonObj.toString());
						break;
					case 3:
						BzSDK.getInstance().onResult(
								5,
								"login failed.resultCode:" + resultCode);
						break;
					default:break;
				}
			}

			@Override
			public void onPayResult(int resultCode,
					TYRPayBean payBean) {
				// Maps TYRSDK payment codes 4, 5, 6 and 7 to BzSDK codes 10, 11, 33 and 34. For
				// example, code 6 reaches the game as 33 with the cancel message, and any other
				// code sends nothing.
				switch(resultCode){
					case 4:
						BzSDK.getInstance().onResult(10, "支付成功");
						break;
					case 5:
						BzSDK.getInstance().onResult(11, "支付失败");
						break;
					case 6:
						BzSDK.getInstance().onResult(33, "支付取消");
						break;
					case 7:
						BzSDK.getInstance().onResult(34, "未知错误");
						break;
					default:break;
				}
			}

			@Override
			public void onInitChange(int resultCode, String msg) {
				// Any code other than 1 leaves the state at StateIniting, so the next login() runs
				// initSDK again.
				switch (resultCode){
					case 1:
						BzSDK.getInstance().onResult(1, "初始化成功");
						state = SDKState.StateInited;
						break;
					default:break;
				}
			}

			@Override
			public void onLogout() {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context,"退出成功，请重新进入",Toast.LENGTH_SHORT).show();
					}
				});
				// Logout and account switch from TYRSDK both end the process two seconds later, once the toast has shown.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						System.exit(0);
					}
				}, 2000);
			}

			@Override
			public void onSwitchAccount(TYRLoginBean tyrLoginBean) {
				// The new account bean is not used; like a logout, an account switch shows the
				// toast and ends the process.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context,"退出成功，请重新进入",Toast.LENGTH_SHORT).show();
					}
				});
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						System.exit(0);
					}
				}, 2000);
			}
		});

		// Each override passes the event to TYRSDK with the stored context before calling super.
		// onCreate calls super first, and onRequestPermissionsResult does not call super.
		BzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(
				) {

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				TYRSDK.getInstance().onActivityResult(requestCode,resultCode,data,context);
				super.onActivityResult(requestCode, resultCode, data);
			}

			public void onBackPressed() {

				TYRSDK.getInstance().onBackPressed(context);
				super.onBackPressed();
			}

			public void onConfigurationChanged(Configuration newConfig) {

				TYRSDK.getInstance().onConfigurationChanged(newConfig,context);
				super.onConfigurationChanged(newConfig);
			}

			public void onCreate() {

				super.onCreate();
				TYRSDK.getInstance().onCreate(context);}

			public void onDestroy() {

				TYRSDK.getInstance().onDestroy(context);
				super.onDestroy();

			}

			@Override
			public void onNewIntent(Intent intent) {

				TYRSDK.getInstance().onNewIntent(intent,context);
				super.onNewIntent(intent);
			}

			public void onPause() {

				TYRSDK.getInstance().onPause(context);
				super.onPause();
			}

			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
				TYRSDK.getInstance().onRequestPermissionsResult( requestCode,  permissions,  grantResults, context);
			}

			@Override
			public void onRestart() {

				TYRSDK.getInstance().onRestart(context);
				super.onRestart();
			}

			public void onResume() {

				TYRSDK.getInstance().onResume(context);
				super.onResume();
			}

			public void onStart() {

				TYRSDK.getInstance().onStart(context);
				super.onStart();
			}

			public void onStop() {
				TYRSDK.getInstance().onStop(context);
				super.onStop();
			}
		});
	}

	public void initSDK(Activity context, SDKParams params) {
		// The context must be stored before the TYRSDK application hooks and initSDK(), because
		// everything after this uses it.
		this.context = context;
		TYRSDK.getInstance().onAppCreate(BzSDK.getInstance().getApplication());

		TYRSDK.getInstance().onAppAttachBaseContext(BzSDK.getInstance().getApplication(),context);

		TYRSDK.getInstance().onTerminate(BzSDK.getInstance().getApplication());
		parseSDKParams(params);
		initSDK();
	}

	public boolean isLogined() {
		// StateLogined is the last constant, so only that state returns true.
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	public void login() {
		// Init is started again here but not awaited; the login request below goes ahead either
		// way.
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			initSDK();
		}

		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}

		// An active session is logged out of TYRSDK first, and the state drops to StateInited
		// until onLoginChange reports code 2 again.
		if(isLogin){
			TYRSDK.getInstance().setGameLogOut(null);
			isLogin = false;
			state = SDKState.StateInited;
		}

		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// 执行登录
				TYRSDK.getInstance().login();
			}
		});
	}

	public void logout() {
		// Same steps as switchLogin: after this, pay is refused with code 2 until the next
		// successful login.
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				TYRSDK.getInstance().setGameLogOut(null);
				isLogin = false;
				state = SDKState.StateInited;
			}
		});
	}

	public void pay(final PayParams data) {

		// Checks run in order: login state (code 2), network (code 0), then the order ID.
		if (!isLogined()) {
			BzSDK.getInstance().onResult(2,
					"The sdk is not logined.");
			return;
		}
		if (!SDKTools.isNetworkAvailable(BzSDK.getInstance().getContext())) {
			BzSDK.getInstance().onResult(0,
					"The network now is unavailable");
			return;
		}
		// Order IDs shorter than 23 characters only show a toast, with no BzSDK result; for
		// example, a 20-character ID stops here.
		if ("".equals(data.getOrderID())||data.getOrderID().length()<23) {
			// 不能为空，且字段长度不能少于订单长度要求
			BzSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context,"订单号异常,请稍候重试", Toast.LENGTH_SHORT).show();
				}
			});
			return;
		}
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			public void run() {

				// Role info is reported with type OTHER before each payment. An empty role name
				// becomes "1", and balance, party and attach are fixed values.
				TYRUploadInfo uploadInfo = new TYRUploadInfo();

				uploadInfo.setRoleid(data.getRoleId());
				uploadInfo.setRolename(TextUtils.isEmpty(data.getRoleName())?"1":data.getRoleName());
				uploadInfo.setRolelevel(data.getRoleLevel()+"");
				uploadInfo.setZoneid(data.getServerId()+"");
				uploadInfo.setZonename(data.getServerName()+"");
				uploadInfo.setBalance("0");
				uploadInfo.setVip(data.getVip());
				uploadInfo.setPartyname("无帮派");
				uploadInfo.setAttach("无");
				uploadInfo.setType(UserUploadType.OTHER);
				TYRSDK.getInstance().reportedRoleInfo(uploadInfo);

				// 进入选择支付界面

				TYRPayGameParams payParams = new TYRPayGameParams();

				// Most fields become strings by concatenation with an empty string; the order ID
				// and price are passed unchanged.
				payParams.setRoleid(data.getRoleId()+"");
				payParams.setCporder_sn(data.getOrderID());

				payParams.setAmount(data.getPrice());

				payParams.setProduct_name(data.getProductName()+"");

				payParams.setBuyNum(data.getBuyNum()+"");
				payParams.setCoinNum(data.getCoinNum()+"");
				payParams.setProduct_id(data.getProductId()+"");
				payParams.setProduct_des(data.getProductDesc()+"");
				payParams.setRoleLevel(data.getRoleLevel()+"");
				payParams.setRolename(data.getRoleName()+"");
				payParams.setServerId(data.getServerId()+"");
				payParams.setServerName(data.getServerName()+"");
				payParams.setVip(data.getVip());
				TYRSDK.getInstance().pay(payParams);
			}
		});

	}

	public void switchLogin() {
		BzSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				TYRSDK.getInstance().setGameLogOut(null);
				isLogin = false;
				state = SDKState.StateInited;
			}
		});
	}

	/**
	 * No params are read, so SDKParams has no effect on this channel.
	 */
	private void parseSDKParams(SDKParams params) {
	}

	public void showUserCenter() {
		//TianYu SDK Don't implement
	}

	/**
	 * Does nothing here; role info reaches TYRSDK only inside pay.
	 */
	public void submitGameData(UserExtraData data) {
	}

}
