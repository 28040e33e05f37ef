package consentform;

/** Stand-in for the consent platform's form error: a code and a message. */
public class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
