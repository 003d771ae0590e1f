/*
 * Home screen that lists a fixed set of song titles in a grid sized from the screen width. Tapping
 * a title opens the player screen with that title's index. Icons open the about page or share a
 * store link, and back asks for a rating before closing. A banner ad loads on create, and every
 * grid tap goes through loadInterstitial, which keeps one interstitial requested and shows it on
 * every third tap once it has loaded. Column count and cell height are computed once, in a layout
 * listener, and pushed into the adapter.
 */
package com.velremex.laguanak.anakindonesia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {

    GridView gridlsv;
    GridAdapter_Activity adapter;
    ImageView imgabout,imgshare;
	private InterstitialAd mInterstitial;
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	/**
	 * True when loadInterstitial should request a new ad. It is cleared after each request and set
	 * again after each show, so a request is made on the first tap and after every show.
	 */
	private boolean loadingIklan = true;
	/**
	 * Number of grid taps so far; the show check uses its remainder when divided by 3.
	 */
	private Integer hitung = 0;

	private int mPhotoSize, mPhotoSpacing;

	ArrayList<GridItem_Activity> gridArray = new ArrayList<GridItem_Activity>();

	/**
	 * Trace: tap 1 sets the count to 1 and requests an ad. Tap 3 shows the ad if it has loaded and
	 * re-arms the flag, so tap 4 requests the next one. If the ad was not loaded by tap 3, nothing
	 * is shown until tap 6, and no new request is made in between.
	 */
	public void loadInterstitial(){
		hitung++;

		if (loadingIklan){
			// Create an ad.
			mInterstitial = new InterstitialAd(this);
			mInterstitial.setAdUnitId(getString(R.string.
					admob_publisher_interstitial_id));
			AdRequest adRequest = new AdRequest.Builder()
					.setRequestAgent("android_studio:ad_template").build();


			// Loading is asynchronous, so an ad requested in this call is normally not yet loaded
			// when the show check below runs.
			mInterstitial.loadAd(adRequest);
			loadingIklan =false;

		}

		// Both conditions are needed: the count sets the rhythm, and isLoaded prevents showing an
		// ad that has not finished loading.
		if (hitung % 3 == 0 && (mInterstitial != null && mInterstitial.isLoaded())) {
			mInterstitial.show();
			loadingIklan = true;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen_activity);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        //create Grid item images
        Bitmap item_pic2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.iconmain);
        // All entries share one decoded bitmap. A title's index in this list is the position sent
        // to the player screen, so inserting or reordering entries changes the position sent by
        // every later title.
        gridArray.add(new GridItem_Activity(item_pic2,"Matahari"));
        gridArray.add(new GridItem_Activity(item_pic2,"Nina Bobo"));
        gridArray.add(new GridItem_Activity(item_pic2,"Ku Kuruyuk"));
        gridArray.add(new GridItem_Activity(item_pic2,"Kutilang"));
        gridArray.add(new GridItem_Activity(item_pic2,"Disini Senang"));
        gridArray.add(new GridItem_Activity(item_pic2,"Tanam Jagung"));
        gridArray.add(new GridItem_Activity(item_pic2,"Puncak Gunung"));
        gridArray.add(new GridItem_Activity(item_pic2,"Panjang Umurnya"));
        gridArray.add(new GridItem_Activity(item_pic2, "Topi Bundar"));
        gridArray.add(new GridItem_Activity(item_pic2, "Sipatu Gelang"));
        gridArray.add(new GridItem_Activity(item_pic2, "Jangan Marah"));
        gridArray.add(new GridItem_Activity(item_pic2, "Burung KakaTua"));
        gridArray.add(new GridItem_Activity(item_pic2, "Dakocan"));
        gridArray.add(new GridItem_Activity(item_pic2, "Anak Sehat"));
        gridArray.add(new GridItem_Activity(item_pic2, "Sehat Sempurna"));
        gridArray.add(new GridItem_Activity(item_pic2, "Anak Indonesia"));
        gridArray.add(new GridItem_Activity(item_pic2,"One Two Buckle"));
        gridArray.add(new GridItem_Activity(item_pic2,"Old MacDonald"));
        gridArray.add(new GridItem_Activity(item_pic2,"Peter Peter"));
        gridArray.add(new GridItem_Activity(item_pic2, "Pussy Cat"));
        gridArray.add(new GridItem_Activity(item_pic2, "Rain Rain"));
        gridArray.add(new GridItem_Activity(item_pic2, "Ringa Ringa"));
        gridArray.add(new GridItem_Activity(item_pic2, "Kebunku"));
        gridArray.add(new GridItem_Activity(item_pic2, "Pelangi"));
        gridArray.add(new GridItem_Activity(item_pic2, "Kapal Api"));
        gridArray.add(new GridItem_Activity(item_pic2, "Balonku"));
        gridArray.add(new GridItem_Activity(item_pic2, "Kasih Ibu"));
        gridArray.add(new GridItem_Activity(item_pic2,"Kambing Saya"));
        gridArray.add(new GridItem_Activity(item_pic2,"Three Blind Mice"));
        gridArray.add(new GridItem_Activity(item_pic2,"Twinkle Twinkle"));
        gridArray.add(new GridItem_Activity(item_pic2, "Wheels On The Bus"));
        gridArray.add(new GridItem_Activity(item_pic2, "Willie Winkie"));
        gridArray.add(new GridItem_Activity(item_pic2, "Wise Old Owl"));
        gridArray.add(new GridItem_Activity(item_pic2, "Yankee Doodle"));
        gridArray.add(new GridItem_Activity(item_pic2, "Desaku"));
        gridArray.add(new GridItem_Activity(item_pic2, "Anak Ayam"));
        gridArray.add(new GridItem_Activity(item_pic2, "Naik Delman"));
        gridArray.add(new GridItem_Activity(item_pic2, "Bebek Angsa"));
        gridArray.add(new GridItem_Activity(item_pic2, "Bintang Kecil"));
        gridArray.add(new GridItem_Activity(item_pic2, "Kereta Api"));
        gridArray.add(new GridItem_Activity(item_pic2,"Here We Go Round"));
        gridArray.add(new GridItem_Activity(item_pic2,"One Two Three"));
        gridArray.add(new GridItem_Activity(item_pic2,"ABCD"));
        gridArray.add(new GridItem_Activity(item_pic2, "Baa Baa"));
        gridArray.add(new GridItem_Activity(item_pic2, "Bits Of Paper"));
        gridArray.add(new GridItem_Activity(item_pic2, "Clap Your Hands"));
        gridArray.add(new GridItem_Activity(item_pic2, "Hai Becak"));
        gridArray.add(new GridItem_Activity(item_pic2, "Bangun Tidur"));
        gridArray.add(new GridItem_Activity(item_pic2, "Mata Saya"));
        gridArray.add(new GridItem_Activity(item_pic2, "Ibu Pertiwi"));
        gridArray.add(new GridItem_Activity(item_pic2,"Teringat Bunda"));
        gridArray.add(new GridItem_Activity(item_pic2,"Hujan"));
        gridArray.add(new GridItem_Activity(item_pic2,"Rock A Bye"));
        gridArray.add(new GridItem_Activity(item_pic2, "Row Your Boat"));
        gridArray.add(new GridItem_Activity(item_pic2, "Skidamarink"));
        gridArray.add(new GridItem_Activity(item_pic2, "Teddy Bear"));
        gridArray.add(new GridItem_Activity(item_pic2, "The Farmer"));
        gridArray.add(new GridItem_Activity(item_pic2, "The Ants"));

        gridlsv = (GridView) this.findViewById(R.id.gridview);
        imgabout = (ImageView) this.findViewById(R.id.about_us);
        imgshare = (ImageView) this.findViewById(R.id.shareimg);
        // The adapter holds the same list object, so changes to gridArray are what the grid shows
        // after the next refresh.
        adapter = new GridAdapter_Activity(this, R.layout.gridphoto_item, gridArray);
        gridlsv.setAdapter(adapter);

        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);

        ViewTreeObserver vto = gridlsv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered and fires on every layout. This guard makes the
                // sizing run once, after the first pass where the grid has a usable width. It also
                // ends the loop started by setItemHeight's refresh causing another layout.
                if (adapter.getNumColumns() == 0) {
                    // Example: a grid 1080 px wide with a 300 px photo size and 20 px spacing
                    // gives 1080 / 320 = 3 in integer division. Then 1080 / 3 − 20 = 340, so the
                    // cells become 340 px tall. A width of 0 gives 0 columns, and sizing waits for
                    // a later layout.
                    final int numColumns = (int) Math.floor(gridlsv.getWidth()/(mPhotoSize + mPhotoSpacing));
                    if (numColumns > 0) {
                        final int columnWidth = (gridlsv.getWidth() / numColumns) - mPhotoSpacing;
                        adapter.setNumColumns(numColumns);
                        adapter.setItemHeight(columnWidth);
                    }
                }
            }
        });
        gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The tapped index goes to the player screen as the "position" extra; the ad
                // counter is updated afterwards on every tap.
                Intent intent=new Intent(getApplicationContext(), SongPlay_Activity.class);
                intent.putExtra("position", i);
                Log.e("position",i+"");
                startActivity(intent);

				loadInterstitial();
            }
        });
        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), About_Activity.class);
                startActivity(intent);
            }
        });

        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text send lets any app that accepts shared text handle it. The message
                // is built from this app's package name, so the link always points to this app's
                // own store listing.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, "I Would Like to Share With You.You Can Download This Application from PlayStore \n https://play.google.com/store/apps/details?id=" + getPackageName());
                i.setType("text/plain");
                startActivity(i);

            }
        });
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the screen closes only through the dialog's "Later" button.
		// Dismissing the dialog keeps it open. Every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(getString(R.string.app_name));
			alertDialog.setIcon(R.drawable.app_icon);
			alertDialog
					.setMessage("Are you happy with our app? Please share or RATE it 5 stars in Play Store. Many Thanks  ");
			alertDialog.setPositiveButton("Later",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();

						}

					});
			alertDialog.setNegativeButton("Rate App",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
							// The store's own URI scheme is tried first. If no installed app
							// handles it, the ActivityNotFoundException falls back to the web page
							// for the same listing.
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
							} catch (ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
							}

						}

					});
			alertDialog.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
