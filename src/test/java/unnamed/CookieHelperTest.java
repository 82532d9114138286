/*
 * Checks CookieHelper's parsing and escaping of cookie text, its conversion of comma-separated
 * rows to and from JSONArray, and how its two constructors fill the HeaderMap. clear() removes
 * yqfad.user and yqfad.password after each test, since one test sets them and the no-argument
 * constructor reads them.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookieHelperTest {
	@After
	public void clear() {
		System.clearProperty("yqfad.user");
		System.clearProperty("yqfad.password");
	}

	@Test
	public void parseCookie() throws Exception {
		// The first pair gives name and value; each later attribute becomes its own key with its
		// value unescaped (%3d becomes =), and a bare secure becomes "true".
		JSONObject jo = CookieHelper.parseCookie("name=value; path=/a%3db; secure");
		assertEquals("name", jo.getString("name"));
		assertEquals("value", jo.getString("value"));
		assertEquals("/a=b", jo.getString("path"));
		assertEquals("true", jo.getString("secure"));
	}

	@Test(expected = JSONException.class)
	public void parameterWithoutEqualsIsSyntaxError() throws Exception {
		// Unlike secure, a bare httponly attribute throws JSONException.
		CookieHelper.parseCookie("name=value; httponly");
	}

	@Test
	public void escapeUnescapeRoundTrip() {
		// Surrounding spaces are trimmed, and =, ;, +, % and tab become lowercase %xx codes.
		String e = CookieHelper.escapeCookie(" a=b;c+d%\te ");
		assertEquals("a%3db%3bc%2bd%25%09e", e);
		assertEquals("a=b;c+d%\te", CookieHelper.unescapeCookie(e));
		// A + unescapes to a space, while an invalid code such as %zz is kept as it stands.
		assertEquals("a b%zz", CookieHelper.unescapeCookie("a+b%zz"));
	}

	@Test
	public void cookieListToStringQuotes() {
		JSONArray ja = new JSONArray().put("a").put("b,c").put("\"x\",y").put((Object) null);
		// A value with a comma is put in double quotes, and one holding a double quote in single
		// quotes; null gives an empty field and the row ends with a newline.
		assertEquals("a,\"b,c\",'\"x\",y',\n", CookieHelper.cookieListToString(ja));
	}

	@Test
	public void parseCookieListAndJoinRows() throws Exception {
		// The first line gives the headers, with spaces after commas trimmed; the single-quoted
		// 'x,y' is one value and k2 has an empty value.
		JSONArray rows = CookieHelper.parseCookieList("name, value\nk1, 'x,y'\nk2,\n");
		JSONArray headers = new JSONArray().put("name").put("value");
		assertEquals("k1,\"x,y\"\nk2,\n", CookieHelper.joinCookieRows(headers, rows));
		// Headers with no data rows give null, as does joining with no headers.
		assertNull(CookieHelper.parseCookieList("name,value\n"));
		assertNull(CookieHelper.joinCookieRows(new JSONArray(), rows));
	}

	@Test(expected = JSONException.class)
	public void textAfterClosingQuoteIsSyntaxError() throws Exception {
		CookieHelper.parseCookieList("a,b\n'x'y,z\n");
	}

	@Test
	public void constructorFillsHeaderMap() {
		System.setProperty("yqfad.user", "u");
		System.setProperty("yqfad.password", "p");
		HeaderMap store = new CookieHelper().store;
		// With no property set, these two headers take built-in defaults, while user and password
		// come from the properties.
		assertEquals("1.0", store.get("open4j-Client-Version"));
		assertEquals("http://open.adplatform.example", store.get("open4j-Client-URL"));
		assertEquals("u", store.user);
		assertEquals("p", store.password);
	}

	@Test
	public void constructorStoresGivenUserAndPassword() {
		HeaderMap store = new CookieHelper("u", "p").store;
		assertEquals("u", store.user);
		assertEquals("p", store.password);
	}
}
