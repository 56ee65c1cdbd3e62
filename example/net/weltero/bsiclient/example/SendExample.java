/*
 * Runs the three clients once each with requests that set only receivers, subject and content, and
 * prints one line for each Result; the mail goes through the filtering send, so its bad address is
 * dropped instead of failing the whole mail.
 */
package net.weltero.bsiclient.example;

import java.util.ArrayList;
import java.util.Arrays;

import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rq.SmsRQ;
import net.weltero.bsi.webservice.rs.Result;
import net.weltero.bsiclient.client.FaxClient;
import net.weltero.bsiclient.client.MailClient;
import net.weltero.bsiclient.client.SmsClient;

/* Sends one mail, one SMS and one fax to the service that bsi.properties names. */
public class SendExample {

	public static void main(String[] args) {
		MailRQ mail = new MailRQ();
		// A modifiable ArrayList, because the filtering send removes "not-an-address" from this
		// very list, and a fixed-size Arrays.asList list would reject that removal.
		mail.setReceivemails(new ArrayList<String>(Arrays.asList(
				"someone@example.com", "not-an-address")));
		mail.setSubject("Hello");
		mail.setContent("<p>Hello from bsiclient</p>");
		print("mail", MailClient.sendHtmlMailFilter(mail));

		SmsRQ sms = new SmsRQ();
		sms.setMobiles(Arrays.asList("13812345678"));
		sms.setContent("Hello from bsiclient");
		print("sms", SmsClient.sendSms(sms));

		FaxRQ fax = new FaxRQ();
		fax.setFaxnumbers(Arrays.asList("02112345678"));
		fax.setContent("Hello from bsiclient");
		print("fax", FaxClient.sendFax(fax));
	}

	/**
	 * Prints, for example, "mail: success=true errorcode=null"; errorcode is null unless
	 * setErrorcode ran, and that call also set success to false.
	 */
	private static void print(String what, Result result) {
		System.out.println(what + ": success=" + result.getSuccess()
				+ " errorcode=" + result.getErrorcode());
	}
}
