// Stand-in for the framework's payment parameters.
package com.bzsuper.sdk;

public class PayParams {

	private String orderID;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String serverId;
	private String serverName;
	private String vip;
	private int price;
	private String productId;
	private String productName;
	private String productDesc;
	private int buyNum;
	private int coinNum;

	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public int getRoleLevel() { return roleLevel; }
	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getVip() { return vip; }
	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	public String getProductId() { return productId; }
	public String getProductName() { return productName; }
	public String getProductDesc() { return productDesc; }
	public int getBuyNum() { return buyNum; }
	public int getCoinNum() { return coinNum; }
}
