/*
 * Sends a fax request through the web service fetched from WebServiceFactory once, when the class
 * loads. ClientUtils first fills in any missing credentials, and calls that throw are retried
 * after a pause.
 */
package net.weltero.bsiclient.client;

import net.weltero.bsi.webservice.RealFaxWebService;
import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rs.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FaxClient {

	private static RealFaxWebService realFaxWebService = null;

	private static Log log = LogFactory.getLog(FaxClient.class);

	static {

		realFaxWebService = WebServiceFactory.getRealFaxWebServiceInstance();
	}

	/**
	 * 发送传真
	 * 
	 * @param rq 发送传真请求
	 * @return result
	 */
	public static Result sendFax(FaxRQ rq) {

		Result result = new Result();

		ClientUtils.loadFaxRQForSysInfo(rq);

		// Only an exception triggers a retry; any returned Result ends the loop, whether it failed
		// or not. With the defaults of 3 attempts and 3000 ms, three throwing calls give two
		// 3-second pauses. success is then set false on the Result that was never replaced.
		for (int i = 1; i <= ClientUtils.FAX_RQ_NUM; i++) {
			try {
				result = realFaxWebService.sendFax(rq);
				if (!result.getSuccess()) {
					log.error("FaxClient send fail ! rq = " + rq + " , result="
							+ result);
				}
				break;

			} catch (Exception e) {
				log.error("FaxClient retry " + i + " ,rq = " + rq + ",error:"
						+ e);

				try {
					if (i == ClientUtils.FAX_RQ_NUM) {
						result.setSuccess(false);
						break;
					} else {

						Thread.sleep(ClientUtils.FAX_RQ_TIME);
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
