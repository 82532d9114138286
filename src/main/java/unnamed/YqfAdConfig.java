/*
 * Resolves configuration strings and numbers for the ad client from system properties, call-site
 * defaults and a Properties table. The static initializer fills the table with built-in defaults,
 * records whether a Dalvik runtime class is present, then overlays ./yqf/yqfad.properties from the
 * working directory or, only if that file isn't loaded, the classpath resource
 * /yqf/yqfad.properties. Every getter goes through getProperty, which looks the name up with
 * getRawProperty and then replaces {key} placeholders.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.AccessControlException;
import java.util.Properties;

public class YqfAdConfig {
    /**
     * Built-in defaults; any same-named key in a loaded properties file overwrites them.
     */
    private static Properties YQFAD_PROPERTIES = new Properties();
    static {
        YQFAD_PROPERTIES.setProperty("yqfad.appKey", "");
        YQFAD_PROPERTIES.setProperty("yqfad.appSecret", "");
        YQFAD_PROPERTIES.setProperty("yqfad.jjlUrl", "http://203.0.113.1:8085/servlet/GetJuejinlianServlet?key=123");
        YQFAD_PROPERTIES.setProperty("yqfad.adUrl", "http://172.16.5.112:8086/mm");
        YQFAD_PROPERTIES.setProperty("app.adUrl", "http://172.16.5.112:8086/mm");
        YQFAD_PROPERTIES.setProperty("yqfad.debug", "true");
        YQFAD_PROPERTIES.setProperty("yqfad.clientVersion", "");
        YQFAD_PROPERTIES.setProperty("yqfad.clientURL", "http://open.adplatform.example");
        YQFAD_PROPERTIES.setProperty("yqfad.http.userAgent", "" + "yqfad http://open.adplatform.example");
        YQFAD_PROPERTIES.setProperty("yqfad.http.useSSL", "false");
        YQFAD_PROPERTIES.setProperty("yqfad.http.proxyHost.fallback", "http.proxyHost");
        YQFAD_PROPERTIES.setProperty("yqfad.http.proxyPort.fallback", "http.proxyPort");
        YQFAD_PROPERTIES.setProperty("yqfad.http.connectionTimeout", "10000");
        YQFAD_PROPERTIES.setProperty("yqfad.http.readTimeout", "120000");
        YQFAD_PROPERTIES.setProperty("yqfad.http.retryCount", "3");
        YQFAD_PROPERTIES.setProperty("yqfad.http.retryIntervalSecs", "10");
        YQFAD_PROPERTIES.setProperty("yqfad.async.numThreads", "3");
        // Replaces the empty clientVersion set earlier with this value.
        YQFAD_PROPERTIES.setProperty("yqfad.clientVersion", "1.0");

        try {
            // Only the presence of this class is tested, to set yqfad.dalvik.
            Class.forName("dalvik.system.VMRuntime");
            YQFAD_PROPERTIES.setProperty("yqfad.dalvik", "true");
        } catch (ClassNotFoundException cnfe) {
            YQFAD_PROPERTIES.setProperty("yqfad.dalvik", "false");
        }
        // Computed before the files are loaded, so only a yqfad.dalvik system property can change
        // the detected value.
        DALVIK = getBooleanProperty("yqfad.dalvik");
        // The classpath resource is read only when the working-directory file is missing or fails;
        // a missing resource gives a null stream, so load throws and false is returned.
        if (!loadPropertiesFile(YQFAD_PROPERTIES, "." + File.separatorChar + "yqf" + File.separatorChar + "yqfad.properties")) {
            loadProperties(YQFAD_PROPERTIES, YqfAdConfig.class.getResourceAsStream("/yqf/" +"yqfad.properties"));
        }
    }
    public static int getHttpProxyPort(int defaultValue) {
        return getIntProperty("yqfad.http.proxyPort", defaultValue);
    }
    /**
     * The fallback goes in as a string default, so it is returned unless a system property is set;
     * any unparsable value yields -1, not the fallback.
     */
    private static int getIntProperty(String name, int fallbackValue) {
        String value = getProperty(name, String.valueOf(fallbackValue));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException jlne) {
            return -1;
        }
    }
    
    public static String getClientVersion(String defaultValStr){
        return getProperty("yqfad.clientVersion", defaultValStr);
    }
    
    private static String getProperty(String name, String fallbackValue) {
        return expandPlaceholders(getRawProperty(name, fallbackValue));
    }

    /**
     * Order: system property; else fallbackValue; only when that is null, the table; then the
     * system property named by name + ".fallback". Example: getProxyHostValue with nothing set
     * reads yqfad.http.proxyHost.fallback and returns System.getProperty("http.proxyHost"). A
     * non-null fallbackValue hides table values, so getConnectionTimeout(5000) returns 5000 while
     * getConnectionTimeoutInt returns the table value, 10000 by default.
     */
    private static String getRawProperty(String name, String fallbackValue) {
        String value=fallbackValue;
        try {
            value = System.getProperty(name, fallbackValue);
            if (value == null) {
                value = YQFAD_PROPERTIES.getProperty(name);
            }
            if (value == null) {
                String fallback = YQFAD_PROPERTIES.getProperty(name + ".fallback");
                if (fallback != null) {
                    value = System.getProperty(fallback);
                }
            }
        } catch (AccessControlException ace) {
            value = fallbackValue;
        }
        return value;
    }
    
    private static final boolean DALVIK ;
    
    public static boolean isDalvik(){
        return DALVIK;
    }

    /**
     * Returns false on any exception, including a null stream; keys read before the failure stay
     * in props.
     */
    private static boolean loadProperties(Properties props, InputStream in) {
        try (InputStream stream = in) {
            props.load(stream);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the file exists, is a regular file and loads without exception.
     */
    private static boolean loadPropertiesFile(Properties props,String filename) {
        try {
            File propertiesFile = new File(filename);
            if (propertiesFile.exists() && propertiesFile.isFile()) {
                try (FileInputStream in = new FileInputStream(propertiesFile)) {
                    props.load(in);
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
    
    public static int getConnectionTimeout(int defaultTimeoutValue) {
        return getIntProperty("yqfad.http.connectionTimeout", defaultTimeoutValue);
    }
    
    public static String getHttpPrefix(){
        return "http://";
    }
    public static String getProxyHost(String defaultName) {
        return getProperty("yqfad.http.proxyHost", defaultName);
    }

    public static int getReadTimeout(int defaultTimeoutValue) {
        return getIntProperty("yqfad.http.readTimeout", defaultTimeoutValue);
    }
    
    public static String getProxyHostValue(){
        return getProperty("yqfad.http.proxyHost", null);
    }

    public static String getProxyUser(String defaultName) {
        return getProperty("yqfad.http.proxyUser", defaultName);
    }

    public static int getRetryCount(int defaultRetryCount) {
        return getIntProperty("yqfad.http.retryCount", defaultRetryCount);
    }

    public static String getProxyUserValue(){
    	return getProperty("yqfad.http.proxyUser", null);
    }
    
    public static String getClientUrl(String defaultUrl) {
        return getProperty("yqfad.clientURL", defaultUrl);
    }

    public static int getRetryIntervalSecs(int defaultRetryIntervalSecs) {
        return getIntProperty("yqfad.http.retryIntervalSecs", defaultRetryIntervalSecs);
    }

    public static String getProxyPasswordValue(){
        return getProperty("yqfad.http.proxyPassword", null);
    }

    public static String getProxyPassword(String defaultProxyPassword) {
        return getProperty("yqfad.http.proxyPassword", defaultProxyPassword);
    }

    public static int getProxyPortInt() {
        return getIntPropertyOrDefault("yqfad.http.proxyPort");
    }

    public static String getUser(String defaultValue) {
        return getProperty("yqfad.user", defaultValue);
    }
    public static int getConnectionTimeoutInt() {
        return getIntPropertyOrDefault("yqfad.http.connectionTimeout");
    }
    public static String getPassword(String defaultValue) {
        return getProperty("yqfad.password", defaultValue);
    }
    public static int getReadTimeoutInt() {
        return getIntPropertyOrDefault("yqfad.http.readTimeout");
    }
    public static String getUserAgent(String defaultUA) {
        return getProperty("yqfad.http.userAgent", defaultUA);
    }
    public static int getRetryCountInt() {
        return getIntPropertyOrDefault("yqfad.http.retryCount");
    }
    public static String getConsumerKey(String defaultCK) {
        return getProperty("yqfad.oauth.consumerKey", defaultCK);
    }
    public static int getRetryIntervalSecsInt() {
        return getIntPropertyOrDefault("yqfad.http.retryIntervalSecs");
    }
    public static String getConsumerSecret(String defaultValue) {
        return getProperty("yqfad.oauth.consumerSecret", defaultValue);
    }
    public static String getUserValue() {
        return getProperty("yqfad.user", null);
    }
    /**
     * True only for the text true in any letter case; a missing value gives false.
     */
    private static boolean getBooleanProperty(String name) {
        String value = getProperty(name, null);
        return Boolean.valueOf(value);
    }
    /**
     * A missing value reaches parseInt as null and, like any unparsable text, gives -1.
     */
    private static int getIntPropertyOrDefault(String name) {
        String value = getProperty(name, null);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException jlne) {
            return -1;
        }
    }
    
    public static String getPasswordValue() {
        return getProperty("yqfad.password", null);
    }

    // replaces {key} references with the value of the referenced property
    private static String expandPlaceholders(String value) {
        String lastString = value;
        // Each pass replaces the left-most {key} with its raw value looked up with a null default,
        // so a missing key inserts the text null; the result is scanned again, so placeholders
        // inside inserted values are expanded too. Example: a{b}c with b set to x gives axc.
        // Scanning stops when there is no brace, when } is missing or right after {, or when a
        // pass changes nothing.
        while(lastString != null) {
            int start = lastString.indexOf("{", 0);
            if (-1 == start) break;
            int end = lastString.indexOf("}", start);
            if (end <= start + 1) break;
            String nestedKey = lastString.substring(start+1, end);
            if (nestedKey.length() <= 0) break;

            String nestedValue = getRawProperty(nestedKey, null);
            String newString = lastString.substring(0, start) +
                        nestedValue +
                        lastString.substring(end+1);
            if (newString.equals(lastString)) {
                break;
            } else {
                lastString = newString;
            }
        }

        return lastString;
    }

    /**
     * Read on each call, so a system property set later takes effect; the built-in default is
     * true.
     */
    public static boolean isDebug() {
        return getBooleanProperty("yqfad.debug");
    }

	/**
	 * These URL getters pass null defaults, so the table value applies unless a system property of
	 * the same name is set.
	 */
	public static String getJjlUrl() {
		return getProperty("yqfad.jjlUrl", null);
	}

	public static String getAdUrl() {
		return getProperty("yqfad.adUrl", null);
	}
	
	public static String getAppAdUrl() {
		return getProperty("app.adUrl", null);
	}

}
