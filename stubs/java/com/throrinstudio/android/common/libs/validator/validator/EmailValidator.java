// Stand-in for Android-Validator: validator.EmailValidator (the project called it by the obfuscated name
// com.d.a.a.a.a.b.b_2). Fails unless the text is an e-mail address (local part, @, a domain with a
// dot and a top-level part of two or more letters).
package com.throrinstudio.android.common.libs.validator.validator;

import android.content.Context;

import com.throrinstudio.android.common.libs.validator.AbstractValidator;

import java.util.regex.Pattern;

public class EmailValidator extends AbstractValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9._%+'-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    public EmailValidator(Context context) {
    }

    @Override
    public boolean isValid(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }

    @Override
    public String getMessage() {
        return "Invalid e-mail address";
    }
}
