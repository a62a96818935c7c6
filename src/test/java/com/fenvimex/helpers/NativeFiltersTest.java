/*
 * Checks the native filters pixel by pixel. Each test builds a tiny ARGB picture, row-major with
 * index row × width + column, runs it through Auxiliar.AuxiliarProcesaImagen with a filter code
 * and two parameters, and compares exact outputs. The parameters are 50 and 50 unless a test
 * varies them. Camera frames go through Auxiliar.DesdeByte, which converts NV21 to ARGB and
 * filters in one call. Overlay codes use a picture loaded beforehand with AuxiliarCargarFiltro
 * that stays in force until AuxiliarNativeLiberarRecursos releases it, so that test loads and
 * releases within itself.
 */
package com.fenvimex.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native filter library, called through Auxiliar as the camera and picture screens call it. */
@RunWith(RobolectricTestRunner.class)
public class NativeFiltersTest {

    private static int rgb(int r, int g, int b) {
        // Shifts bind tighter than |, so rgb(255, 0, 0) is 0xffff0000, fully opaque.
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    private static int[] fill(int n, int argb) {
        int[] px = new int[n];
        java.util.Arrays.fill(px, argb);
        return px;
    }

    /** Filters a w x h picture and returns the result as Auxiliar hands it back. */
    private static int[] run(int code, int p1, int p2, int w, int h, int... px) {
        return Auxiliar.AuxiliarProcesaImagen(px, w, h, code, p1, p2);
    }

    private static int one(int code, int p1, int p2, int argb) {
        return run(code, p1, p2, 1, 1, argb)[0];
    }

    @Test
    public void nv21FrameIsConvertedThenFiltered() {
        // 4x2 frame: luma 100 everywhere; the left 2x2 block has V=228, the right one U=228
        byte[] frame = new byte[12];
        java.util.Arrays.fill(frame, (byte) 100);
        byte[] chroma = {(byte) 228, (byte) 128, (byte) 128, (byte) 228};
        // NV21 keeps the 8 luma bytes first, then one interleaved V,U pair per 2x2 block; the copy
        // puts these 4 bytes at offset 8.
        System.arraycopy(chroma, 0, frame, 8, 4);
        int[] out = new int[8];
        // The fifth argument is the filter code; 0 keeps the converted colours, so out[0] and
        // out[5], both in the left block, match.
        Auxiliar.DesdeByte(4, 2, frame, out, 0, 50, 50);
        assertEquals(rgb(240, 29, 100), out[0]);
        assertEquals(rgb(240, 29, 100), out[5]);
        assertEquals(rgb(100, 66, 255), out[2]);
        // Code 12 inverts each channel: out[4], also in the left block, is 255 minus each of 240,
        // 29 and 100.
        Auxiliar.DesdeByte(4, 2, frame, out, 12, 50, 50);
        assertEquals(rgb(15, 226, 155), out[4]);
    }

    @Test
    public void grayAndDarkGrayKeepAlpha() {
        // Both turn red into a gray and keep the 0x80 alpha; 0x4c is 76, red's luma.
        assertEquals(0x804c4c4c, one(1, 50, 50, 0x80ff0000));
        assertEquals(0x80161616, one(2, 50, 50, 0x80ff0000));
    }

    @Test
    public void blackAndWhiteThresholdFollowsP1() {
        int red = rgb(255, 0, 0), green = rgb(0, 255, 0); // luma 76 and 149
        assertArrayEquals(new int[]{0xff000000, 0xffffffff}, run(5, 50, 50, 2, 1, red, green));
        // With p1 at 20 the threshold falls below red's 76, so red turns white; code 6 gives the
        // inverse of 5.
        assertEquals(0xffffffff, one(5, 20, 50, red));
        assertArrayEquals(new int[]{0xffffffff, 0xff000000}, run(6, 50, 50, 2, 1, red, green));
    }

    @Test
    public void brightnessAndContrastUseP1AndP2() {
        int gray = rgb(100, 100, 100);
        assertEquals(rgb(151, 151, 151), one(10, 70, 50, gray));
        // Results clamp at 255.
        assertEquals(rgb(255, 255, 255), one(10, 100, 50, rgb(200, 200, 200)));
        assertEquals(rgb(72, 72, 72), one(11, 100, 0, gray));
        assertEquals(rgb(165, 165, 165), one(9, 70, 25, gray));
    }

    @Test
    public void negativesInvertTheirChannels() {
        // Alpha 0x40 stays; code 12 inverts all three colour channels, 20 only red and green, and
        // 21 only blue.
        assertEquals(0x40efdfcf, one(12, 50, 50, 0x40102030));
        assertEquals(0x40efdf30, one(20, 50, 50, 0x40102030));
        assertEquals(0x401020cf, one(21, 50, 50, 0x40102030));
        // Code 42 sends each channel below 128 to 0 and each one at 128 or above to 255, so 127,
        // 128, 255 give 0, 255, 255.
        assertEquals(rgb(0, 255, 255), one(42, 50, 50, rgb(127, 128, 255)));
    }

    @Test
    public void drawingMarksEdgesAndRoundBlurSparesTheCentre() {
        // A flat picture has no edges and comes out white; two contrasting neighbours are both
        // marked black.
        assertArrayEquals(fill(4, rgb(255, 255, 255)), run(7, 50, 50, 2, 2, fill(4, rgb(90, 90, 90))));
        assertArrayEquals(fill(2, rgb(0, 0, 0)), run(7, 50, 50, 2, 1, rgb(0, 0, 0), rgb(255, 255, 255)));
        int[] px = fill(21 * 21, rgb(0, 0, 0));
        px[0] = px[10 * 21 + 10] = rgb(255, 255, 255);
        int[] blur = run(22, 50, 50, 21, 21, px);
        // The picture's middle pixel stays as it was, while the corner is averaged.
        assertEquals(rgb(255, 255, 255), blur[10 * 21 + 10]);
        assertEquals(rgb(10, 10, 10), blur[0]); // 1 white of the 5x5 window inside the picture
    }

    @Test
    public void sepiaAndOldStyle() {
        assertEquals(rgb(135, 120, 94), one(13, 50, 50, rgb(100, 100, 100)));
        int[] old = run(14, 50, 50, 3, 3, fill(9, rgb(200, 200, 200)));
        assertEquals(rgb(230, 218, 175), old[4]);
        // The corner comes out about half the centre, 115 against 230, so the old style darkens
        // towards the edges.
        assertEquals(rgb(115, 109, 88), old[0]);
    }

    @Test
    public void magazinesPosterizeToFourLevels() {
        // Each channel drops to 85 × (value / 64): 63 gives 0, 64 gives 85 and 191 gives 170.
        assertEquals(rgb(0, 85, 170), one(15, 50, 50, rgb(63, 64, 191)));
        assertEquals(rgb(85, 85, 85), one(18, 50, 50, rgb(100, 100, 100)));
        // Code 19 puts red one level above the 85 that 18 gives.
        assertEquals(rgb(170, 85, 85), one(19, 50, 50, rgb(100, 100, 100)));
    }

    @Test
    public void flipsAndHalfMirrors() {
        int[] px = {1, 2, 3, 4, 5, 6}; // 3x2
        // Code 23 reverses each row, 24 swaps the rows, and 29 does both.
        assertArrayEquals(new int[]{3, 2, 1, 6, 5, 4}, run(23, 50, 50, 3, 2, px));
        assertArrayEquals(new int[]{4, 5, 6, 1, 2, 3}, run(24, 50, 50, 3, 2, px));
        assertArrayEquals(new int[]{6, 5, 4, 3, 2, 1}, run(29, 50, 50, 3, 2, px));
        int a = 0xff112233, b = 0xff445566;
        // Code 25 copies the left half onto the right as a mirror. Code 26 mirrors it too but
        // swaps red and blue, so b's 0x445566 becomes 0x665544.
        assertArrayEquals(new int[]{a, b, b, a}, run(25, 50, 50, 4, 1, a, b, 0, 0));
        assertArrayEquals(new int[]{a, b, 0xff665544, 0xff332211}, run(26, 50, 50, 4, 1, a, b, 0, 0));
        // Codes 27 and 28 also mirror a into the last column but rotate its channels: 27 gives
        // green, blue, red and 28 gives blue, red, green as the new red, green, blue.
        assertEquals(0xff223311, run(27, 50, 50, 4, 1, a, b, 0, 0)[3]);
        assertEquals(0xff331122, run(28, 50, 50, 4, 1, a, b, 0, 0)[3]);
    }

    @Test
    public void equalizationSpreadsTheHistogram() {
        int[] px = {rgb(16, 32, 48), 0x80ff0000, rgb(0, 255, 0), rgb(0, 0, 255)};
        // Code 30 turns every pixel gray, keeping its alpha, and spreads the grays from black to
        // white.
        assertArrayEquals(new int[]{0xff000000, 0x80808080, 0xffffffff, 0xff000000}, run(30, 50, 50, 2, 2, px));
        assertArrayEquals(new int[]{rgb(128, 128, 128), 0x80ff0000, rgb(0, 255, 0), rgb(0, 0, 255)},
                run(31, 50, 50, 2, 2, px));
        // A flat picture has nothing to spread and comes back unchanged.
        assertArrayEquals(fill(4, rgb(9, 9, 9)), run(31, 50, 50, 2, 2, fill(4, rgb(9, 9, 9))));
    }

    @Test
    public void sharpenKernelsAndLocalContrast() {
        int[] px = fill(9, rgb(100, 100, 100));
        px[4] = rgb(120, 120, 120);
        int[] s1 = run(32, 50, 50, 3, 3, px), s2 = run(33, 50, 50, 3, 3, px);
        // The centres match 5 × 120 − 4 × 100 = 200 for code 32, and 9 × 120 − 8 × 100 = 280
        // clamped to 255 for code 33. The border values of 80 fit both kernels when neighbours
        // outside the picture are taken as 100.
        assertEquals(rgb(200, 200, 200), s1[4]);
        assertEquals(rgb(80, 80, 80), s1[1]);
        assertEquals(rgb(255, 255, 255), s2[4]);
        assertEquals(rgb(80, 80, 80), s2[0]);
        int[] mask = fill(16, rgb(128, 128, 128));
        mask[5] = rgb(255, 255, 255);
        int[] lc = run(34, 50, 50, 4, 4, mask);
        // The lone white pixel stays white, and the gray at index 0, diagonally next to it, drops
        // to 120.
        assertEquals(rgb(120, 120, 120), lc[0]);
        assertEquals(rgb(255, 255, 255), lc[5]);
    }

    @Test
    public void lightSteps() {
        assertEquals(rgb(123, 123, 123), one(35, 50, 50, rgb(100, 100, 100)));
        assertEquals(rgb(60, 60, 60), one(40, 50, 50, rgb(100, 100, 100)));
    }

    @Test
    public void hueTurnAndKeepOneHue() {
        // Code 44 rotates the channels so that red takes blue's value, green takes red's and blue
        // takes green's: 10 20 30 gives 30 10 20, and pure red turns green.
        assertEquals(0xff301020, one(44, 50, 50, 0xff102030));
        assertEquals(rgb(0, 255, 0), one(44, 50, 50, rgb(255, 0, 0)));
        int red = rgb(255, 0, 0), green = rgb(0, 255, 0), pale = rgb(128, 144, 128);
        // Code 45 keeps red pixels and turns the rest gray, green becoming 149, its luma; 46 does
        // the same keeping green, and 47 keeping blue.
        assertArrayEquals(new int[]{red, rgb(149, 149, 149)}, run(45, 50, 50, 2, 1, red, green));
        assertEquals(green, one(46, 50, 50, green));
        assertEquals(rgb(137, 137, 137), one(46, 50, 50, pale));
        assertEquals(rgb(0, 0, 255), one(47, 50, 50, rgb(0, 0, 255)));
    }

    @Test
    public void ringsStarsAndCircles() {
        int gray = rgb(100, 100, 100), white = 0xffffffff;
        int[] rings = run(43, 50, 50, 8, 8, fill(64, gray));
        // Code 43 halves the gray at row 3, column 3 and leaves row 3, column 0.
        assertEquals(rgb(50, 50, 50), rings[3 * 8 + 3]);
        assertEquals(gray, rings[3 * 8]);
        int[] stars = run(49, 50, 50, 32, 32, fill(1024, gray));
        assertEquals(white, stars[16 * 32 + 21]);
        assertEquals(white, stars[19 * 32 + 19]);
        assertEquals(gray, stars[16 * 32 + 22]);
        int[] circles = run(86, 50, 50, 32, 32, fill(1024, gray));
        // On a 32x32 picture, code 86 whitens row 16, column 22, six columns right of the centre,
        // and leaves the centre gray.
        assertEquals(white, circles[16 * 32 + 22]);
        assertEquals(gray, circles[16 * 32 + 16]);
        int[] both = run(87, 50, 50, 64, 32, fill(2048, gray));
        assertEquals(white, both[16 * 64 + 16]);
        assertEquals(gray, both[16 * 64 + 48]);
        // On a 64-wide picture, code 87 repeats 86's pattern on the right half shifted by 32
        // columns: column 54 is white and column 48 gray.
        assertEquals(white, both[16 * 64 + 54]);
    }

    @Test
    public void overlayBlendsAtItsPercentageUntilReleased() {
        int[] px = {0xff808080, 0x00808080, 0xff808080, 0xff808080};
        // Loads a 2x1 overlay, red and half-transparent blue, at 50 percent.
        Auxiliar.AuxiliarCargarFiltro(new int[]{0xffff0000, 0x800000ff}, 2, 1, 50);
        int[] out = run(17, 50, 50, 2, 2, px);
        // Each channel is blended halfway: (128 + 255) / 2 rounds to 0xc0 and 128 / 2 is 0x40; the
        // picture's alpha is kept.
        assertEquals(0xffc04040, out[0]);
        // The overlay's own 0x80 alpha halves its weight again, to a quarter: 128 × 0.75 is 0x60,
        // and 128 × 0.75 + 255 × 0.25 rounds to 0xa0. The picture's zero alpha stays.
        assertEquals(0x006060a0, out[1]);
        // Code 350 uses the same loaded overlay, and out[2], in row 1, gets the same colour as
        // out[0].
        assertEquals(0xffc04040, run(350, 50, 50, 2, 2, px)[2]);
        Auxiliar.AuxiliarCargarFiltro(new int[]{0xffff0000}, 1, 1, 100);
        // At 100 percent the overlay replaces the colour outright.
        assertEquals(0xffff0000, run(401, 50, 50, 2, 2, px)[3]);
        Auxiliar.AuxiliarNativeLiberarRecursos();
        // Once the overlay is released, code 17 leaves the pixels as they were.
        assertArrayEquals(px, run(17, 50, 50, 2, 2, px));
    }

    @Test
    public void wavesShiftRowsOrColumns() {
        int[] stripes = new int[64];
        for (int i = 0; i < 64; i++) stripes[i] = i % 8; // value = column
        int[] h = run(301, 50, 50, 8, 8, stripes);
        assertEquals(0, h[0]);
        assertEquals(2, h[4 * 8]); // row 4 shifted by round(4 sin(2 pi 4/64)) = 2
        for (int i = 0; i < 64; i++) stripes[i] = i / 8; // value = row
        int[] v = run(310, 50, 50, 8, 8, stripes);
        assertEquals(2, v[1]); // column 1 shifted by round(20 sin(2 pi/64)) = 2
        assertEquals(7, v[4]); // round(20 sin(2 pi 4/64)) = 8, kept inside the picture
    }

    @Test
    public void fourViewsTintEachQuadrant() {
        int[] px = fill(16, rgb(128, 128, 128));
        px[2 * 4 + 2] = 0xff000000;
        int[] andy1 = run(501, 50, 50, 4, 4, px);
        // The top-left quadrant is tinted red, top-right green and bottom-left blue. out[5] comes
        // out darker than out[0] though both input pixels are gray; the one black input pixel is
        // at row 2, column 2.
        assertEquals(rgb(191, 64, 64), andy1[0]);
        assertEquals(rgb(127, 0, 0), andy1[5]);
        assertEquals(rgb(64, 191, 64), andy1[2]);
        assertEquals(rgb(64, 64, 191), andy1[8]);
        // Code 507 tints the top-left quadrant differently.
        assertEquals(rgb(191, 160, 64), run(507, 50, 50, 4, 4, px)[0]);
    }

    @Test
    public void unknownCodesLeavePixelsUnchangedInANewArray() {
        int[] px = {0x12345678, 0xff000000, 0x00ffffff, 0x80808080};
        // 300 is the code the button lists give their first entry; like 0, 999 and −1 it filters
        // nothing.
        for (int code : new int[]{0, 300, 999, -1}) {
            int[] out = run(code, 50, 50, 2, 2, px);
            assertNotSame(px, out);
            assertArrayEquals(px, out);
        }
    }
}
