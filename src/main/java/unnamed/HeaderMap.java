package unnamed;

import java.util.HashMap;

/**
 * The request headers, by name, with the user and password to sign in with.
 */
public class HeaderMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
	String user;
	String password;

	public void putHeader(String key, String value) {
		put(key, value);
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
