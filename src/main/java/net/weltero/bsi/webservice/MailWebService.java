/*
 * Declares the three mail operations that the clients call remotely and BsiStandIn implements;
 * each takes a MailRQ and answers a Result.
 */
package net.weltero.bsi.webservice;

import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rs.Result;

/* 邮件服务接口 */
public interface MailWebService {

	Result sendHtmlMail(MailRQ rq);

	Result sendMailWithAttchement(MailRQ rq);

	Result sendTxtMail(MailRQ rq);
}
