// Stand-in for the ad SDK's copy of org.json (JSONArray under short method names), which can't
// be had: hands on to Android's org.json and throws unnamed.JsonException.
package yqf.org.json;

import unnamed.JsonException;

public class JSONArray {
	final org.json.JSONArray a;

	public JSONArray() {
		this(new org.json.JSONArray());
	}

	JSONArray(org.json.JSONArray a) {
		this.a = a;
	}

	// length
	public int a() {
		return a.length();
	}

	// getJSONObject
	public JSONObject c(int index) throws JsonException {
		try {
			return new JSONObject(a.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	// opt
	public Object e(int index) {
		return a.opt(index);
	}

	// optJSONObject
	public JSONObject f(int index) {
		org.json.JSONObject o = a.optJSONObject(index);
		return o == null ? null : new JSONObject(o);
	}

	// put
	public JSONArray a(Object value) {
		a.put(JSONObject.unwrap(value));
		return this;
	}

	// toJSONObject: this array's values under the given names, null when either is empty
	public JSONObject a(JSONArray names) throws JsonException {
		try {
			org.json.JSONObject o = a.toJSONObject(names.a);
			return o == null ? null : new JSONObject(o);
		} catch (org.json.JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}
}
