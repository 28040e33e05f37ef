package f7;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/** The password-visibility toggle of a text field f; q() shows on the toggle whether f is readable. */
public final class y_2 {
    public final EditText f;
    public final CompoundButton toggle;

    public y_2(EditText f, CompoundButton toggle) {
        this.f = f;
        this.toggle = toggle;
    }

    public void q() {
        toggle.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
