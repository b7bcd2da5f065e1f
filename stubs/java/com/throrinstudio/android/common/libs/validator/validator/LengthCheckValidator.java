// Stand-in for Android-Validator: validator.LengthCheckValidator (the project called it by the
// obfuscated name com.d.a.a.a.a.b.e). Fails unless the text has min to max characters.
package com.throrinstudio.android.common.libs.validator.validator;

import android.content.Context;

import com.throrinstudio.android.common.libs.validator.AbstractValidator;

public class LengthCheckValidator extends AbstractValidator {

    private final int minLength;
    private final int maxLength;

    public LengthCheckValidator(Context context, int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean isValid(String value) {
        int length = value != null ? value.length() : 0;
        return length >= minLength && length <= maxLength;
    }

    @Override
    public String getMessage() {
        return "Must be " + minLength + " to " + maxLength + " characters long";
    }
}
