/*
 * Checks PatternUtils' single-value check against each receiver pattern and its list check, which
 * the service uses to decide BSI04.
 */
package net.weltero.bsiclient.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PatternUtilsTest {

	@Test
	public void listIsValidOnlyWhenNotEmptyAndEveryValueMatches() {
		// Both null and an empty list are invalid, which is why a request with no receivers gets
		// the same BSI04 as one with a bad receiver.
		assertFalse(PatternUtils.isHardRegexpValidateList(null, PatternUtils.FAXNUMBER_REGEXP));
		assertFalse(PatternUtils.isHardRegexpValidateList(Collections.<String> emptyList(),
				PatternUtils.FAXNUMBER_REGEXP));
		// One bad entry ("01-01") makes the whole list invalid, even though the first entry
		// passes.
		assertFalse(PatternUtils.isHardRegexpValidateList(Arrays.asList("0101234", "01-01"),
				PatternUtils.FAXNUMBER_REGEXP));
		assertTrue(PatternUtils.isHardRegexpValidateList(Arrays.asList("0101234", "0209876"),
				PatternUtils.FAXNUMBER_REGEXP));
	}

	@Test
	public void patternsAcceptWellFormedValuesOnly() {
		// A missing "@" alone is enough to reject an otherwise identical address.
		assertTrue(PatternUtils.isHardRegexpValidate("first.last@example.com", PatternUtils.MAIL_REGEXP));
		assertFalse(PatternUtils.isHardRegexpValidate("first.last.example.com", PatternUtils.MAIL_REGEXP));
		assertTrue(PatternUtils.isHardRegexpValidate("13812345678", PatternUtils.MOBILE_REGEXP));
		assertFalse(PatternUtils.isHardRegexpValidate("12812345678", PatternUtils.MOBILE_REGEXP));
		assertTrue(PatternUtils.isHardRegexpValidate("02112345678", PatternUtils.FAXNUMBER_REGEXP));
		// Adding a hyphen turns an accepted fax number into a rejected one.
		assertFalse(PatternUtils.isHardRegexpValidate("021-1234567", PatternUtils.FAXNUMBER_REGEXP));
	}
}
