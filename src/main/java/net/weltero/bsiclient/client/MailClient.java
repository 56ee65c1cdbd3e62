/*
 * Client for the mail web service, offering html, attachment and plain-text sends, each with an
 * optional address-filtering variant. Each public method passes a type code to switchSendMail,
 * which fills missing credentials and retries calls that throw. The filter variants first prune
 * the recipient list of rq in place and return early when no valid address remains.
 */
package net.weltero.bsiclient.client;

import java.util.ArrayList;
import java.util.List;

import net.weltero.bsi.webservice.MailWebService;
import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rs.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/* 邮件服务客户端调用类 */
public class MailClient {

	private static Log log = LogFactory.getLog(MailClient.class);

	private static MailWebService mailWebService = WebServiceFactory
			.getMailWebServiceInstance();

	/**
	 * 发送html邮件
	 * 
	 * @param rq
	 * @return result
	 */
	public static Result sendHtmlMail(MailRQ rq) {
		return switchSendMail(rq, 1);
	}

	/**
	 * 发送html邮件(带有数据过滤的功能) 主要是过滤所有错误的邮件地址
	 * 
	 * @param rq
	 * @return
	 */
	public static Result sendHtmlMailFilter(MailRQ rq) {

		// A failing filter result is returned without calling the service, so the BSI04 error code
		// reaches the caller.
		Result result = filter(rq);

		if (!result.getSuccess()) {
			return result;
		}

		return switchSendMail(rq, 1);
	}

	/**
	 * 发送带附件的邮件
	 * 
	 * @param rq
	 * @return
	 */
	public static Result sendMailWithAttchement(MailRQ rq) {
		return switchSendMail(rq, 2);
	}

	/**
	 * 发送带附件的邮件(带有数据过滤的功能) 主要是过滤所有错误的邮件地址
	 * 
	 * @param rq
	 * @return
	 */
	public static Result sendMailWithAttchementFilter(MailRQ rq) {

		Result result = filter(rq);

		if (!result.getSuccess()) {
			return result;
		}

		return switchSendMail(rq, 2);
	}

	/**
	 * 发送文本邮件
	 * 
	 * @param rq
	 * @return
	 */
	public static Result sendTxtMail(MailRQ rq) {
		return switchSendMail(rq, 3);
	}

	/**
	 * 发送文本邮件(带有数据过滤的功能) 主要是过滤所有错误的邮件地址
	 * 
	 * @param rq
	 * @return
	 */
	public static Result sendTxtMailFilter(MailRQ rq) {

		Result result = filter(rq);

		if (!result.getSuccess()) {
			return result;
		}

		return switchSendMail(rq, 3);
	}

	/**
	 * 内部调用
	 * 
	 * @param rq
	 * @param type
	 *            1 - 发送html邮件,2 - 发送带附件的邮件,其他 - 发送txt邮件
	 * @return
	 */
	private static Result switchSendMail(MailRQ rq, int type) {

		Result result = new Result();

		ClientUtils.loadMailRQForSysInfo(rq);

		// Each attempt resends the same request with the same type. Only an exception causes a
		// retry; a Result with success false is logged and returned at once. If MAIL_RQ_NUM is
		// zero or less, the loop never runs and the fresh Result is returned.
		for (int i = 1; i <= ClientUtils.MAIL_RQ_NUM; i++) {
			try {

				switch (type) {

				case 1:
					result = mailWebService.sendHtmlMail(rq);
					break;
				case 2:
					result = mailWebService.sendMailWithAttchement(rq);
					break;
				default:
					result = mailWebService.sendTxtMail(rq);
					break;
				}

				if (!result.getSuccess()) {
					log.error("MailClient send fail ! rq = " + rq
							+ " , result=" + result);
				}
				break;

			} catch (Exception e) {
				log.error("MailClient retry " + i + " ,rq = " + rq
						+ ",error:" + e);

				try {
					if (i == ClientUtils.MAIL_RQ_NUM) {
						result.setSuccess(false);
						break;
					} else {

						Thread.sleep(ClientUtils.MAIL_RQ_TIME);
					}
				} catch (InterruptedException e1) {
					// Interrupted while waiting: keep the flag and stop retrying.
					Thread.currentThread().interrupt();
					result.setSuccess(false);
					break;
				}
			}
		}

		return result;
	}

	/**
	 * 数据过滤
	 * 
	 * @param rq
	 * @return
	 */
	private static Result filter(MailRQ rq) {

		List<String> mailList = new ArrayList<String>();
		for (String rec : rq.getReceivemails()) {
			if (PatternUtils.isHardRegexpValidate(rec, PatternUtils.MAIL_REGEXP)) {
				mailList.add(rec);
			}
		}

		// When no address survives, the request is left as it was and a Result carrying error code
		// BSI04 is returned. Otherwise the pruned list replaces the recipients.
		if (mailList.size() < 1) {

			Result result = new Result();
			result.setErrorcode("BSI04");
			return result;
		} else {
			rq.setReceivemails(mailList);
		}

		return new Result();
	}
}
