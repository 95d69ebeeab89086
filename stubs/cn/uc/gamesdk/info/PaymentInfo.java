/* Stand-in for the UC game SDK's payment details, which can't be had here. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String roleId;
	private String roleName;
	private String grade;
	private float amount;
	private String notifyUrl;
	private String transactionNumCP;
	private String customInfo;
	private int serverId;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return "roleId=" + roleId + ", roleName=" + roleName + ", grade=" + grade + ", amount=" + amount
				+ ", notifyUrl=" + notifyUrl + ", transactionNumCP=" + transactionNumCP
				+ ", customInfo=" + customInfo + ", serverId=" + serverId;
	}
}
