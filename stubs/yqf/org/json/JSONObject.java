// Stand-in for the ad SDK's copy of org.json (JSONObject under short method names), which can't
// be had: hands on to Android's org.json and throws unnamed.JsonException.
package yqf.org.json;

import unnamed.JsonException;

public class JSONObject {
	final org.json.JSONObject o;

	public JSONObject() {
		this(new org.json.JSONObject());
	}

	JSONObject(org.json.JSONObject o) {
		this.o = o;
	}

	// getString
	public String g(String key) throws JsonException {
		try {
			return o.getString(key);
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	// getInt
	public int d(String key) throws JsonException {
		try {
			return o.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	// getJSONArray
	public JSONArray e(String key) throws JsonException {
		try {
			return new JSONArray(o.getJSONArray(key));
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	// isNull
	public boolean i(String key) {
		return o.isNull(key);
	}

	// put
	public JSONObject c(String key, Object value) throws JsonException {
		try {
			o.put(key, unwrap(value));
			return this;
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	// toJSONArray: the values of the given names, null when there are no names
	public JSONArray a(JSONArray names) throws JsonException {
		try {
			org.json.JSONArray a = o.toJSONArray(names.a);
			return a == null ? null : new JSONArray(a);
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	static Object unwrap(Object value) {
		if (value instanceof JSONObject) {
			return ((JSONObject) value).o;
		}
		return value instanceof JSONArray ? ((JSONArray) value).a : value;
	}

	@Override
	public String toString() {
		return o.toString();
	}
}
