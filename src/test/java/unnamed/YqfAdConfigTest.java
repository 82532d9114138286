/*
 * Checks how YqfAdConfig reads its settings. A yqfad.* system property wins over a passed default,
 * which wins over the built-in one. {name} placeholders expand from other settings, unparsable
 * numbers give -1, and booleans match true in any case. clear() removes every property the tests
 * set, so each test starts from the built-in values.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class YqfAdConfigTest {
	@After
	public void clear() {
		for (String k : new String[] { "yqfad.clientVersion", "yqfad.user", "yqfad.http.retryCount", "yqfad.debug" }) {
			System.clearProperty(k);
		}
	}

	@Test
	public void systemPropertyWinsOverDefaults() {
		assertEquals("1.0", YqfAdConfig.getClientVersion(null));
		assertEquals("x", YqfAdConfig.getClientVersion("x"));
		System.setProperty("yqfad.clientVersion", "2.0");
		assertEquals("2.0", YqfAdConfig.getClientVersion("x"));
	}

	@Test
	public void placeholdersExpandAndSelfReferenceStops() {
		System.setProperty("yqfad.user", "{yqfad.clientVersion}-u");
		// {yqfad.clientVersion} expands to its built-in 1.0, giving 1.0-u.
		assertEquals("1.0-u", YqfAdConfig.getUser(null));
		System.setProperty("yqfad.user", "{yqfad.user}");
		// A value that names itself is left unexpanded instead of looping.
		assertEquals("{yqfad.user}", YqfAdConfig.getUser(null));
	}

	@Test
	public void nonNumberIntGivesMinusOne() {
		assertEquals(3, YqfAdConfig.getRetryCountInt());
		System.setProperty("yqfad.http.retryCount", "many");
		assertEquals(-1, YqfAdConfig.getRetryCountInt());
		// An unparsable value gives -1 even when a default of 5 is passed.
		assertEquals(-1, YqfAdConfig.getRetryCount(5));
	}

	@Test
	public void debugAndDalvikBooleans() {
		// Debug is on with no property set; TRUE counts as true, while yes counts as false.
		assertTrue(YqfAdConfig.isDebug());
		System.setProperty("yqfad.debug", "TRUE");
		assertTrue(YqfAdConfig.isDebug());
		System.setProperty("yqfad.debug", "yes");
		assertFalse(YqfAdConfig.isDebug());
		// android-all on the class path holds dalvik.system.VMRuntime
		assertTrue(YqfAdConfig.isDalvik());
	}
}
