// Test/dev server replacement: PNG images the stand-in server generates (captcha, QR-style code, emotion tiles).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

class Images {
    // 3x5 digit glyphs, one row per 3 bits
    private static final int[][] DIGITS = {{7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The text's digits drawn large on a tinted background; noisy adds captcha speckles. */
    static byte[] text(String text, int w, int h, boolean noisy) {
        Random r = new Random(text.hashCode());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int bg = 0xC0C0C0 | r.nextInt(0x3F3F3F);
        fill(img, 0, 0, w, h, bg);
        int n = Math.max(1, text.length()), cell = Math.min(w / (n * 4 + 1), h / 6);
        int x0 = (w - cell * (n * 4 - 1)) / 2, y0 = (h - cell * 5) / 2;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int[] g = Character.isDigit(c) ? DIGITS[c - '0'] : new int[]{7, 5, 5, 5, 7};
            int color = r.nextInt(0x606060), dy = noisy ? r.nextInt(cell + 1) - cell / 2 : 0;
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 3; col++)
                    if ((g[row] >> (2 - col) & 1) != 0) fill(img, x0 + (i * 4 + col) * cell, y0 + row * cell + dy, cell, cell, color);
        }
        if (noisy) for (int i = 0; i < w * h / 12; i++) img.setRGB(r.nextInt(w), r.nextInt(h), r.nextInt(0xFFFFFF));
        return png(img);
    }

    /** A 25x25 module square code derived from the content, with the three finder squares of a QR code. */
    static byte[] pattern(String content, int size) {
        int n = 25, m = size / n;
        Random r = new Random(content.hashCode());
        BufferedImage img = new BufferedImage(n * m, n * m, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, n * m, n * m, 0xFFFFFF);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8);
                boolean dark;
                if (finder) {
                    int fx = x < 8 ? x : x - (n - 7), fy = y < 8 ? y : y - (n - 7);
                    int d = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                    dark = fx >= 0 && fy >= 0 && fx < 7 && fy < 7 && d != 2;
                } else dark = r.nextBoolean();
                if (dark) fill(img, x * m, y * m, m, m, 0);
            }
        return png(img);
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int j = Math.max(0, y); j < Math.min(img.getHeight(), y + h); j++)
            for (int i = Math.max(0, x); i < Math.min(img.getWidth(), x + w); i++) img.setRGB(i, j, rgb);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
