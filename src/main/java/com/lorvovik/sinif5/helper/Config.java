/*
 * Process-wide static state for a 15-second send cooldown, shared by whoever starts cdt and reads
 * the two fields.
 */
package com.lorvovik.sinif5.helper;

import android.os.CountDownTimer;

/**
 * Chat send cooldown: after a message is sent, mesajYollayabilir stays false until cdt has run
 * its 15 seconds; kalan_saniye holds the milliseconds left.
 */
public class Config {
    public static boolean mesajYollayabilir = true;
    public static long kalan_saniye;
    /**
     * Ticks every second; kalan_saniye goes roughly 15000, 14000 … in milliseconds. onFinish
     * clears it and allows sending again.
     */
    public static CountDownTimer cdt = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            kalan_saniye = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            kalan_saniye = 0;
            mesajYollayabilir = true;
        }
    };
}
