package com.seldelix.new_bookkeeping_1.widget.view;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

import com.kmbz.xpyj.R;

import java.math.BigDecimal;

/**
 * The app's own number keyboard for entering an amount. Digits, '.', '+' and '-' are typed into
 * the bound input; the done key (-4) works out a sum while it is labelled "=" and submits while it
 * is labelled "完成". The listener relabels the done key in onKeyPressed; this class redraws the
 * keyboard afterwards.
 */
@SuppressWarnings("deprecation")
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    /**
     * Code of the date key. onKey hands this key to onDateKey instead of typing it.
     */
    public static final int KEYCODE_DATE = -7;

    private static final int KEYCODE_DONE = Keyboard.KEYCODE_DONE;     // -4
    private static final int KEYCODE_DELETE = Keyboard.KEYCODE_DELETE; // -5

    private final KeyboardView keyboardView;
    private final Keyboard keyboard;
    private EditText input;
    private OnKeyListener keyListener;

    public KeyboardHelper(Activity activity, KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        this.keyboard = new Keyboard(activity, R.xml.keyboard_number);
        keyboardView.setKeyboard(keyboard);
        // No preview popup appears over pressed keys.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void bindInput(EditText input) {
        this.input = input;
    }

    public void setKeyListener(OnKeyListener l) {
        this.keyListener = l;
    }

    /**
     * Shows the record's date ("yyyy/MM/dd") on the date key.
     */
    public void setDate(String date) {
        // Throws if keyboard_number has no key with this code, because findKey then returns null.
        findKey(KEYCODE_DATE).label = date;
        // A changed label shows only after the keys are redrawn.
        keyboardView.invalidateAllKeys();
    }

    /**
     * The key whose first code is code, or null.
     */
    public Keyboard.Key findKey(int code) {
        // Only codes[0] is compared, and the first match in layout order wins.
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Keyboard.Key key = findKey(primaryCode);
        // bindInput and setKeyListener must both have run before the first key. input is read for
        // every key, and every branch but delete calls the listener.
        String text = input.getText().toString();
        if (primaryCode == KEYCODE_DATE) {
            keyListener.onDateKey(key);
        } else if (primaryCode == KEYCODE_DELETE) {
            if (!text.isEmpty()) {
                // Drops one character. On an empty input the key does nothing.
                setInput(text.substring(0, text.length() - 1));
            }
        } else if (primaryCode == KEYCODE_DONE) {
            // The label alone decides between sum and submit, so the listener must set it back to
            // "=" whenever an operator is typed.
            if ("=".equals(key.label.toString())) {
                // For example, "12+3.5" becomes "15.5" in the input before the listener is told
                // "=".
                setInput(evaluate(text));
                keyListener.onKeyPressed(primaryCode, "=");
            } else {
                keyListener.onSubmit();
            }
        } else {
            // digits, '.', '+' and '-'
            setInput(text + (char) primaryCode);
            keyListener.onKeyPressed(primaryCode, key.label.toString());
        }
        // Redraws after the listener may have relabelled keys.
        keyboardView.invalidateAllKeys();
    }

    /**
     * Works out a sum of '+' and '-' terms, as in "12+3.5" → "15.5" or "10-2.5" → "7.5"; a
     * trailing operator is ignored.
     */
    static String evaluate(String text) {
        BigDecimal sum = BigDecimal.ZERO;
        // Splits before each sign and keeps it: "10-2.5" gives "10" and "-2.5", and a leading "-5"
        // stays one term.
        for (String term : text.split("(?=[+-])")) {
            if (!term.isEmpty() && !"+".equals(term) && !"-".equals(term)) {
                // An empty input sums to "0". A term such as "." or "1.2.3" throws
                // NumberFormatException.
                sum = sum.add(new BigDecimal(term));
            }
        }
        // stripTrailingZeros turns "15.50" into "15.5", and toPlainString keeps "100" from showing
        // as "1E+2".
        return sum.stripTrailingZeros().toPlainString();
    }

    private void setInput(String text) {
        input.setText(text);
        // Keeps the cursor at the end so the next key appends.
        input.setSelection(text.length());
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public interface OnKeyListener {
        void onKeyPressed(int primaryCode, String label);

        void onSubmit();

        void onDateKey(Keyboard.Key key);
    }
}
