/*
 * Declares the single SMS operation, which takes an SmsRQ and answers a Result.
 */
package net.weltero.bsi.webservice;

import net.weltero.bsi.webservice.rq.SmsRQ;
import net.weltero.bsi.webservice.rs.Result;

/* 短信服务接口 */
public interface SmsWebService {

	Result sendSms(SmsRQ rq);
}
