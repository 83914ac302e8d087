// Stand-in for Tianyu's exit callback.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

	void onChannelExcit();

	void onGameExcit();
}
