package unnamed;

/**
 * Thrown when JSON or cookie text cannot be read, or a value is missing or of the wrong type.
 */
public class JsonException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsonException(String message) {
		super(message);
	}
}
