package com.quabenia.astore.widgets.captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local picture captcha: getCaptchaBitmap() makes a new random code and draws it, with noise,
 * on a bitmap; getCaptchaCode() is the code of the picture drawn last (null before the first).
 * The code is case sensitive.
 */
public class CaptchaManager {

    /**
     * Letters and digits that cannot be mistaken for one another (no 0/O, 1/l/I).
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 48;
    private static final int LINE_COUNT = 4;

    private static CaptchaManager instance;

    private final Random random = new Random();
    private String code;

    private CaptchaManager() {
    }

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    /**
     * Makes a new code and returns a picture of it.
     */
    public Bitmap getCaptchaBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomDarkColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = step / 2f + i * step + random.nextInt(step / 2);
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(11) - 5;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomDarkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * @return the code shown by the last picture
     */
    public String getCaptchaCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomDarkColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
