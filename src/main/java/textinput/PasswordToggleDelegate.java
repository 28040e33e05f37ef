package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * The password-visibility toggle of a text field: refreshIconState shows on the toggle whether the
 * field is readable.
 */
public final class PasswordToggleDelegate {
    public final EditText editText;
    public final CompoundButton toggle;

    public PasswordToggleDelegate(EditText editText, CompoundButton toggle) {
        this.editText = editText;
        this.toggle = toggle;
    }

    public void refreshIconState() {
        toggle.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
