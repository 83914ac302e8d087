// Stand-in for Tianyu's role report: it keeps what TYRSDK logs.
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

public class TYRUploadInfo {

	private String rolename;
	private UserUploadType type;

	public void setRoleid(String roleid) {}
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolename() { return rolename; }
	public void setRolelevel(String rolelevel) {}
	public void setZoneid(String zoneid) {}
	public void setZonename(String zonename) {}
	public void setBalance(String balance) {}
	public void setVip(String vip) {}
	public void setPartyname(String partyname) {}
	public void setAttach(String attach) {}
	public void setType(UserUploadType type) { this.type = type; }
	public UserUploadType getType() { return type; }
}
