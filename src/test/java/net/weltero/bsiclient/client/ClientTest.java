/*
 * Starts a BsiStandIn service on bsi.url once for the class and sends through the real clients,
 * checking what arrives by reading the shared calls list, which the overridden answer fills and
 * each test clears first. The tests cover routing to the right service method, receiver filtering,
 * credential filling, refusal without retry, and retry counts. The retry test stops the server and
 * restarts it in finally, so tests that run after it still find a live service.
 */
package net.weltero.bsiclient.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.weltero.bsi.standin.BsiStandIn;
import net.weltero.bsi.webservice.rq.FaxRQ;
import net.weltero.bsi.webservice.rq.MailRQ;
import net.weltero.bsi.webservice.rq.SmsRQ;
import net.weltero.bsi.webservice.rs.Result;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/* Goes through the clients as a caller does, against the stand-in service on bsi.url. */
public class ClientTest {

	/* "method syscode receivers" of each request that reaches the service */
	private static final List<String> calls = new ArrayList<String>();

	/**
	 * Records each request and then delegates, so the receiver check and the BSI04 answer stay
	 * unchanged; the record is added before the check, which means refused requests are counted
	 * too.
	 */
	private static final BsiStandIn service = new BsiStandIn() {
		@Override
		protected Result answer(String method, String syscode,
				List<String> receivers, String regexp, String text,
				Map<String, byte[]> attachments) {
			calls.add(method + " " + syscode + " " + receivers);
			return super.answer(method, syscode, receivers, regexp, text,
					attachments);
		}
	};

	/**
	 * Reassigned on each restart, so stopService always stops the server that is currently
	 * running.
	 */
	private static HttpServer server;

	@BeforeClass
	public static void startService() throws Exception {
		server = service.start();
	}

	@AfterClass
	public static void stopService() {
		// A delay of 0 closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	@Before
	public void clearCalls() {
		// The calls list is static and shared by all tests, so clearing it makes each assertion
		// see only its own test's requests.
		calls.clear();
	}

	private static MailRQ mail(String... receivers) {
		MailRQ rq = new MailRQ();
		// Copied into an ArrayList because sendHtmlMailFilter removes bad addresses from this list
		// in place.
		rq.setReceivemails(new ArrayList<String>(Arrays.asList(receivers)));
		rq.setSubject("subject");
		rq.setContent("content");
		return rq;
	}

	private static SmsRQ sms(String syscode) {
		SmsRQ rq = new SmsRQ();
		// Takes null, "" or a real code so the syscode-filling test can compare both paths.
		rq.setSyscode(syscode);
		rq.setMobiles(Arrays.asList("13812345678"));
		rq.setContent("content");
		return rq;
	}

	private static FaxRQ fax() {
		FaxRQ rq = new FaxRQ();
		rq.setFaxnumbers(Arrays.asList("02112345678"));
		rq.setContent("content");
		return rq;
	}

	@Test
	public void eachMailKindReachesItsServiceMethod() {
		MailRQ attached = mail("a@example.com");
		attached.setAttachments(Collections.singletonMap("a.txt", new byte[] { 1 }));

		assertTrue(MailClient.sendHtmlMail(mail("a@example.com")).getSuccess());
		assertTrue(MailClient.sendTxtMail(mail("a@example.com")).getSuccess());
		assertTrue(MailClient.sendMailWithAttchement(attached).getSuccess());
		// None of these requests set a syscode, so the recorded "bsiclient" shows it was filled
		// in, and the order shows each client method reached the service method of the same name.
		assertEquals(Arrays.asList("sendHtmlMail bsiclient [a@example.com]",
				"sendTxtMail bsiclient [a@example.com]",
				"sendMailWithAttchement bsiclient [a@example.com]"), calls);
	}

	@Test
	public void filterDropsBadAddressesAndSendsNothingWhenNoneIsLeft() {
		MailRQ mixed = mail("a@example.com", "not-an-address");
		assertTrue(MailClient.sendHtmlMailFilter(mixed).getSuccess());
		// The filter both succeeds and leaves only the valid address in the caller's request.
		assertEquals(Arrays.asList("a@example.com"), mixed.getReceivemails());

		Result none = MailClient.sendHtmlMailFilter(mail("not-an-address"));
		assertFalse(none.getSuccess());
		assertEquals("BSI04", none.getErrorcode());
		// The second send is absent from calls, so with no address left the client answers BSI04
		// itself without contacting the service.
		assertEquals(Arrays.asList("sendHtmlMail bsiclient [a@example.com]"), calls);
	}

	@Test
	public void refusalFromTheServiceIsReturnedWithoutRetry() {
		Result result = MailClient.sendHtmlMail(mail("not-an-address"));

		assertFalse(result.getSuccess());
		assertEquals("BSI04", result.getErrorcode());
		// Exactly one call shows that a BSI04 refusal from a reachable service is returned as it
		// is, while only an unreachable service is retried.
		assertEquals(1, calls.size());
	}

	@Test
	public void smsAndFaxReachTheService() {
		assertTrue(SmsClient.sendSms(sms(null)).getSuccess());
		assertTrue(FaxClient.sendFax(fax()).getSuccess());
		assertEquals(Arrays.asList("sendSms bsiclient [13812345678]",
				"sendFax bsiclient [02112345678]"), calls);
	}

	@Test
	public void emptySyscodeIsFilledFromPropertiesAndOwnIsKept() {
		SmsRQ filled = sms("");
		SmsRQ own = sms("own");
		SmsClient.sendSms(filled);
		SmsClient.sendSms(own);

		// The empty syscode triggered filling of user and password too.
		assertEquals("bsiclient", filled.getSysuser());
		assertEquals("bsipasswd", filled.getSyspasswd());
		// A non-empty syscode leaves the other credentials untouched, so sysuser stays null.
		assertNull(own.getSysuser());
		assertEquals(Arrays.asList("sendSms bsiclient [13812345678]",
				"sendSms own [13812345678]"), calls);
	}

	/* The client waits rq.time between two tries and not after the last. */
	private static long tries(Callable<Result> send, long wait) throws Exception {
		long start = System.currentTimeMillis();
		assertFalse(send.call().getSuccess());
		// Turns elapsed time into a count of tries: n tries with a wait of w between them take
		// about (n-1)·w, so 3 tries with w=1000 ms and 2050 ms elapsed give 2050/1000 = 2, plus 1,
		// which is 3. This holds only while the overhead of the failed connections stays below w,
		// and w must not be zero.
		return (System.currentTimeMillis() - start) / wait + 1;
	}

	@Test
	public void sendIsTriedRqNumTimesWhileTheServiceIsDown() throws Exception {
		// With the server stopped, every connection fails, so each client goes through all its
		// tries.
		server.stop(0);
		try {
			assertEquals(ClientUtils.MAIL_RQ_NUM.longValue(), tries(
					() -> MailClient.sendTxtMail(mail("a@example.com")),
					ClientUtils.MAIL_RQ_TIME));
			assertEquals(ClientUtils.SMS_RQ_NUM.longValue(), tries(
					() -> SmsClient.sendSms(sms(null)), ClientUtils.SMS_RQ_TIME));
			assertEquals(ClientUtils.FAX_RQ_NUM.longValue(), tries(
					() -> FaxClient.sendFax(fax()), ClientUtils.FAX_RQ_TIME));
			// Nothing reached answer while the server was down, so the failures came from the
			// connection and not from a refusal.
			assertTrue(calls.isEmpty());
		} finally {
			// Restarts even if an assertion failed, so any test that JUnit runs later still has a
			// live service.
			server = service.start();
		}
	}
}
