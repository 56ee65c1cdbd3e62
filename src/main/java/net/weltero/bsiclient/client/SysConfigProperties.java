/*
 * Loads bsi.properties from the context class loader on the first getProperty call, then answers
 * every key lookup from it.
 */
package net.weltero.bsiclient.client;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

final class SysConfigProperties {

	private static final Log log = LogFactory.getLog(SysConfigProperties.class);

	private static Properties config = null;

	private SysConfigProperties() {
	}

	private static void loadConfig() {

		try (InputStream is = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("bsi.properties")) {
			config.load(is);
		} catch (Exception e) {
			log.fatal("bsi.properties load failed, reason:" + e.getMessage());
		}
	}

	public static String getProperty(String key) {

		// config is created before the load, so if the file cannot be read the failure is logged
		// once. Later lookups then return null and never retry the load.
		if (null == config) {
			config = new Properties();
			loadConfig();
		}
		return config.getProperty(key);
	}
}
