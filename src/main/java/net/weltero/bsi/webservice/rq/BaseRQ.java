/*
 * Holds the credentials shared by every request type; it is Serializable because requests travel
 * over HTTP invoker, which uses Java serialization.
 */
package net.weltero.bsi.webservice.rq;

import java.io.Serializable;

/* 请求公共部分: 系统认证信息 */
public class BaseRQ implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ClientTest shows that when this is null or empty, the client fills it and both other fields
	 * from properties, but a non-empty value is sent as set and sysuser stays null.
	 */
	private String syscode;

	private String sysuser;

	private String syspasswd;

	public String getSyscode() {
		return syscode;
	}

	public void setSyscode(String syscode) {
		this.syscode = syscode;
	}

	public String getSysuser() {
		return sysuser;
	}

	public void setSysuser(String sysuser) {
		this.sysuser = sysuser;
	}

	public String getSyspasswd() {
		return syspasswd;
	}

	public void setSyspasswd(String syspasswd) {
		this.syspasswd = syspasswd;
	}
}
