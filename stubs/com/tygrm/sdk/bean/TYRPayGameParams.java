// Stand-in for Tianyu's payment order: it keeps what TYRSDK logs.
package com.tygrm.sdk.bean;

public class TYRPayGameParams {

	private String cporder_sn;
	private int amount;
	private String rolename;

	public void setRoleid(String roleid) {}
	public void setCporder_sn(String cporder_sn) { this.cporder_sn = cporder_sn; }
	public String getCporder_sn() { return cporder_sn; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getAmount() { return amount; }
	public void setProduct_name(String product_name) {}
	public void setBuyNum(String buyNum) {}
	public void setCoinNum(String coinNum) {}
	public void setProduct_id(String product_id) {}
	public void setProduct_des(String product_des) {}
	public void setRoleLevel(String roleLevel) {}
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolename() { return rolename; }
	public void setServerId(String serverId) {}
	public void setServerName(String serverName) {}
	public void setVip(String vip) {}
}
