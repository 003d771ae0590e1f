/*
 * Plays one song from the app's raw resources for as long as this screen lives. onCreate reads the
 * "position" extra sent by the grid, looks up its resource in SONGS and starts a MediaPlayer.
 * onDestroy stops and releases that same player.
 */
package com.velremex.laguanak.anakindonesia;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

public class SongPlay_Activity extends Activity {

    // One song per grid cell, in the order of MainActivity's titles.
    static final int[] SONGS = {
            R.raw.matahari, R.raw.nina_bobo, R.raw.ku_kuruyuk, R.raw.kutilang,
            R.raw.disini_senang, R.raw.tanam_jagung, R.raw.puncak_gunung, R.raw.panjang_umurnya,
            R.raw.topi_bundar, R.raw.sipatu_gelang, R.raw.jangan_marah, R.raw.burung_kakatua,
            R.raw.dakocan, R.raw.anak_sehat, R.raw.sehat_sempurna, R.raw.anak_indonesia,
            R.raw.one_two_buckle, R.raw.old_macdonald, R.raw.peter_peter, R.raw.pussy_cat,
            R.raw.rain_rain, R.raw.ringa_ringa, R.raw.kebunku, R.raw.pelangi,
            R.raw.kapal_api, R.raw.balonku, R.raw.kasih_ibu, R.raw.kambing_saya,
            R.raw.three_blind_mice, R.raw.twinkle_twinkle, R.raw.wheels_on_the_bus, R.raw.willie_winkie,
            R.raw.wise_old_owl, R.raw.yankee_doodle, R.raw.desaku, R.raw.anak_ayam,
            R.raw.naik_delman, R.raw.bebek_angsa, R.raw.bintang_kecil, R.raw.kereta_api,
            R.raw.here_we_go_round, R.raw.one_two_three, R.raw.abcd, R.raw.baa_baa,
            R.raw.bits_of_paper, R.raw.clap_your_hands, R.raw.hai_becak, R.raw.bangun_tidur,
            R.raw.mata_saya, R.raw.ibu_pertiwi, R.raw.teringat_bunda, R.raw.hujan,
            R.raw.rock_a_bye, R.raw.row_your_boat, R.raw.skidamarink, R.raw.teddy_bear,
            R.raw.the_farmer, R.raw.the_ants
    };

    /**
     * Package-private so tests can reach it; it is set in onCreate and released in onDestroy, so
     * it is valid only between the two.
     */
    MediaPlayer player;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0 and plays SONGS[0]; position indexes SONGS directly, so it must
        // lie in 0..57.
        int position = getIntent().getIntExtra("position", 0);
        player = MediaPlayer.create(this, SONGS[position]);
        player.start();
    }

    protected void onDestroy() {
        player.stop();
        // Releasing after stop frees the player and moves it to its end state, which the test
        // checks after destroy.
        player.release();
        super.onDestroy();
    }
}
