// Stand-in for Android-Validator (com.throrinstudio.android.common.libs.validator): Validate (the project
// called it by the obfuscated name com.d.a.a.a.a.h, with addValidator a(v) and isValid a()). Runs its
// validators in the order added on the field's text; the first that fails sets its message as
// the field's error, and a pass clears the error.
package com.throrinstudio.android.common.libs.validator;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Validate {

    private final TextView source;
    private final List<AbstractValidator> validators = new ArrayList<AbstractValidator>();

    public Validate(TextView source) {
        this.source = source;
    }

    public void addValidator(AbstractValidator validator) {
        validators.add(validator);
    }

    public boolean isValid() {
        String value = source.getText().toString();
        for (AbstractValidator validator : validators) {
            if (!validator.isValid(value)) {
                source.setError(validator.getMessage());
                return false;
            }
        }
        source.setError(null);
        return true;
    }
}
