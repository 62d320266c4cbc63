/*
 * Shows the downloadable mod list and runs the ads for that screen. onCreate puts a loading
 * fragment into the container and at once swaps it for the list fragment through loadMenu. It then
 * starts a banner request and fills mRecyclerViewItems with one DataModel per mod through
 * inputData. The list fragment reads that same list object back through getRecyclerViewItems. In
 * loadInterstitial, a call counter and a loading flag decide when a new full-screen ad is built
 * and when a loaded one is shown.
 */
package com.normetix.bussidodadingmangoleh;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
  /**
   * Null until the first loadInterstitial call, and replaced by a new instance whenever that
   * method runs with loadingIklan set.
   */
  private InterstitialAd mInterstitialAd;
    /**
     * True means the next loadInterstitial call must build and load a fresh ad; a show or a failed
     * load sets it back to true.
     */
    private boolean loadingIklan = true;
    private AdView mAdView;
    /**
     * Only ever appended to, in the order of the inputData calls below, and shared by reference
     * with the list fragment.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Counts every loadInterstitial call from zero; only its parity is used.
     */
    private Integer hitung = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The loading fragment is queued first, and loadMenu then replaces it in the same
        // container, so the list fragment ends up on top.
        Fragment fragment = new LoadingScreenFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
        // Runs before any inputData call. This works because the fragment receives this same list
        // object rather than a copy, so the entries appended below are part of it.
        loadMenu();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Mod Normetix
        inputData("Normetix Gerobak Dorong",
				"mod/normetix/1.zip",
                "",
                "",
                "",
				"https://modhost.example/images/normetix/1.png");
		inputData("Normetix Gerobak Motor",
				"mod/normetix/2.zip",
                "",
                "",
                "",
				"https://modhost.example/images/normetix/2.png");
                
        // Mod Motor Driver
        inputData("Vespa Super",
				"mod/motor/1.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/1.jpg");
    
        inputData("CBR 600 CC",
				"mod/motor/2.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/2.jpg");
    
        inputData("Vario",
				"mod/motor/3.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/3.jpg");
    
        inputData("RX King",
				"mod/motor/4.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/4.jpg");
            
        inputData("Mio Drag",
				"mod/motor/5.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/5.jpg");
            
        inputData("PCJ 600",
				"mod/motor/6.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/6.jpg");
            
        inputData("KTM Duke 150",
				"mod/motor/7.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/7.jpg");
            
        inputData("CBR 150R",
				"mod/motor/8.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/8.jpg");
            
        inputData("Ninja H2R",
				"mod/motor/9.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/9.jpg");
            
        inputData("Ninja 250 Fi",
				"mod/motor/10.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/10.jpg");
            
        inputData("Ninja 150 RR",
				"mod/motor/11.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/11.jpg");
            
        inputData("Satria FU",
				"mod/motor/12.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/12.jpg");
            
        inputData("Supra X 125",
				"mod/motor/13.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/13.jpg");
            
        inputData("Hayabusa 1300 CC",
				"mod/motor/14.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/14.jpg");
            
        inputData("Vario 150 CC",
				"mod/motor/15.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/15.jpg");
            
        inputData("Jupiter Z",
				"mod/motor/16.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/16.jpg");
            
        inputData("Nmax 155 CC",
				"mod/motor/17.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/17.jpg");
            
        inputData("YZF R6",
				"mod/motor/18.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/18.jpg");
            
        inputData("Viar Roda 3",
				"mod/motor/19.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/19.jpg");
            
        inputData("Vespa Omah",
				"mod/motor/20.zip",
                "",
                "",
                "",
				"https://modhost.example/images/motor/20.jpg");
    }

    /**
     * Returns the live list, so callers see later appends and share any changes they make.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Replacing rather than adding removes the loading fragment. The back key never pops this
     * entry because onBackPressed finishes the activity.
     */
    private void loadMenu() {
        // load Menu
        Fragment fragment;
        fragment = new RecyclerViewFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Builds one entry from six strings with viewType fixed at 1 and appends it. Nothing checks
     * for duplicates, so repeated values give repeated entries.
     */
    public void inputData(String judul, String konten, String nama_livery, String livery, String gambar_livery, String gambar) {
        DataModel item = new DataModel();
        item.setJudul(judul);
        item.setKonten(konten);
        item.setNama_livery(nama_livery);
        item.setLivery(livery);
        item.setGambar_livery(gambar_livery);
        item.setGambar(gambar);
        item.setViewType(1);
        mRecyclerViewItems.add(item);
    }

     /**
      * Trace from a fresh activity: call 1 makes hitung 1, builds and loads an ad, and shows
      * nothing because 1 is odd. Call 2 makes hitung 2, builds nothing, and shows the ad if it has
      * loaded, which sets the flag so call 3 builds a new one. If the ad is not yet loaded on an
      * even call, the next chance comes two calls later.
      */
     public void loadInterstitial() {
    	hitung++;
        if (loadingIklan == true) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.Intersial));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // Cleared right after the first load, so later calls reuse this ad until one is shown or
            // its load fails.
            loadingIklan = false;
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads this instance once it closes. Because showing set loadingIklan, the
                    // next call still builds a new instance.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load sets the flag again, so the next call requests a new ad
                    // instead of waiting on this one.
                    loadingIklan = true;
                }
            });

        }
        // show an interstitial on every second call
        if (hitung % 2 == 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Set only after an actual show, so an even call with no loaded ad keeps the
                // current instance.
                loadingIklan = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of popping the fragment back stack.
        finish();
    }

}
