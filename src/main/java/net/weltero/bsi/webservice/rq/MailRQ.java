/*
 * Carries a mail request, made of receivers, subject, body and optional attachments, plus the
 * BaseRQ credentials; the same type serves the HTML, text and attachment sends.
 */
package net.weltero.bsi.webservice.rq;

import java.util.List;
import java.util.Map;

/* 发送邮件请求 */
public class MailRQ extends BaseRQ {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be modifiable for sendHtmlMailFilter, which removes invalid addresses from this list in
	 * place, so the caller's request is changed after the call.
	 */
	private List<String> receivemails;

	private String subject;

	private String content;

	/* 附件: 文件名 - 文件内容 */
	private Map<String, byte[]> attachments;

	public List<String> getReceivemails() {
		return receivemails;
	}

	public void setReceivemails(List<String> receivemails) {
		this.receivemails = receivemails;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Map<String, byte[]> getAttachments() {
		return attachments;
	}

	public void setAttachments(Map<String, byte[]> attachments) {
		this.attachments = attachments;
	}
}
