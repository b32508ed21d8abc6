/*
 * Text sticker that swaps between an EditText for typing and a TextView showing the result.
 * onFinishInflate binds both and wires three helpers: a watcher copies typed text into the hidden
 * TextView, a layout listener turns its line count into lineCount and a shrink or restore, and an
 * editor listener swallows Enter. init starts editing at most once until reset, and stopEditing
 * copies the input back to the display.
 */
package com.pelrotia.bibi.ui.media.sticker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.media.core.utils.AppUtils;
import com.media.core.utils.KeyboardUtils;
import com.pelrotia.bibi.R;

public class StickerTextView extends RelativeLayout {

    @Bind(R.id.edit_text) public EditText editText;
    @Bind(R.id.text_view) public TextView textView;

    public EditText secondaryEditText;

    public int inputEditText = 0;
    public boolean editShown;
    boolean editing;
    public int gravity = 0;
    public int lineCount;
    /**
     * centerX: the visible window height last reported; centerY: editing was started after the
     * sticker reached its place above the keyboard.
     */
    public int centerX;
    public boolean centerY;
    private boolean scaled = false;

    float lastX;
    float lastY;
    float downX;
    float downY;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Hides the display, focuses the input and asks for the keyboard; editing also makes the touch
     * interception below keep the parent out.
     */
    public void startEditing() {
        editing = true;
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setText("");
        }
        editText.setVisibility(VISIBLE);
        editText.requestFocus();
        KeyboardUtils.showKeyboard(AppUtils.getCurrentActivity(), editText);
        textView.setVisibility(GONE);
        editShown = true;
    }

    /**
     * Called on every layout pass, so the scaled flag keeps repeats from redoing work; pivot (0,
     * 1) shrinks the sticker to 89% toward its left edge.
     */
    public void shrinkText() {
        if (!scaled) {
            setPivotX(0);
            setPivotY(1);
            setScaleX(0.89f);
            setScaleY(0.89f);
            scaled = true;
        }
    }

    public void restoreText() {
        if (scaled) {
            setPivotX(0);
            setPivotY(1);
            setScaleX(1.0f);
            setScaleY(1.0f);
            scaled = false;
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run first: the listener setup below needs editText and textView, which are null
        // until bound.
        ButterKnife.bind(this);
        editText.addTextChangedListener(new StickerTextWatcher(this));
        editText.setOnEditorActionListener(new StickerEditorActionListener(this));
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerLayoutListener(this));
    }

    public void init() {
        // One-shot: later calls do nothing until reset clears centerY.
        if (!centerY) {
            centerY = true;
            if (!editShown) startEditing();
        }
    }

    public void reset() {
        centerY = false;
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void stopEditing() {
        textView.setText(editText.getText());
        textView.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
        editing = false;
        editShown = false;
    }

    /**
     * Sets both views and shows the display one, without touching editing or editShown.
     */
    public void setTextContent(String content) {
        editText.setText(content);
        editText.setVisibility(GONE);
        textView.setText(content);
        textView.setVisibility(VISIBLE);
    }

    /**
     * While editing the parent is told not to intercept, so touches reach the input; otherwise
     * interception is allowed again.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (editing) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
