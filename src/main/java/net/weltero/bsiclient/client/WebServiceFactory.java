/*
 * Supplies the mail, SMS and fax web services as beans taken from the shared context of
 * ApplicationContextFactory. The static block fetches all three when the class loads. Each getter
 * returns the cached bean and looks it up again only if it is still null.
 */
package net.weltero.bsiclient.client;

import net.weltero.bsi.webservice.MailWebService;
import net.weltero.bsi.webservice.RealFaxWebService;
import net.weltero.bsi.webservice.SmsWebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/* webservice对象获取工厂类 */
public class WebServiceFactory {

	private static Log log = LogFactory.getLog(WebServiceFactory.class);

	private static MailWebService mailWebService = null;

	private static SmsWebService smsWebService = null;

	private static RealFaxWebService realFaxWebService = null;

	static {
		// One try block covers all three lookups, so an error on one leaves that bean and every
		// later bean null, with a single log entry. The getters then fetch those beans on demand.
		try {
			ApplicationContext context = ApplicationContextFactory
					.getContext();
			mailWebService = (MailWebService) context
					.getBean("mailWebService");
			smsWebService = (SmsWebService) context.getBean("smsWebService");
			realFaxWebService = (RealFaxWebService) context
					.getBean("realFaxWebService");
		} catch (Exception e) {
			log.error("WebServiceFactory create bean error" + e);
		}
	}

	/**
	 * 获取发送邮件服务接口
	 * 
	 * @return 发送邮件服务接口实例
	 */
	public static MailWebService getMailWebServiceInstance() {

		if (null == mailWebService) {

			mailWebService = (MailWebService) ApplicationContextFactory
					.getContext().getBean("mailWebService");
		}
		return mailWebService;
	}

	/**
	 * 获取发送短信服务接口
	 * 
	 * @return 发送短信服务接口实例
	 */
	public static SmsWebService getSmsWebServiceInstance() {

		if (null == smsWebService) {

			smsWebService = (SmsWebService) ApplicationContextFactory
					.getContext().getBean("smsWebService");
		}
		return smsWebService;
	}

	/**
	 * 获取发送传真服务接口
	 * 
	 * @return 发送传真服务接口实例
	 */
	public static RealFaxWebService getRealFaxWebServiceInstance() {
		if (null == realFaxWebService) {
			realFaxWebService = (RealFaxWebService) ApplicationContextFactory
					.getContext().getBean("realFaxWebService");
		}
		return realFaxWebService;
	}
}
