package com.seldelix.new_bookkeeping_1.widget.view;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import com.kmbz.xpyj.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * The app's own number keyboard for entering an amount. Digits, '.', '+' and '-' are typed into
 * the bound input; the done key (-4) works out a sum while it is labelled "=" and submits while it
 * is labelled "完成". The listener relabels the done key in onKeyPressed; this class redraws the
 * keyboard afterwards.
 */
@SuppressWarnings("deprecation")
public class KeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    public static final int KEYCODE_DATE = -7;

    private static final int KEYCODE_DONE = Keyboard.KEYCODE_DONE;     // -4
    private static final int KEYCODE_DELETE = Keyboard.KEYCODE_DELETE; // -5
    private static final int CODE_DOT = '.';
    private static final int CODE_PLUS = '+';
    private static final int CODE_MINUS = '-';
    private static final String LABEL_EQUALS = "=";
    private static final String LABEL_DONE = "完成";

    private final KeyboardView keyboardView;
    private final Keyboard keyboard;
    private EditText input;
    private OnKeyListener keyListener;

    public KeyboardHelper(Activity activity, KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        this.keyboard = new Keyboard(activity, R.xml.keyboard_number);
        keyboardView.setKeyboard(keyboard);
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
        Keyboard.Key key = findKey(KEYCODE_DATE);
        if (key != null && date != null) {
            key.label = date;
            keyboardView.invalidateAllKeys();
        }
    }

    /**
     * The key whose first code is code, or null.
     */
    public Keyboard.Key findKey(int code) {
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Keyboard.Key key = findKey(primaryCode);
        if (primaryCode == KEYCODE_DATE) {
            if (keyListener != null) {
                keyListener.onDateKey(key);
            }
            return;
        }
        if (input == null) {
            return;
        }
        String text = input.getText() == null ? "" : input.getText().toString();
        if (primaryCode == KEYCODE_DELETE) {
            if (!text.isEmpty()) {
                setInput(text.substring(0, text.length() - 1));
            }
        } else if (primaryCode == KEYCODE_DONE) {
            String label = key == null || key.label == null ? LABEL_DONE : key.label.toString();
            if (LABEL_EQUALS.equals(label)) {
                setInput(evaluate(text));
                if (keyListener != null) {
                    keyListener.onKeyPressed(KEYCODE_DONE, LABEL_EQUALS);
                }
            } else if (keyListener != null) {
                keyListener.onSubmit();
            }
        } else if ((primaryCode >= '0' && primaryCode <= '9') || primaryCode == CODE_DOT
                || primaryCode == CODE_PLUS || primaryCode == CODE_MINUS) {
            setInput(text + (char) primaryCode);
            if (keyListener != null) {
                keyListener.onKeyPressed(primaryCode, key.label.toString());
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Works out a sum of '+' and '-' terms, as in "12+3.5" → "15.5" or "10-2.5" → "7.5"; a
     * trailing operator is ignored.
     */
    static String evaluate(String text) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String term : text.split("(?=[+-])")) {
            if (!term.isEmpty() && !"+".equals(term) && !"-".equals(term)) {
                sum = sum.add(new BigDecimal(term));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    private void setInput(String text) {
        input.setText(text);
        Editable editable = input.getText();
        input.setSelection(editable == null ? 0 : editable.length());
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
