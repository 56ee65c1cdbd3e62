/*
 * Holds the retry counts and pause lengths for the fax, mail and SMS clients, read from
 * bsi.properties through SysConfigProperties. It also fills a request's system credentials before
 * sending. Each client makes up to its *_RQ_NUM attempts and waits *_RQ_TIME milliseconds after
 * each attempt that throws.
 */
package net.weltero.bsiclient.client;

import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rq.SmsRQ;

import org.apache.commons.lang.StringUtils;

class ClientUtils {
	/**
	 * The defaults of 3 attempts and 3000 ms stay only when the matching property is missing or
	 * empty. A non-numeric value makes Integer.valueOf or Long.valueOf throw inside the static
	 * initializer, so the class fails to initialise.
	 */
	static Integer FAX_RQ_NUM = 3;
	static Long FAX_RQ_TIME = 3000L;

	static Integer MAIL_RQ_NUM = 3;
	static Long MAIL_RQ_TIME = 3000L;

	static Integer SMS_RQ_NUM = 3;
	static Long SMS_RQ_TIME = 3000L;

	static {

		FAX_RQ_NUM = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.fax.rq.num")) ? 3 : Integer
				.valueOf(SysConfigProperties.getProperty("bsi.fax.rq.num"));

		FAX_RQ_TIME = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.fax.rq.time")) ? 3000L : Long
				.valueOf(SysConfigProperties.getProperty("bsi.fax.rq.time"));

		MAIL_RQ_NUM = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.mail.rq.num")) ? 3 : Integer
				.valueOf(SysConfigProperties.getProperty("bsi.mail.rq.num"));

		MAIL_RQ_TIME = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.mail.rq.time")) ? 3000L : Long
				.valueOf(SysConfigProperties.getProperty("bsi.mail.rq.time"));

		SMS_RQ_NUM = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.sms.rq.num")) ? 3 : Integer
				.valueOf(SysConfigProperties.getProperty("bsi.sms.rq.num"));

		SMS_RQ_TIME = StringUtils.isEmpty(SysConfigProperties
				.getProperty("bsi.sms.rq.time")) ? 3000L : Long
				.valueOf(SysConfigProperties.getProperty("bsi.sms.rq.time"));

	}

	/**
	 * Fills the credentials only when the request has no syscode yet, so a caller-supplied
	 * syscode, user and password are kept. sysuser receives the same bsi.syscode value as syscode.
	 * A null request is left untouched.
	 */
	public static final void loadMailRQForSysInfo(MailRQ rq) {

		if (null != rq && StringUtils.isEmpty(rq.getSyscode())) {

			rq.setSyscode(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSysuser(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSyspasswd(SysConfigProperties.getProperty("bsi.syspwd"));
		}
	}

	/**
	 * Applies the same rule as the mail variant to SMS requests.
	 */
	public static final void loadSmsRQForSysInfo(SmsRQ rq) {
		if (null != rq && StringUtils.isEmpty(rq.getSyscode())) {

			rq.setSyscode(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSysuser(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSyspasswd(SysConfigProperties.getProperty("bsi.syspwd"));
		}
	}

	public static final void loadFaxRQForSysInfo(FaxRQ rq) {

		if (null != rq && StringUtils.isEmpty(rq.getSyscode())) {
			rq.setSyscode(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSysuser(SysConfigProperties.getProperty("bsi.syscode"));
			rq.setSyspasswd(SysConfigProperties.getProperty("bsi.syspwd"));
		}
	}

}
