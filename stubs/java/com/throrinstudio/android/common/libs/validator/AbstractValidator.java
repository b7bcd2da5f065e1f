// Stand-in for Android-Validator (com.throrinstudio.android.common.libs.validator): AbstractValidator,
// the base of the checks that a Validate runs on a field's text.
package com.throrinstudio.android.common.libs.validator;

public abstract class AbstractValidator {

    /** Whether the text passes this check. */
    public abstract boolean isValid(String value);

    /** The error shown on the field when the check fails. */
    public abstract String getMessage();
}
