/*
 * Lists the service status codes, each with a fixed message, read through code() and message(): 0
 * for success and -8001 to -8007 for failures. LamyException keeps its own map of the same failure
 * codes.
 */
package android.lamy.baseservice.exception;

public enum ErrorCode {
	/**
	 * Succeeded.
	 */
	SUCCESS(0, "Success"),
	ERROR_UNSUPPORT_API(-8001, "Unsupport api"),
	ERROR_SERVICE_CRASH(-8002, "Service crash"),
	ERROR_UNINIT(-8003, "Uninitial error"),
	ERROR_SERVICE_BUSY(-8004, "Service busy"),
	ERROR_INVALID_PARAM(-8005, "Invalid parameters"),
	ERROR_INVALID_JSON(-8006, "Invalid json"),
	ERROR_HAL(-8007, "HAL error");

	/**
	 * The error code.
	 */
	private int mCode;

	private String mMessage;

	private ErrorCode(int code, String message) {
		this.mCode = code;
		this.mMessage = message;
	}

	public final int code() {
		return this.mCode;
	}

	public final String message() {
		return this.mMessage;
	}
}
