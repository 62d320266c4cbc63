// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which no registry here serves:
// only the members this app calls.
package com.google.android.ump;

import android.app.Activity;

/** The consent form. Showing it stands for the user answering it: consent is OBTAINED. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        consentInformation.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        dismissedListener.onConsentFormDismissed(null);
    }
}
