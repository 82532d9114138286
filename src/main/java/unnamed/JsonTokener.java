package unnamed;

/**
 * Reads a string a character at a time for CookieHelper. At the end of input next() gives 0.
 */
public class JsonTokener {
	private final String in;
	private int pos;

	public JsonTokener(String s) {
		in = s;
	}

	public boolean hasMore() {
		return pos < in.length();
	}

	public char next() {
		return pos < in.length() ? in.charAt(pos++) : 0;
	}

	// steps back one character, so the next next() gives it again
	public void back() {
		if (pos > 0) {
			pos--;
		}
	}

	public void expect(char c) throws JsonException {
		char n = next();
		if (n != c) {
			throw syntaxError("Expected '" + c + "' and instead saw '" + n + "'");
		}
	}

	// text up to the delimiter, a line end or the end of input, trimmed; the delimiter stays unread
	public String nextTo(char delimiter) {
		StringBuffer sb = new StringBuffer();
		for (;;) {
			char c = next();
			if (c == delimiter || c == 0 || c == '\n' || c == '\r') {
				if (c != 0) {
					back();
				}
				return sb.toString().trim();
			}
			sb.append(c);
		}
	}

	// text up to the closing quote, which is read; the opening quote was read by the caller
	public String nextString(char quote) throws JsonException {
		StringBuffer sb = new StringBuffer();
		for (;;) {
			char c = next();
			if (c == quote) {
				return sb.toString();
			}
			if (c == 0 || c == '\n' || c == '\r') {
				throw syntaxError("Unterminated string");
			}
			sb.append(c);
		}
	}

	public JsonException syntaxError(String message) {
		return new JsonException(message + " at " + pos + " [" + in + "]");
	}

	// value of a hex digit, or -1 when c is none
	public static int hexDigitValue(char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		}
		if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		}
		return -1;
	}
}
