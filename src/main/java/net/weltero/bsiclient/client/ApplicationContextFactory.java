/*
 * Builds one Spring application context from three XML files when the class loads and shares it
 * through getContext. init tries three loaders in turn and moves to the next only when the
 * previous constructor throws. If all three fail, the error is logged and the context stays null,
 * so the next getContext call runs init again.
 */
package net.weltero.bsiclient.client;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

class ApplicationContextFactory {
	private static Log log = LogFactory.getLog(ApplicationContextFactory.class);

	private static ApplicationContext context = null;

	/**
	 * The same three file names with a classpath prefix; these are tried first.
	 */
	static final String path[] = { "classpath:bsi-init.xml",
			"classpath:bsi-client.xml", "classpath:bsi-httpclient.xml" };

	static final String classpath[] = { "bsi-init.xml", "bsi-client.xml",
			"bsi-httpclient.xml" };

	static {
		init();
	}

	private static void init() {
		try {
			// load spring config file from classpath
			context = new FileSystemXmlApplicationContext(path);
		} catch (Exception e) {

			try {
				// load spring config file from filesystem
				context = new FileSystemXmlApplicationContext(classpath);
			} catch (Exception e2) {

				try {
					
					// Last attempt: a classpath loader with the plain file names.
					context = new ClassPathXmlApplicationContext(classpath);
				} catch (Exception e3) {
					log.error("ApplicationContextFactory init error:" + e3);
				}
			}
		}
	}

	protected static ApplicationContext getContext() {

		if (null == context) {
			init();
		}

		return context;
	}
}
