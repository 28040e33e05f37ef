package q7;

import consentform.FormError;

/** Stand-in: the form error as the consent platform hands it to a dismissed-form listener. */
public final class f_2 extends FormError {
    public f_2(int errorCode, String message) {
        super(errorCode, message);
    }
}
