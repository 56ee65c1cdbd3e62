/*
 * Carries an SMS request, made of the receiving mobile numbers and the text, plus the credentials.
 */
package net.weltero.bsi.webservice.rq;

import java.util.List;

/* 发送短信请求 */
public class SmsRQ extends BaseRQ {

	private static final long serialVersionUID = 1L;

	/**
	 * Each entry must match MOBILE_REGEXP; "13812345678" passes, while "12812345678", which
	 * differs in one digit, fails.
	 */
	private List<String> mobiles;

	private String content;

	public List<String> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<String> mobiles) {
		this.mobiles = mobiles;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
