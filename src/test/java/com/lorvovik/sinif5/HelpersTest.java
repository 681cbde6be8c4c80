/*
 * Calls two helpers directly with a plain Application. One test checks that NameValuePair objects
 * with a null name or value work as HashSet members. The other checks that
 * ColorRowDecoder.decodeRows returns when the input runs out before the last row of the field.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BitReader;
import unnamed.ColorRowDecoder;
import unnamed.NameValuePair;

/** Helpers no screen uses yet: name/value pairs and the run-length row decoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpersTest {

    @Test
    public void pairsWithoutNameOrValueGoIntoASet() {
        // Adding pairs with null parts must not throw. An equal pair built anew must be found, so
        // equals and hashCode have to handle null the same way.
        HashSet<NameValuePair> set = new HashSet<>();
        set.add(new NameValuePair("Accept", null));
        set.add(new NameValuePair(null, "text/html"));
        assertTrue(set.contains(new NameValuePair("Accept", null)));
    }

    @Test
    public void dataEndingBeforeTheLastRowStopsTheDecoder() throws Exception {
        // One code, colour 1 for 2 pixels, fills row 0 of a 2x4 field; row 2 has none.
        byte[] data = {(byte) 0x90};
        // readBits always returns the 4 bits starting at the current position, whatever count asks
        // for, and then moves on by count. bitsLeft reaches 0 after 8 bits.
        BitReader in = new BitReader() {
            int bit;

            public int bitsLeft() {
                return data.length * 8 - bit;
            }

            public int readBits(int count) {
                int v = (data[bit / 8] >> (4 - bit % 8)) & 0xF;
                bit += count;
                return v;
            }

            public void byteAlign() {
                // Rounds bit up to the next multiple of 8, for example 3 → 8, while 8 stays 8.
                bit = (bit + 7) / 8 * 8;
            }
        };
        ColorRowDecoder decoder = new ColorRowDecoder();
        // Pixels of colour 1 are written as 7, the value set for palette entry 1.
        decoder.palette[1] = 7;
        // 8 slots, one for each pixel of the 2 × 4 field.
        int[] rows = new int[8];
        Rect field = new Rect(0, 0, 2, 4);
        // Runs on a daemon thread with a 10 s join, so a decoder that loops forever fails the
        // isAlive check instead of hanging the run.
        Thread decoding = new Thread(() -> decoder.decodeRows(in, true, field, rows));
        decoding.setDaemon(true);
        decoding.start();
        decoding.join(10000);
        assertFalse(decoding.isAlive());
        assertArrayEquals(new int[]{7, 7, 0, 0, 0, 0, 0, 0}, rows);
    }
}
