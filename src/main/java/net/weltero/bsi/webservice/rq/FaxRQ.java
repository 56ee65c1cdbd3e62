/*
 * Carries a fax request, made of the receiving numbers and the text, plus the BaseRQ credentials.
 */
package net.weltero.bsi.webservice.rq;

import java.util.List;

/* 发送传真请求 */
public class FaxRQ extends BaseRQ {

	private static final long serialVersionUID = 1L;

	/**
	 * The service answers BSI04 unless the list is non-empty and every entry matches
	 * FAXNUMBER_REGEXP; "02112345678" passes, while "021-1234567" fails.
	 */
	private List<String> faxnumbers;

	private String content;

	public List<String> getFaxnumbers() {
		return faxnumbers;
	}

	public void setFaxnumbers(List<String> faxnumbers) {
		this.faxnumbers = faxnumbers;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
