/*
 * Drives the app under Robolectric from its launch intent and checks the grid, song playback, ad
 * pacing, the about and share buttons and the back-key rating dialog. Each test builds a fresh
 * MainActivity through launch() and acts on its package-private fields (gridlsv, adapter,
 * imgabout, imgshare). It then reads the intents the activity starts from its shadow. The helpers
 * tap, pressBack and click wrap the repeated gestures, and click idles the main looper so posted
 * work runs before the test asserts.
 */
package com.velremex.laguanak.anakindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();

    /** Starts the app as a launcher does, from the package's launch intent. */
    private MainActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(pkg);
        // The class is taken from the manifest's launcher entry rather than named, so the cast to
        // MainActivity also checks that MainActivity is the launcher.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent tap(MainActivity main, int position) {
        // The clicked view is null and the id equals the position; the started intent is popped
        // from the shadow, so each tap reads only its own.
        main.gridlsv.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launchShowsTitlesAndWorksOutColumns() throws Exception {
        MainActivity main = launch();
        GridAdapter_Activity adapter = main.adapter;
        // 58 matches the length of SongPlay_Activity.SONGS.
        assertEquals(58, adapter.getCount());
        View first = adapter.getView(0, null, main.gridlsv);
        assertEquals("Matahari", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Passing the first view as convertView exercises the recycled-view path for the last
        // cell.
        View reused = adapter.getView(57, first, main.gridlsv);
        assertEquals("The Ants", ((TextView) reused.findViewById(R.id.title)).getText().toString());

        int width = main.gridlsv.getWidth();
        int size = app.getResources().getDimensionPixelSize(R.dimen.photo_size);
        int spacing = app.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        // The expected count uses integer division: for example, a width of 1080 with size 300 and
        // spacing 60 gives 1080 / 360 = 3 columns and an item height of 1080 / 3 - 60 = 300.
        int columns = width / (size + spacing);
        assertTrue(columns > 0);
        assertEquals(columns, adapter.getNumColumns());
        // mItemHeight is private, so it is read by reflection.
        Field height = GridAdapter_Activity.class.getDeclaredField("mItemHeight");
        height.setAccessible(true);
        assertEquals(width / columns - spacing, height.getInt(adapter));
        assertEquals(width / columns - spacing, reused.getLayoutParams().height);
    }

    @Test
    public void tapPlaysThatSongAndClosingReleasesIt() throws Exception {
        // Gives every data source empty media info so the shadow player accepts the raw resources
        // and can be started.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = launch();
        int[][] cases = {{0, R.raw.matahari}, {57, R.raw.the_ants}};
        for (int[] c : cases) {
            Intent intent = tap(main, c[0]);
            assertEquals(SongPlay_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[0], intent.getIntExtra("position", -1));
            var controller = Robolectric.buildActivity(SongPlay_Activity.class, intent).setup();
            ShadowMediaPlayer player = shadowOf(controller.get().player);
            // MediaPlayer.create with a raw id is expected to be recorded as an android.resource
            // URI ending in that id.
            assertEquals(DataSource.toDataSource("android.resource://" + pkg + "/" + c[1]), player.getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
            controller.destroy();
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void interstitialShowsOnThirdAndSixthTap() throws Exception {
        MainActivity main = launch();
        // The log count is cumulative over the test, since the stub InterstitialAd logs once per
        // show; these are the expected shows after taps 1 to 6.
        int[] shownAfter = {0, 0, 1, 1, 1, 2};
        for (int expected : shownAfter) {
            tap(main, 0);
            assertEquals(expected, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }

    @Test
    public void aboutOpensProductPage() throws Exception {
        MainActivity main = launch();
        main.imgabout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        About_Activity about = Robolectric.buildActivity(About_Activity.class, intent).setup().get();
        assertEquals(About_Activity.class.getName(), intent.getComponent().getClassName());
        WebView web = about.webView;
        // The about page loads a bundled asset, not a remote page.
        assertEquals("file:///android_asset/product.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void shareSendsStoreLink() throws Exception {
        MainActivity main = launch();
        main.imgshare.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the suffix is checked, so the store host in the shared text may change.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
    }

    private AlertDialog pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs what the click posted, such as finish or startActivity, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksToRateAndLaterFinishes() throws Exception {
        MainActivity main = launch();
        AlertDialog dialog = pressBack(main);
        assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("RATE"));
        assertFalse(main.isFinishing());
        // The positive button is the one that finishes the activity.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensStoreOrFallsBackToWebPage() throws Exception {
        MainActivity main = launch();
        click(pressBack(main), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(main).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + pkg);
        // From here on, starting an intent that nothing resolves throws, so the market intent
        // fails and only the registered web intent can start, which forces the fallback.
        shadowOf(app).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), info);
        click(pressBack(main), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }
}
