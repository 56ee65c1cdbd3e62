/*
 * Stand-in of the BSI service, not the service: the real one hands mail, SMS and fax on to other
 * machines. This one exports MailWebService, SmsWebService and RealFaxWebService over HTTP invoker
 * at the base URL that bsi.properties names (bsi.url), checks the receivers of each request, prints
 * one line for each request it accepts and answers a Result; it sends nothing.
 */
package net.weltero.bsi.standin;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.weltero.bsi.webservice.MailWebService;
import net.weltero.bsi.webservice.RealFaxWebService;
import net.weltero.bsi.webservice.SmsWebService;
import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rq.SmsRQ;
import net.weltero.bsi.webservice.rs.Result;
import net.weltero.bsiclient.client.PatternUtils;

import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpServer;

public class BsiStandIn implements MailWebService, SmsWebService,
		RealFaxWebService {

	public static void main(String[] args) throws Exception {
		new BsiStandIn().start();
	}

	/** Starts serving at bsi.url; runs until the returned server is stopped. */
	public HttpServer start() throws Exception {
		Properties props = new Properties();
		props.load(BsiStandIn.class.getResourceAsStream("/bsi.properties"));
		URL url = new URL(props.getProperty("bsi.url"));
		HttpServer server = HttpServer.create(
				new InetSocketAddress(url.getHost(), url.getPort()), 0);
		export(server, url.getPath() + "/mailWebService", MailWebService.class);
		export(server, url.getPath() + "/smsWebService", SmsWebService.class);
		export(server, url.getPath() + "/realFaxWebService",
				RealFaxWebService.class);
		server.start();
		System.out.println("BSI stand-in listening at " + url);
		return server;
	}

	private void export(HttpServer server, String path, Class<?> type) {
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setService(this);
		exporter.setServiceInterface(type);
		exporter.afterPropertiesSet();
		server.createContext(path, exporter);
	}

	public Result sendHtmlMail(MailRQ rq) {
		return answer("sendHtmlMail", rq.getSyscode(), rq.getReceivemails(),
				PatternUtils.MAIL_REGEXP, rq.getSubject(), rq.getAttachments());
	}

	public Result sendMailWithAttchement(MailRQ rq) {
		return answer("sendMailWithAttchement", rq.getSyscode(),
				rq.getReceivemails(), PatternUtils.MAIL_REGEXP,
				rq.getSubject(), rq.getAttachments());
	}

	public Result sendTxtMail(MailRQ rq) {
		return answer("sendTxtMail", rq.getSyscode(), rq.getReceivemails(),
				PatternUtils.MAIL_REGEXP, rq.getSubject(), rq.getAttachments());
	}

	public Result sendSms(SmsRQ rq) {
		return answer("sendSms", rq.getSyscode(), rq.getMobiles(),
				PatternUtils.MOBILE_REGEXP, rq.getContent(), null);
	}

	public Result sendFax(FaxRQ rq) {
		return answer("sendFax", rq.getSyscode(), rq.getFaxnumbers(),
				PatternUtils.FAXNUMBER_REGEXP, rq.getContent(), null);
	}

	/** BSI04 unless every receiver matches regexp; otherwise one line on standard output. */
	protected Result answer(String method, String syscode,
			List<String> receivers, String regexp, String text,
			Map<String, byte[]> attachments) {
		Result result = new Result();
		if (!PatternUtils.isHardRegexpValidateList(receivers, regexp)) {
			result.setErrorcode("BSI04");
		} else {
			System.out.println(method + " syscode=" + syscode + " to="
					+ receivers + " text=" + text
					+ (null == attachments ? "" : " attachments=" + attachments.keySet()));
		}
		return result;
	}
}
