// Stand-in for Tianyu's SDK listener.
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

	void onInitChange(int resultCode, String msg);

	void onLoginChange(int resultCode, TYRLoginBean bean);

	void onPayResult(int resultCode, TYRPayBean payBean);

	void onLogout();

	void onSwitchAccount(TYRLoginBean bean);
}
