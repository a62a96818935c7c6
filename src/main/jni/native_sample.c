/*
 * native_sample.c - the app's native filter library, loaded by com.fenvimex.helpers.Auxiliar.
 * DesdeByte turns an NV21 camera frame into ARGB and filters it; AuxiliarProcesaImagen filters a
 * picture into a new array; AuxiliarCargarFiltro keeps an overlay picture for the overlay codes
 * until AuxiliarNativeLiberarRecursos frees it. Codes are those of Constants.java; p1 and p2 come
 * from the seek bars (0..100, 50 neutral). Colour filters keep each pixel's alpha; filters that
 * move pixels move them whole. Plain C99, libc and libm only.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define TWO_PI 6.283185307179586
#define ALPHA(p) ((unsigned)(p) >> 24)
#define CH(p, k) ((int)((unsigned)(p) >> (16 - 8 * (k)) & 255)) /* k: 0 red, 1 green, 2 blue */

static jint *overlay_px; /* the loaded overlay, overlay_w x overlay_h, blended at overlay_pct % */
static int overlay_w, overlay_h, overlay_pct;

static const double SEPIA[3][3] = {{.393, .769, .189}, {.349, .686, .168}, {.272, .534, .131}};
static const int KERNEL[4][9] = {
    {0, -1, 0, -1, 5, -1, 0, -1, 0},         /* 32 sharpen */
    {-1, -1, -1, -1, 9, -1, -1, -1, -1},     /* 33 sharpen 2 */
    {-1, 0, 1, -2, 0, 2, -1, 0, 1},          /* Sobel x */
    {-1, -2, -1, 0, 0, 0, 1, 2, 1}};         /* Sobel y */
static const unsigned char ORDER[4][3] = {{0, 1, 2}, {2, 1, 0}, {1, 2, 0}, {2, 0, 1}}; /* RGB BGR GBR BRG */
static const jint TINTS[7][4] = { /* four views 501..507: top left, top right, bottom left, bottom right */
    {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00}, {0xFF00FF, 0x00FFFF, 0xFFFF00, 0xFF8000},
    {0xFF8080, 0x80FF80, 0x8080FF, 0xFFFF80}, {0x800080, 0x008080, 0x808000, 0x000080},
    {0xFF0080, 0x80FF00, 0x0080FF, 0xFF8000}, {0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF},
    {0xFFC000, 0xC0FF00, 0x00C0FF, 0xC000FF}};

static int clamp(double v) { return v <= 0 ? 0 : v >= 255 ? 255 : (int)(v + 0.5); }
static int clampi(int v, int n) { return v < 0 ? 0 : v >= n ? n - 1 : v; }
static jint argb(unsigned a, int r, int g, int b)
{
    return (jint)(a << 24 | (unsigned)r << 16 | (unsigned)g << 8 | (unsigned)b);
}
static int luma(jint p) { return (299 * CH(p, 0) + 587 * CH(p, 1) + 114 * CH(p, 2)) / 1000; }
static jint permute(jint p, const unsigned char *o) { return argb(ALPHA(p), CH(p, o[0]), CH(p, o[1]), CH(p, o[2])); }
static double centre_dist(int x, int y, int w, int h) { return hypot(x - (w - 1) / 2.0, y - (h - 1) / 2.0); }

/* Maps the channels picked by mask (4 red, 2 green, 1 blue) through table t. */
static void lut(jint *px, int n, const unsigned char *t, int mask)
{
    for (int i = 0; i < n; i++) {
        int c[3];
        for (int k = 0; k < 3; k++)
            c[k] = (mask >> (2 - k) & 1) ? t[CH(px[i], k)] : CH(px[i], k);
        px[i] = argb(ALPHA(px[i]), c[0], c[1], c[2]);
    }
}

/* Per-channel point filters: the channels each code changes, 0 if the code is not one. */
static int point_mask(int code)
{
    if (code == 20) return 6;
    if (code == 21) return 1;
    return (code >= 9 && code <= 12) || code == 15 || (code >= 35 && code <= 42) ? 7 : 0;
}

static double point_value(int code, int p1, int p2, int v)
{
    double b = (p1 - 50) * 255 / 100.0;
    switch (code) {
    case 9: return (v - 128) * (p2 / 50.0) + 128 + b;
    case 10: return v + b;
    case 11: return (v - 128) * (p1 / 50.0) + 128;
    case 12: case 20: case 21: return 255 - v;
    case 15: return v / 64 * 85;
    case 42: return v >= 128 ? 255 : 0;
    }
    if (code <= 38) return v + (255 - v) * 0.15 * (code - 34); /* 35..38 more light */
    return v * (1 - 0.2 * (code - 38));                        /* 39..41 less light */
}

static void point(jint *px, int n, int code, int p1, int p2)
{
    unsigned char t[256];
    for (int v = 0; v < 256; v++) t[v] = (unsigned char)clamp(point_value(code, p1, p2, v));
    lut(px, n, t, point_mask(code));
}

static void gray(jint *px, int n, int dark)
{
    for (int i = 0; i < n; i++) {
        int y = luma(px[i]);
        if (dark) y = y * y / 255;
        px[i] = argb(ALPHA(px[i]), y, y, y);
    }
}

static void mix(jint *px, int n, const double m[3][3])
{
    for (int i = 0; i < n; i++) {
        int c[3];
        for (int k = 0; k < 3; k++)
            c[k] = clamp(m[k][0] * CH(px[i], 0) + m[k][1] * CH(px[i], 1) + m[k][2] * CH(px[i], 2));
        px[i] = argb(ALPHA(px[i]), c[0], c[1], c[2]);
    }
}

/* Sum of kernel k over the 3x3 neighbourhood of (x, y) in channel ch, edges repeated. */
static int conv3(const jint *s, int w, int h, int x, int y, const int *k, int ch)
{
    int sum = 0;
    for (int j = 0; j < 9; j++)
        sum += k[j] * CH(s[clampi(y + j / 3 - 1, h) * w + clampi(x + j % 3 - 1, w)], ch);
    return sum;
}

/* Box blur of one line of n pixels, stride st, over the window i-r..i+r that lies inside. */
static void blur_line(const jint *s, jint *d, int n, int st, int r)
{
    int sum[3] = {0, 0, 0}, lo = 0, hi = -1;
    for (int i = 0; i < n; i++) {
        for (; hi < i + r && hi < n - 1; hi++)
            for (int k = 0; k < 3; k++) sum[k] += CH(s[(hi + 1) * st], k);
        for (; lo < i - r; lo++)
            for (int k = 0; k < 3; k++) sum[k] -= CH(s[lo * st], k);
        int c = hi - lo + 1;
        d[i * st] = argb(ALPHA(s[i * st]), (sum[0] + c / 2) / c, (sum[1] + c / 2) / c, (sum[2] + c / 2) / c);
    }
}

static void box_blur(const jint *s, jint *d, jint *tmp, int w, int h, int r)
{
    for (int y = 0; y < h; y++) blur_line(s + y * w, tmp + y * w, w, 1, r);
    for (int x = 0; x < w; x++) blur_line(tmp + x, d + x, h, w, r);
}

static void equalize(jint *px, int n)
{
    for (int k = 0; k < 3; k++) {
        int hist[256] = {0}, lo = 0, cdf = 0;
        unsigned char t[256];
        for (int i = 0; i < n; i++) hist[CH(px[i], k)]++;
        while (!hist[lo]) lo++;
        for (int v = 0; v < 256; v++) {
            cdf += hist[v];
            t[v] = (unsigned char)(n == hist[lo] ? v : clamp((cdf - hist[lo]) * 255.0 / (n - hist[lo])));
        }
        lut(px, n, t, 4 >> k);
    }
}

/* Colour kept where the hue is within 30 degrees of target and saturation >= 0.25, else gray. */
static void keep_hue(jint *px, int n, double target)
{
    for (int i = 0; i < n; i++) {
        int r = CH(px[i], 0), g = CH(px[i], 1), b = CH(px[i], 2);
        int mx = r > g ? (r > b ? r : b) : (g > b ? g : b), mn = r < g ? (r < b ? r : b) : (g < b ? g : b);
        double d = mx - mn, hue = 0;
        if (d > 0) hue = 60 * (mx == r ? (g - b) / d : mx == g ? 2 + (b - r) / d : 4 + (r - g) / d);
        double off = fabs(fmod(hue + 360, 360) - target);
        if (off > 180) off = 360 - off;
        if (!mx || d / mx < 0.25 || off > 30) {
            int y = luma(px[i]);
            px[i] = argb(ALPHA(px[i]), y, y, y);
        }
    }
}

/* 49 stars, 86 circles, 87 the two alternating, on a 32 px grid. */
static int pattern_at(int code, int x, int y)
{
    int dx = x % 32 - 16, dy = y % 32 - 16, ax = abs(dx), ay = abs(dy), d2 = dx * dx + dy * dy;
    if (code == 87) code = (x / 32 + y / 32) % 2 ? 86 : 49;
    if (code == 49) return (ax == 0 || ay == 0 || ax == ay) && ax <= 5 && ay <= 5;
    return d2 >= 31 && d2 <= 42; /* rounded distance 6 */
}

static int is_overlay(int code)
{
    return code == 17 || (code >= 96 && code <= 106) || (code >= 345 && code <= 395) || (code >= 401 && code <= 405);
}

static void blend_overlay(jint *px, int w, int h)
{
    if (!overlay_px) return;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            jint o = overlay_px[(y * overlay_h / h) * overlay_w + x * overlay_w / w], *p = &px[y * w + x];
            double a = ALPHA(o) / 255.0 * overlay_pct / 100.0;
            int c[3];
            for (int k = 0; k < 3; k++) c[k] = clamp(CH(*p, k) * (1 - a) + CH(o, k) * a);
            *p = argb(ALPHA(*p), c[0], c[1], c[2]);
        }
}

/* Applies filter code with parameters p1, p2 to the w x h ARGB pixels in place. */
static void apply_filter(jint *px, int w, int h, int code, int p1, int p2)
{
    int n = w * h;
    jint *s = malloc(n * sizeof *s), *t = malloc(n * sizeof *t), *u = malloc(n * sizeof *u);
    if (!s || !t || !u) goto done;
    memcpy(s, px, n * sizeof *s);
    if (point_mask(code)) {
        point(px, n, code, p1, p2);
        goto done;
    }
    switch (code) {
    case 1: case 2: gray(px, n, code == 2); break;
    case 5: case 6:
        for (int i = 0; i < n; i++) {
            int v = (luma(px[i]) >= p1 * 255 / 100) == (code == 5) ? 255 : 0;
            px[i] = argb(ALPHA(px[i]), v, v, v);
        }
        break;
    case 7: /* pencil sketch */
        gray(s, n, 0);
        for (int i = 0; i < n; i++) {
            int gx = conv3(s, w, h, i % w, i / w, KERNEL[2], 0), gy = conv3(s, w, h, i % w, i / w, KERNEL[3], 0);
            int v = 255 - clamp(sqrt((double)gx * gx + (double)gy * gy));
            px[i] = argb(ALPHA(px[i]), v, v, v);
        }
        break;
    case 13: mix(px, n, SEPIA); break;
    case 14: /* old style: sepia, contrast 0.8, vignette halving the corners */
        mix(px, n, SEPIA);
        point(px, n, 11, 40, 50); /* contrast with p1 40, c = 0.8 */
        for (int i = 0; i < n; i++) {
            double d = centre_dist(i % w, i / w, w, h), m = centre_dist(0, 0, w, h);
            double f = m > 0 ? 1 - 0.5 * d * d / (m * m) : 1;
            px[i] = argb(ALPHA(px[i]), clamp(CH(px[i], 0) * f), clamp(CH(px[i], 1) * f), clamp(CH(px[i], 2) * f));
        }
        break;
    case 18: case 19:
        if (code == 18) gray(px, n, 0);
        else mix(px, n, SEPIA);
        point(px, n, 15, 50, 50);
        break;
    case 22:
        box_blur(s, t, u, w, h, 4);
        for (int i = 0; i < n; i++)
            if (centre_dist(i % w, i / w, w, h) > (w < h ? w : h) / 3.0) px[i] = t[i];
        break;
    case 23: case 24: case 29:
        for (int i = 0; i < n; i++)
            px[i] = s[(code == 23 ? i / w : h - 1 - i / w) * w + (code == 24 ? i % w : w - 1 - i % w)];
        break;
    case 25: case 26: case 27: case 28:
        for (int i = 0; i < n; i++)
            if (i % w < w / 2) px[i - i % w + w - 1 - i % w] = permute(s[i], ORDER[code - 25]);
        break;
    case 30: gray(px, n, 0); equalize(px, n); break;
    case 31: equalize(px, n); break;
    case 32: case 33:
        for (int i = 0; i < n; i++)
            px[i] = argb(ALPHA(s[i]), clamp(conv3(s, w, h, i % w, i / w, KERNEL[code - 32], 0)),
                         clamp(conv3(s, w, h, i % w, i / w, KERNEL[code - 32], 1)),
                         clamp(conv3(s, w, h, i % w, i / w, KERNEL[code - 32], 2)));
        break;
    case 34:
        box_blur(s, t, u, w, h, 8);
        for (int i = 0; i < n; i++)
            px[i] = argb(ALPHA(s[i]), clamp(2 * CH(s[i], 0) - CH(t[i], 0)), clamp(2 * CH(s[i], 1) - CH(t[i], 1)),
                         clamp(2 * CH(s[i], 2) - CH(t[i], 2)));
        break;
    case 43:
        for (int i = 0; i < n; i++)
            if (fmod(centre_dist(i % w, i / w, w, h), 12) < 3)
                px[i] = argb(ALPHA(px[i]), CH(px[i], 0) / 2, CH(px[i], 1) / 2, CH(px[i], 2) / 2);
        break;
    case 44: for (int i = 0; i < n; i++) px[i] = permute(px[i], ORDER[3]); break; /* hue + 120 */
    case 45: case 46: case 47: keep_hue(px, n, 120.0 * (code - 45)); break;
    case 49: case 86: case 87:
        for (int i = 0; i < n; i++)
            if (pattern_at(code, i % w, i / w)) px[i] = argb(ALPHA(px[i]), 255, 255, 255);
        break;
    default:
        if (code >= 301 && code <= 310) { /* waves: rows (301..305) or columns shifted along a sine */
            int amp = 4 * ((code - 301) % 5 + 1), rows = code <= 305;
            for (int i = 0; i < n; i++) {
                int x = i % w, y = i / w, d = (int)lround(amp * sin(TWO_PI * (rows ? y : x) / 64));
                px[i] = rows ? s[y * w + clampi(x + d, w)] : s[clampi(y + d, h) * w + x];
            }
        } else if (code >= 501 && code <= 507) { /* four views, each quadrant tinted half way */
            for (int i = 0; i < n; i++) {
                int x = i % w, y = i / w, qx = 2 * x >= w, qy = 2 * y >= h;
                jint p = s[(2 * y - qy * h) * w + 2 * x - qx * w], c = TINTS[code - 501][2 * qy + qx];
                px[i] = argb(ALPHA(p), (CH(p, 0) + CH(c, 0)) / 2, (CH(p, 1) + CH(c, 1)) / 2, (CH(p, 2) + CH(c, 2)) / 2);
            }
        } else if (is_overlay(code)) {
            blend_overlay(px, w, h);
        }
    }
done:
    free(s);
    free(t);
    free(u);
}

JNIEXPORT void JNICALL Java_com_fenvimex_helpers_Auxiliar_DesdeByte(JNIEnv *env, jclass cls, jint width, jint height,
    jbyteArray Rawin, jintArray Rawout, jint col2bw, jint code, jint PlayerDirection)
{
    (void)cls;
    if (width <= 0 || height <= 0) return;
    int w = width, h = height, n = w * h, cw = (w + 1) / 2 * 2, len = n + (h + 1) / 2 * cw;
    unsigned char *yuv = malloc(len);
    jint *px = malloc(n * sizeof *px);
    if (yuv && px) {
        (*env)->GetByteArrayRegion(env, Rawin, 0, len, (jbyte *)yuv);
        if (!(*env)->ExceptionCheck(env)) {
            for (int i = 0; i < n; i++) { /* NV21: w*h luma, then V,U pairs for each 2x2 block */
                int x = i % w, y = i / w, c = n + y / 2 * cw + x / 2 * 2, Y = yuv[i];
                int V = yuv[c] - 128, U = yuv[c + 1] - 128;
                px[i] = argb(255, clamp(Y + 1.402 * V), clamp(Y - 0.344136 * U - 0.714136 * V), clamp(Y + 1.772 * U));
            }
            apply_filter(px, w, h, col2bw, code, PlayerDirection);
            (*env)->SetIntArrayRegion(env, Rawout, 0, n, px);
        }
    }
    free(yuv);
    free(px);
}

JNIEXPORT void JNICALL Java_com_fenvimex_helpers_Auxiliar_AuxiliarCargarFiltro(JNIEnv *env, jclass cls,
    jintArray RGBSource, jint w, jint h, jint porcentaje)
{
    (void)cls;
    free(overlay_px);
    overlay_px = NULL;
    if (w <= 0 || h <= 0 || !(overlay_px = malloc((size_t)w * h * sizeof *overlay_px))) return;
    (*env)->GetIntArrayRegion(env, RGBSource, 0, w * h, overlay_px);
    if ((*env)->ExceptionCheck(env)) {
        free(overlay_px);
        overlay_px = NULL;
    }
    overlay_w = w;
    overlay_h = h;
    overlay_pct = porcentaje;
}

JNIEXPORT jintArray JNICALL Java_com_fenvimex_helpers_Auxiliar_AuxiliarProcesaImagen(JNIEnv *env, jclass cls,
    jintArray pixels, jint w, jint h, jint codeSelected, jint offsetX, jint offsetY)
{
    (void)cls;
    int n = w > 0 && h > 0 ? w * h : 0;
    jintArray result = (*env)->NewIntArray(env, n);
    jint *px = n ? malloc(n * sizeof *px) : NULL;
    if (result && px) {
        (*env)->GetIntArrayRegion(env, pixels, 0, n, px);
        if (!(*env)->ExceptionCheck(env)) {
            apply_filter(px, w, h, codeSelected, offsetX, offsetY);
            (*env)->SetIntArrayRegion(env, result, 0, n, px);
        }
    }
    free(px);
    return result;
}

JNIEXPORT void JNICALL Java_com_fenvimex_helpers_Auxiliar_AuxiliarNativeLiberarRecursos(JNIEnv *env, jclass cls)
{
    (void)env;
    (void)cls;
    free(overlay_px);
    overlay_px = NULL;
}
