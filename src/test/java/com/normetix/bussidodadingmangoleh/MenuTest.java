package com.normetix.bussidodadingmangoleh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String STORE = "market://details?id=com.normetix.bussidodadingmangoleh";

    private final Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

    /** Taps the start screen's button that bears the given word. */
    static void tap(Activity activity, String word) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(word)) {
                button.performClick();
                return;
            }
        }
        fail("no button " + word);
    }

    private static TextView latestDialogMessage() {
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    }

    @Test
    public void startObtainsConsentAndPreloadsInterstitial() {
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(menu).getConsentStatus());
        InterstitialAd interstitial = ReflectionHelpers.getField(menu, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void privacyPolicyAndGuideScroll() {
        tap(menu, "Privacy Policy");
        assertTrue(latestDialogMessage().getText().toString().startsWith("Privacy Policy for"));
        assertTrue(latestDialogMessage().getMovementMethod() instanceof ScrollingMovementMethod);
        tap(menu, "Panduan");
        assertTrue(latestDialogMessage().getText().toString().contains("WAJIB Klik ALLOW"));
        assertTrue(latestDialogMessage().getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void rateOpensStoreOrElseTheWebPage() {
        tap(menu, "Rate");
        assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.normetix.bussidodadingmangoleh";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(menu.getApplication()).checkActivities(true);
        tap(menu, "Rate");
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheMessageWithPackageName() {
        tap(menu, "Share");
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(menu.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(menu.getString(R.string.Share_Message) + "com.normetix.bussidodadingmangoleh*",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        tap(menu, "About");
        assertEquals(menu.getString(R.string.app_name) + "\nVersion : 6.0\n", latestDialogMessage().getText().toString());
    }

    @Test
    public void backShowsInterstitialThenExitDialogThatRatesOrCloses() {
        menu.onBackPressed();
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("interstitial"));
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.onBackPressed();
        assertTrue(exit.isShowing());

        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(menu).getNextStartedActivity().getDataString());
        assertFalse(menu.isFinishing());
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
