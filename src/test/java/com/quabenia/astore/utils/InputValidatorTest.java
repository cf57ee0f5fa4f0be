/*
 * Checks InputValidator's rules for phone numbers, passwords, emails and verification codes under
 * Robolectric. Each refused input must return false and show its own message, read back through
 * StoreTestBase.toast, and each accepted input must return true.
 */
package com.quabenia.astore.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.quabenia.astore.R;
import com.quabenia.astore.StoreTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules every login and registration job rests on: each failing rule shows its own message. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The last toast shown must equal the given string resource, so each refusal is tied to its
     * own message.
     */
    private void refused(boolean result, int message) {
        assertFalse(result);
        assertEquals(context.getString(message), StoreTestBase.toast());
    }

    @Test
    public void phone() {
        refused(InputValidator.validatePhone(context, ""), R.string.app_phone_registered_phone_number_can_not_be_blank);
        // A number with a "+966" prefix and an eight-digit number are both refused; the ten-digit
        // "0551234567" passes.
        refused(InputValidator.validatePhone(context, "+966551234"), R.string.text_input_right_phone_num);
        refused(InputValidator.validatePhone(context, "12345678"), R.string.text_input_right_phone_num);
        assertTrue(InputValidator.validatePhone(context, "0551234567"));
    }

    @Test
    public void password() {
        refused(InputValidator.validatePassword(context, ""), R.string.text_password_no);
        // "ab1" has 3 characters, below six; the next string has 10 + 10 + 1 = 21 characters,
        // above 20.
        refused(InputValidator.validatePassword(context, "ab1"), R.string.password_less_six);
        refused(InputValidator.validatePassword(context, "abcdefghij0123456789x"), R.string.password_more_20);
        // Digits only, letters only or symbols only break the pattern rule; letters with digits or
        // with symbols pass.
        refused(InputValidator.validatePassword(context, "12345678"), R.string.text_password_regular);
        refused(InputValidator.validatePassword(context, "abcdefgh"), R.string.text_password_regular);
        refused(InputValidator.validatePassword(context, "!@#$%^&*"), R.string.text_password_regular);
        assertTrue(InputValidator.validatePassword(context, "abc123"));
        assertTrue(InputValidator.validatePassword(context, "abc!@#"));
    }

    @Test
    public void email() {
        refused(InputValidator.validateEmail(context, ""), R.string.text_null_mail);
        // A domain without a dot and a doubled dot are refused; a dotted local part and a
        // subdomain pass.
        refused(InputValidator.validateEmail(context, "ann@example"), R.string.text_error_mail);
        refused(InputValidator.validateEmail(context, "ann..b@example.com"), R.string.text_error_mail);
        assertTrue(InputValidator.validateEmail(context, "ann.b@mail.example.com"));
    }

    @Test
    public void verificationCode() {
        // Empty input and input with a space share one message; mixed letters and digits pass at
        // both four and six characters.
        refused(InputValidator.validateVerificationCode(context, ""), R.string.text_error_match_verfication_code);
        refused(InputValidator.validateVerificationCode(context, "12 34"), R.string.text_error_match_verfication_code);
        assertTrue(InputValidator.validateVerificationCode(context, "1234"));
        assertTrue(InputValidator.validateVerificationCode(context, "a1B2c3"));
    }
}
