/*
 * Full-screen editor for a sticker's text. It fills the EditText from the passed text, parses the
 * passed position, and on finish returns the edited text to the caller as an OK result. animateOut
 * starts a spring from the stored position to the sticker view's Y and sets exiting, which makes
 * later finish calls do nothing.
 */
package com.pelrotia.bibi.ui.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;

public class ActivityStickerEdit extends BaseActivity{
    @Bind(R.id.stickerTextView)
    RelativeLayout stickerTextView;
    @Bind(R.id.editTextView)
    EditText editTextView;
    @FieldMeta(label = "KEY_EDIT_TEXT")
    String editText;
    @FieldMeta(label = "KEY_EDIT_POSITION")
    String editPosition;
    /**
     * Parsed from editPosition in onCreate; it stays 0 when that string is null or empty, and a
     * non-numeric string makes parseInt throw there.
     */
    int position;
    boolean exiting = false;//是否正在退出动画
    public static final String INPUT_TEXT_KEY = "KEY_INPUT_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker_text_edit);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(editPosition)){
            position = Integer.parseInt(editPosition);
        }
        editTextView.setText(editText);
    }


    public void onTransitionEnd() {

    }

    public void animateOut() {
        exiting = true;
        Spring mSpring = SpringSystem.create().createSpring();
        mSpring.addListener(new StickerEditSpringListener(this));
        mSpring.setCurrentValue(position);
        // For position 0 and a view Y of 340, the spring runs from 0 to 340, reporting to
        // StickerEditSpringListener.
        mSpring.setEndValue(stickerTextView.getY());
    }

    @Override
    public void finish() {
        // While exiting is true, this override neither sets a result nor closes the activity, so
        // calls made during the exit animation are dropped.
        if (!exiting) {
            Intent data = new Intent();
            // getText returns an Editable, so the extra is stored as a CharSequence under
            // INPUT_TEXT_KEY.
            data.putExtra(INPUT_TEXT_KEY, editTextView.getText());
            setResult(Activity.RESULT_OK, data);
            finishWithAnimation(TransitionType.NONE);
        }
    }
}
