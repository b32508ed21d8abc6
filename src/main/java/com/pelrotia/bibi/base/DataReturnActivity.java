package com.pelrotia.bibi.base;

import android.content.Intent;

/**
 * Relays a child's RESULT_OK from REQUEST_CODE to this activity's caller, then finishes.
 */
public abstract class DataReturnActivity extends BaseActivity {
    /**
     * Key name for request type argument
     */
    public static final String EXTRA_TYPE = "ACTION_REQUEST_TYPE";
    /**
     * Key name for the returned data
     */
    public static final String EXTRA_DATA = "ACTION_REQUEST_DATA";
    /**
     * Request code for {@link android.app.Activity#startActivityForResult(android.content.Intent, int)}
     */
    public static final  int    REQUEST_CODE           = 1;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and results other than RESULT_OK, are left to subclasses.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // basic behavior of get data: transfer data to parent activity result
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Sets RESULT_CANCELED after super.onBackPressed(), while DataReturnBaseActivity sets it
        // before.
        setResult(RESULT_CANCELED);
    }

    /**
     * Sets the result without finishing. type must be non-null, and its class name is stored under
     * EXTRA_TYPE.
     */
    public void returnResult(String dataStr, @SuppressWarnings("rawtypes") Class type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, dataStr);
        intent.putExtra(EXTRA_TYPE, type.getName());
        setResult(RESULT_OK, intent);
    }
}
