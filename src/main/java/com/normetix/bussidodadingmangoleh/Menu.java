/*
 * Sets up the ad and consent libraries for the main menu and hosts its button handlers. onCreate
 * starts the Mobile Ads SDK and asks the User Messaging Platform for the consent status, loading a
 * form when one is available. It also tags ad requests as child-directed and preloads one
 * interstitial that reloads itself after each close. The View-taking methods open the mod list
 * activity, show the privacy, about and usage-guide dialogs, open the store listing or share the
 * app. The back key shows the interstitial and then an exit dialog offering to rate the app or
 * leave.
 */
package com.normetix.bussidodadingmangoleh;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class Menu extends AppCompatActivity {
    /**
     * Created and first loaded in onCreate and shown by onBackPressed; its listener requests the
     * next ad after each close, so one instance serves the whole activity.
     */
    private InterstitialAd mInterstitialAd;

    // UMP SDK (User Messaging Platform)
    private ConsentInformation consentInformation;
    /**
     * Holds the last form delivered by loadForm's success callback.
     */
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        //ADSMOB-SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //CONSENT ADSMOB (UMP)
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        // Create ConsentInformation instance.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Ask for consent information update.
        consentInformation.requestConsentInfoUpdate(
                this,
                // Define a ConsentRequestParameters object as above
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form
                        // is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            // A form is loaded only when the platform reports that one exists;
                            // loadForm then decides whether to show it.
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    // Failures are ignored, so no form is loaded and the ad setup below goes on as
                    // usual.
                    @Override
                    public void onConsentInfoUpdateFailure(
                            FormError formError) {
                    }
                });
        // TAG AGAR kena USIA ANAK-ANAK
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration()
                .toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        // The child-directed tag is applied before the interstitial request below is built, so
        // that request and those made after it carry the tag.
        RequestConfiguration configuration = builder.build();
        MobileAds.setRequestConfiguration(configuration);

          //INTERSIAL
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the Intersial string resource, the same one MainActivity uses.
        mInterstitialAd.setAdUnitId(getString(R.string.Intersial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Handles only the close event, so the next ad is requested as soon as the current one is
        // dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
    }

    //UMP
    public void loadForm() {
        // Loads the form and shows it only while the status is REQUIRED. Dismissing it calls
        // loadForm again, so the cycle repeats until the status changes; after that the freshly
        // loaded form is only stored.
        UserMessagingPlatform.loadConsentForm(
                Menu.this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Menu.this is needed because the callback parameter hides the field of
                        // the same name.
                        Menu.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() ==
                                ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    Menu.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(
                                                FormError formError) {
                                            // Handle dismissal by reloading form.
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    // A load failure is ignored, and nothing here retries the load.
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }
    //RECYCLERVIEW
    public void mp3(View view) {
        // Opens the mod list on top of this activity. The menu is not finished, so when
        // MainActivity finishes on back, the user returns here.
        Intent appInfo = new Intent(getBaseContext(), MainActivity.class);
        startActivity(appInfo);
    }

    // tampil Privacy Policy
    public void pp(View view) {
        // The dialog is shown first and its message view is looked up afterwards, because the
        // dialog's views are built when it is created and shown.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Privacy Policy")
                .setMessage("Privacy Policy for These Applications\nCurrently the content provided by this Application is free. The policies that must be obeyed as well as how we use the data contained in the application are as follows: Information We Collect, Information Security, Display Advertising.\nInformation We Collect\nThe list of information that we collect is in the form of \"INTERNET NETWORK STATUS INFORMATION\", \"WIFI STATUS INFORMATION\", \"USER LOCATION INFORMATION\", \"DATA WRITING OF HANDPHONE STORAGE DEVICES\". The third information we collect for the purpose of advertising.\n\nAppearance of advertisements requires checking the internet connection either through Non-Wi-Fi networks or via Wi-Fi. We also collect user location information data with the aim of advertising targets that are relevant to the user country of our application. As for writing data, we do it if needed, for example to save the results of screenshoot in some applications that do require these features. We also store general data such as the most values, the last value, audio settings or other settings in the game or application.\nSome of our applications may collect user data in the form of name, email, image url, Google Plus profile via Google Plus API or similar APIs for the purpose of our user maintenance and we send the latest product information, the latest news and other information related to this application. . As for every user who uses our application, they automatically agree with this policy. We will continue to maintain the confidentiality of this information and we will not share it with third parties.\n\nInformation Security\nRegarding information security, we only use internet network status to capture ad images. And it was emphasized that the retrieval of this status should not interfere with any privacy data held by the user.\nRegarding the user's location information, we only collect it for the purpose of adjusting advertisements to suit the user state of our application or game. We do not provide this information to anyone except to the AdNetwork that we work with. Henceforth the use by the AdNetwork is beyond our responsibility.\nWriting data on the device, we also guarantee that we do not write data that is not related to applications or games. We use this feature to record permanently and the things that are supposed to be recorded can be read again when the application is closed and reopened.\n\nDisplay Ad\nOur products if in the form of applications or games that are free, then users must be prepared to see advertisements in our products. As for the ads that we show, we have adjusted the categories for children or according to our application targets. But we still cannot fully control, because the ad content selection remains entirely on the part of AdNetwork.\nWe continue to try our best to deal with it so that the ads remain in accordance with the target user. The advertisement is not intended to interfere. But advertising is a form of responsibility that must be accepted by users because they have used our application or game for free (not paid).")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })

                .setIcon(R.drawable.f)
                .show();

        TextView textView = alertDialog.findViewById(android.R.id.message);

        // The scroller, scroll bar and ScrollingMovementMethod together let the long message
        // scroll inside its TextView.
        textView.setScroller(new Scroller(this));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    // Ads exit dialog
    @Override
    public void onBackPressed() {
        // Each back press shows the preloaded interstitial and then builds a fresh exit dialog.
        mInterstitialAd.show();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so tapping outside or pressing back does not dismiss it; the user must
        // pick rate or exit.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.popup_exit));
        builder.setPositiveButton(getString(R.string.ratee), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Tries the store app's market URI first. If no activity handles it,
                // ActivityNotFoundException falls back to the web page of the same listing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of history, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task, so leaving it returns to this menu.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        builder.setNegativeButton(getString(R.string.tidak), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Only the negative button closes the activity. The positive button leaves the
                // menu open behind the store.
                finish();
            }
        });
        builder.create().show();
    }

    //Rate this app
    public void cc(View view) {
        // Uses the same market-then-web fallback as the exit dialog's rate button, without the
        // dialog.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    //Share app
    public void bb(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the Share_Message string, then the package name, then an asterisk,
        // with no separators added.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Share_Message) +
                getPackageName() + "*");
        // A chooser is always shown, even when the user has a default app for sending text.
        startActivity(Intent.createChooser(sendIntent, "Share App To"));
    }

    public void aa(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The version shown is fixed text, not read from the installed package.
        builder.setMessage(getString(R.string.app_name) + "\nVersion : 6.0\n")
                .setTitle("About")
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shows the usage guide with the same show-then-find-message order and scrolling setup as the
     * privacy policy dialog.
     */
    public void pan(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Panduan Penggunaan Aplikasi")
                .setMessage("Pastikan megikuti Panduan ini dengan benar agar berhasil !!!\n\nWAJIB Klik ALLOW untuk memberikan izin aplikasi mengakses (Media on Your Device) agar MOD dan LIVERY bisa di Download.\n\nJika terlanjur Klik DENY, silahkan Uninstall dan Install lagi Aplikasinya.\n\nPilih Nama MOD yang diinginkan, dan klik Download, tunggu sampai 100%.\n\nPERINGATAN!!! LIVERY yang kami sediakan disini bersifat RANDOM, artinya LIVERY tersebut bisa jadi bukan LIVERY sesuai MOD yang dipilih.\n\nCari file (nama mod/livery).zip di Folder Download.\n\nJika tidak ketemu, pastikan Tanggal Download benar atau Refresh Folder Download.\n\nJika sudah ketemu, silahkan Extract dulu file zip nya. Bisa pakai Aplikasi Zip Manager.\n\n\n1. Buka File Manager.\n\n2. Buka Folder Download dan cari file MOD/LIVERY yang sudah di Extract sebelumnya.\n\n3. Pindahkan File MOD/LIVERY tersebut ke Folder BUSSID.\n\n4. Setelah itu, Buka Game Bus Simulator Indonesia.\n\n5. Buka garasi.\n\n6. Maka kendaraan akan muncul, tinggal pilih mau ubah MOD atau LIVERY.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();

        TextView textView = alertDialog.findViewById(android.R.id.message);

        textView.setScroller(new Scroller(this));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
}
