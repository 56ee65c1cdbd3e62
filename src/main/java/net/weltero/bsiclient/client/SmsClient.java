/*
 * Sends an SMS request through the web service fetched from WebServiceFactory when the class
 * loads, after ClientUtils fills in any missing credentials.
 */
package net.weltero.bsiclient.client;

import net.weltero.bsi.webservice.SmsWebService;
import net.weltero.bsi.webservice.rq.SmsRQ;
import net.weltero.bsi.webservice.rs.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SmsClient {

	private static Log log = LogFactory.getLog(SmsClient.class);

	private static SmsWebService smsWebService = WebServiceFactory
			.getSmsWebServiceInstance();

	/**
	 * 发送短信
	 * 
	 * @param rq
	 * @return result
	 */
	public static Result sendSms(SmsRQ rq) {

		Result result = new Result();

		ClientUtils.loadSmsRQForSysInfo(rq);

		// Retries only when the call throws, pausing SMS_RQ_TIME ms between attempts; a returned
		// Result ends the loop even when it reports failure. After SMS_RQ_NUM throwing attempts,
		// or after an interrupted pause, success is set false.
		for (int i = 1; i <= ClientUtils.SMS_RQ_NUM; i++) {
			try {

				result = smsWebService.sendSms(rq);

				if (!result.getSuccess()) {
					log.error("SmsClient send fail ! rq = " + rq + " , result="
							+ result);
				}
				break;

			} catch (Exception e) {
				log.error("SmsClient retry " + i + " ,rq = " + rq + ",error:"
						+ e);

				try {
					if (i == ClientUtils.SMS_RQ_NUM) {
						result.setSuccess(false);
						break;
					} else {

						Thread.sleep(ClientUtils.SMS_RQ_TIME);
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

}
