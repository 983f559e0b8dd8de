/*
 * Carries a numeric service error code and looks up its text in the static ErrorCode map, filled
 * with -8001 to -8007. Any other code, 0 included, leaves message null, so toString ends in ":
 * null".
 */
package android.lamy.baseservice.exception;

import java.util.HashMap;

public class LamyException extends java.lang.Exception {
	public static final HashMap<Integer, String> ErrorCode = new HashMap<>();
	static {
		ErrorCode.put(-8001, "Unsupport api");
		ErrorCode.put(-8002, "Service crash");
		ErrorCode.put(-8003, "Uninitial error");
		ErrorCode.put(-8004, "Service busy");
		ErrorCode.put(-8005, "Invalid parameters");
		ErrorCode.put(-8006, "Invalid json");
		ErrorCode.put(-8007, "HAL error");
	}

	private int code;
	/**
	 * Separate from Throwable's message: getMessage() stays null after the first constructor and
	 * returns cause.toString() after the second.
	 */
	private String message;

	public LamyException(int code) {
		super();

		this.code = code;
		this.message = ErrorCode.get(code);
	}

	public LamyException(int code, Throwable cause) {
		super(cause);

		this.code = code;
		this.message = ErrorCode.get(code);
	}

	@Override
	public String toString() {
		return super.toString() + ": " + this.message;
	}

	public int code() {
		return code;
	}

	public String message() {
		return message;
	}
}
