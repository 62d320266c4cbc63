package com.normetix.bussidodadingmangoleh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The pictures Picasso was asked for; it fetches none, as this machine is offline. */
    private final Set<String> requestedPictures = ConcurrentHashMap.newKeySet();
    private final MockWebServer modHost = new MockWebServer();
    private final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Bus Uji.zip");

    @Before
    public void offlinePicasso() {
        Picasso picasso = new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                requestedPictures.add(uri.toString());
                throw new IOException("offline");
            }

            @Override
            public void shutdown() {
            }
        }).build();
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }

    @After
    public void stopModHost() throws IOException {
        modHost.shutdown();
    }

    /** Starts Menu and taps its mod list button; returns the list screen it starts, not yet created. */
    private static ActivityController<MainActivity> openList() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        MenuTest.tap(menu, "Daftar Mod");
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started);
    }

    /** The list with every row laid out. */
    private static RecyclerView rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the list with one more mod, "Bus Uji", whose file is konten; returns its Download button. */
    private static Button downloadButtonOfAddedMod(String konten) {
        ActivityController<MainActivity> controller = openList().create();
        controller.get().inputData("Bus Uji", konten, "", "", "", "https://modhost.example/images/uji.png");
        controller.start().resume().visible();
        return row(rows(controller.get()), 22).findViewById(R.id.download);
    }

    private static long interstitialsShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("interstitial")).count();
    }

    @Test
    public void listShowsEveryModInOrderWithPicture() throws InterruptedException {
        MainActivity activity = openList().setup().get();
        RecyclerView list = rows(activity);
        List<Object> mods = activity.getRecyclerViewItems();
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("Normetix Gerobak Dorong", ((DataModel) mods.get(0)).getJudul());
        assertEquals("Vespa Omah", ((DataModel) mods.get(21)).getJudul());
        Set<String> pictures = new HashSet<>();
        for (int i = 0; i < 22; i++) {
            DataModel mod = (DataModel) mods.get(i);
            assertEquals(mod.getJudul(), ((TextView) row(list, i).findViewById(R.id.judul)).getText().toString());
            pictures.add(mod.getGambar());
        }
        waitFor(() -> requestedPictures.containsAll(pictures));
        assertEquals("banner loaded", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void listSurvivesRotation() {
        ActivityController<MainActivity> controller = openList().setup();
        controller.recreate();
        assertEquals(22, rows(controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheList() {
        MainActivity activity = openList().setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadSavesTheModAndShowsAnInterstitialEverySecondTime() throws Exception {
        byte[] mod = new byte[50000];
        mod[49999] = 7;
        modHost.enqueue(new MockResponse().setBody(new Buffer().write(mod)));
        modHost.enqueue(new MockResponse().setBody(new Buffer().write(mod)));
        Button download = downloadButtonOfAddedMod(modHost.url("/mod/uji.zip").toString());

        download.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Download selesai: Bus Uji.zip di folder Download", ShadowToast.getTextOfLatestToast());
        assertEquals("/mod/uji.zip", modHost.takeRequest().getPath());
        assertArrayEquals(mod, Files.readAllBytes(saved.toPath()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(0, interstitialsShown());

        download.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void interstitialIsShownAfterTheFirstLoadFailedOffline() throws InterruptedException {
        modHost.enqueue(new MockResponse().setResponseCode(404));
        modHost.enqueue(new MockResponse().setResponseCode(404));
        Button download = downloadButtonOfAddedMod(modHost.url("/mod/hilang.zip").toString());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        download.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        network.setActiveNetworkInfo(online);
        download.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void failedDownloadSaysSoAndLeavesNoFile() throws InterruptedException {
        modHost.enqueue(new MockResponse().setResponseCode(404));
        downloadButtonOfAddedMod(modHost.url("/mod/hilang.zip").toString()).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Download gagal, coba lagi", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void downloadAsksForStoragePermissionUpToAndroid10() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            MainActivity activity = openList().setup().get();
            row(rows(activity), 0).findViewById(R.id.download).performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
