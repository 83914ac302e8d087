// Stand-in for Tianyu's login result.
package com.tygrm.sdk.bean;

public class TYRLoginBean {

	private String sID;
	private String token;

	public TYRLoginBean(String sID, String token) {
		this.sID = sID;
		this.token = token;
	}

	public String getsID() { return sID; }
	public String getToken() { return token; }
	public String getRawJson() { return "{\"sid\":\"" + sID + "\",\"token\":\"" + token + "\"}"; }
}
