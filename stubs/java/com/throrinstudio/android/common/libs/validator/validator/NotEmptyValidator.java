// Stand-in for Android-Validator: validator.NotEmptyValidator (the project called it by the obfuscated
// name com.d.a.a.a.a.b.g). Fails on empty or blank text.
package com.throrinstudio.android.common.libs.validator.validator;

import android.content.Context;

import com.throrinstudio.android.common.libs.validator.AbstractValidator;

public class NotEmptyValidator extends AbstractValidator {

    public NotEmptyValidator(Context context) {
    }

    @Override
    public boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }

    @Override
    public String getMessage() {
        return "This field is required";
    }
}
