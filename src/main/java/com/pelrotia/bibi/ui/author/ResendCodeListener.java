/*
 * Callback that ResendCodeTimer calls once when its countdown ends while still marked running.
 */
package com.pelrotia.bibi.ui.author;

public interface ResendCodeListener {

    void onFinish();

}
