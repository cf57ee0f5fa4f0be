package com.quabenia.astore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quabenia.astore.R;

/**
 * The "by registering you agree to the user agreement and privacy policy" notice shown under the
 * register forms. The layout may give its own text; otherwise the standard notice is shown.
 */
public class RegistrationAgreementPrivacyText extends AppCompatTextView {

    public RegistrationAgreementPrivacyText(Context context) {
        this(context, null);
    }

    public RegistrationAgreementPrivacyText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.app_sign_in_with_agreement);
        }
    }
}
