// Stand-in for the ad SDK's YqfADException, which can't be had: a plain checked exception.
package yqf;

public class YqfADException extends Exception {
	private static final long serialVersionUID = 1L;

	public YqfADException(String message, Throwable cause) {
		super(message, cause);
	}

	public YqfADException(Throwable cause) {
		super(cause);
	}
}
