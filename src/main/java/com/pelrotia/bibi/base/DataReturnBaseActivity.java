package com.pelrotia.bibi.base;

import android.content.Intent;

/**
 * Base activity that returns data to its caller
 */
public abstract class DataReturnBaseActivity extends ToolbarActivity {
    /**
     * Key name for request type argument
     */
    public static final String EXTRA_TYPE = "ACTION_REQUEST_TYPE";
    /**
     * The result data from return
     */
    public static final String EXTRA_DATA = "ACTION_REQUEST_DATA";
    /**
     * Request code for {@link android.app.Activity#startActivityForResult(android.content.Intent, int)}
     */
    public static final  int    REQUEST_CODE  = 1;

    /**
     * Forwards a child's RESULT_OK from REQUEST_CODE to this activity's caller, then finishes.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // basic behavior of get data: transfer data to parent activity result
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override public void onBackPressed() {
        // Set before super so the cancel code is already in place when back finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Sets the result without finishing. type must be non-null.
     */
    protected void returnResult(String dataStr, @SuppressWarnings("rawtypes") Class type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, dataStr);
        intent.putExtra(EXTRA_TYPE, type.getName());
        // RESULT_OK is used so a caller testing for
        // RESULT_OK will see this result.
        setResult(RESULT_OK, intent);
    }
}
