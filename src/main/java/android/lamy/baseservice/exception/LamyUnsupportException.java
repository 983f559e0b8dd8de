/*
 * LamyException subtype built from a code alone; its main method is empty.
 */
package android.lamy.baseservice.exception;

public class LamyUnsupportException extends LamyException {

    public LamyUnsupportException(int code) {
        super(code);
    }

    public static void main (String[] args) {

    }
}
