/*
 * Converts between comma-separated cookie rows and org.json arrays and objects, escapes and
 * unescapes cookie text with %XX codes, and parses a name=value string with ;-separated attributes
 * into a JSONObject. parseCookieList reads rows through readCookieRow and uses the first row as
 * field names, while joinCookieRows turns objects back into rows through cookieListToString. Each
 * instance fills its HeaderMap at construction with a version header, a URL header, a user and a
 * password, all resolved through YqfAdConfig.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CookieHelper {

    protected HeaderMap store;

    public CookieHelper() {
        this(null, null);
    }

    /**
     * With null arguments YqfAdConfig takes the user and password from a system property or the
     * loaded configuration; a non-null argument wins unless a system property of the same name is
     * set.
     */
    CookieHelper(String user, String password) {
        store = new HeaderMap();
        addVersionHeader(null);
        addUrlHeader(null);
        setUser(user);
        setPassword(password);
    }
    /**
     * A value containing a comma is wrapped in double quotes, or in single quotes if it also holds
     * a double quote; a null entry adds nothing between the commas. Example: ["a","b,c"] gives
     * a,"b,c" and a newline.
     */
    public static String cookieListToString(JSONArray ja) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ja.length(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            Object o = ja.opt(i);
            if (o != null) {
                String s = o.toString();
                if (s.indexOf(',') >= 0) {
                    if (s.indexOf('"') >= 0) {
                        sb.append('\'');
                        sb.append(s);
                        sb.append('\'');
                    } else {
                        sb.append('"');
                        sb.append(s);
                        sb.append('"');
                    }
                } else {
                    sb.append(s);
                }
            }
        }
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Writes one line per JSONObject in rows, with values in headers order; other entries are
     * skipped and no header line is written.
     */
    public static String joinCookieRows(JSONArray headers, JSONArray rows)
        throws JSONException {
        if (headers == null || headers.length() == 0) {
            return null;
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < rows.length(); i++) {
            JSONObject jo = rows.optJSONObject(i);
            if (jo != null) {
                sb.append(cookieListToString(jo.toJSONArray(headers)));
            }
        }
        return sb.toString();
    }
    /**
     * Reads one line of comma-separated values; returns null at end of input or when the first
     * value is empty, which is how a blank line ends parseCookieList. Example: a, "b,c" and a
     * newline gives ["a","b,c"].
     */
    public static JSONArray readCookieRow(JSONTokener x)
        throws JSONException {
        JSONArray ja = new JSONArray();
        char c;
        String value;

        for (;;) {
            c = x.next();
            if (c == ' ' || c == '\t') {
                // skip whitespace before a value
                continue;
            }
            switch (c) {
                case 0:
                    return null;
                // An empty field: back() leaves the comma to be read as the separator below.
                case ',':
                    x.back();
                    value = "";
                    break;
                case '"':
                case '\'':
                    value = x.nextString(c);
                    break;
                default:
                    x.back();
                    value = x.nextTo(',');
            }
            // An empty value is kept only after the first one, so a row such as ,x returns null.
            if (value != null && (ja.length() != 0 || value.length() != 0)) {
                ja.put(value);
            } else {
                return null;
            }

            do {
                c = x.next();
            } while (c == ' ');
            if (c == ',') {
                continue;
            }
            // After a value, anything but a comma, a line end or end of input (0) is a syntax
            // error.
            if (c != '\n' && c != '\r' && c != 0) {
                throw x.syntaxError("Bad character '" + c + "' ("
                    + (int) c + ").");
            }
            return ja;
        }
    }
    /**
     * Each row after the first becomes an object keyed by the first row, until a row is null.
     * Example: name,value then sid,42 gives [{"name":"sid","value":"42"}]. Returns null with no
     * header row or no data row.
     */
    public static JSONArray parseCookieList(String s)
        throws JSONException {
        JSONTokener x = new JSONTokener(s);
        JSONArray ja = readCookieRow(x);
        if (ja == null || ja.length() == 0) {
            return null;
        }

        JSONArray rowValueSet = new JSONArray();
        JSONObject row;
        for (;;) {
            JSONArray rowValues = readCookieRow(x);
            if (rowValues != null) {
                row = rowValues.toJSONObject(ja);
            } else {
                row = null;
            }
            if (row == null) {
                break;
            }
            rowValueSet.put(row);
        }
        if (rowValueSet.length() == 0) {
            return null;
        }
        return rowValueSet;
    }

    // encode invalid values as %XX
    public static String escapeCookie(String value)
        {
        // Input is trimmed first; each escaped character becomes % and two lowercase hex digits,
        // e.g. ; becomes %3b and = becomes %3d.
        value = value.trim();
        StringBuffer sb = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c < 0x20
                || c == '+' || c == '%' || c == '=' || c == ';') {
                sb.append('%');
                sb.append(Character.forDigit((char) ((c >>> 4) & 0x0F), 16));
                sb.append(Character.forDigit((char) (c & 0x0F), 16));
            } else {
                sb.append(c);
            }

        }

        return sb.toString();
    }

    // Splits the name on the first '=' and the value on the first ';'.
    // The following attributes are split on "=" and ";", a control char ends a key.
    //
    // returns a JSONObject with the name, the value and the attributes
    public static JSONObject parseCookie(String s) throws JSONException {

        JSONObject jo = new JSONObject();

        JSONTokener cookie = new JSONTokener(s);
        // Name and value are stored as read (nextTo trims them) without unescapeCookie; next('=')
        // throws when no '=' follows the name.
        jo.put("name", cookie.nextTo('='));
        cookie.next('=');
        jo.put("value", cookie.nextTo(';'));
        cookie.next();
        while (cookie.more()) {
            // there are more cookie values following
            StringBuffer keySb = new StringBuffer();
            char x;
            // look for possibly unescaped "=" and ";" chars as delimiters
            while (true) {
                x = cookie.next();
                if ("=;".indexOf(x) >= 0) {
                    break;
                } else if (x == 0 || x == '\n' || x == '\r') {
                    break;
                } else {
                    // append character to key buffer
                    keySb.append(x);
                }

            }
            // The delimiter is pushed back so the check below reads it again; at end of input
            // there is nothing to push back.
            if (x != 0) {
                cookie.back();
            }
            String key = keySb.toString();
            key = unescapeCookie(key.trim());
            Object value;
            // A key with no '=' is allowed only for secure, which maps to true. Example: sid=abc;
            // path=/; secure gives name sid, value abc, path /, secure true.
            if (cookie.next() != '=') {
                if (key.equals("secure")) {
                    value = Boolean.TRUE;
                } else {
                    throw cookie.syntaxError("Missing '=' in cookie parameter.");
                }
            } else {
                value = unescapeCookie(cookie.nextTo(';'));
                cookie.next();
            }
            jo.put(key, value);
        }
        return jo;
    }

    /**
     * + becomes a space and %XX with two hex digits becomes that character, e.g. %3d becomes =; a
     * % without two valid hex digits after it stays as is.
     */
    public static String unescapeCookie(String s) {
        int length = s.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; ++i) {
            char c = s.charAt(i);
            if (c == '+') {
                c = ' ';
            } else if (c == '%' && i + 2 < length) {
                int d = JSONTokener.dehexchar(s.charAt(i + 1));
                int e = JSONTokener.dehexchar(s.charAt(i + 2));
                if (d >= 0 && e >= 0) {
                    c = (char) (d * 16 + e);
                    i += 2;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
    /**
     * The header value comes from YqfAdConfig with a null default, so a system property or the
     * loaded configuration decides it.
     */
    public void addVersionHeader(String requestVersion) {
        String clientVersion = YqfAdConfig.getClientVersion(null);
        putEntry("open4j-Client-Version", clientVersion);
    }
    
    public void putEntry(String key, String value){
        this.store.putHeader(key, value);
    }

    public void addUrlHeader(String requestVersion) {
        String clientUrl = YqfAdConfig.getClientUrl(null);
        putEntry("open4j-Client-URL", clientUrl);
    }
    public synchronized void setUser(String username) {
        this.store.setUser(YqfAdConfig.getUser(username));
    }
    public synchronized void setPassword(String password) {
        this.store.setPassword(YqfAdConfig.getPassword(password));
    }
}
