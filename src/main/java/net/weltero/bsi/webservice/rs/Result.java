/*
 * Answers every service call; it starts out successful and is marked failed by setting an error
 * code.
 */
package net.weltero.bsi.webservice.rs;

import java.io.Serializable;

/* 服务调用结果: 新建时为成功, 设置错误码后为失败 */
public class Result implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean success = true;

	private String errorcode;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
		// Any code, even null, turns success to false; a later setSuccess(true) would override
		// this.
		this.success = false;
	}
}
