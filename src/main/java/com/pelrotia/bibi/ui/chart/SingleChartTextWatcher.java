/*
 * Sends a single action message of type 2 when typing is detected in the single chat input.
 */
package com.pelrotia.bibi.ui.chart;

import android.text.Editable;
import android.text.TextWatcher;

import com.media.core.utils.DebugLog;

class SingleChartTextWatcher implements TextWatcher{
  private final FragmentSingleChart chart;

  SingleChartTextWatcher(
      FragmentSingleChart chart) {
    this.chart = chart;
  }

  @Override public void beforeTextChanged( CharSequence p0, int p1, int p2, int p3) {
  }

  @Override public void onTextChanged( CharSequence p0, int p1, int p2, int p3) {
    // The count argument is the number of new characters, so only a change that inserts more than
    // 2 at once counts. The flag keeps later changes from sending again while it stays true.
    if (p3 > 2) {
      if (!chart.emptyHeaderFlag) {
        chart.emptyHeaderFlag = true;
        DebugLog.debug("send 正在输入");
        chart.dispatchMessage(chart.createActionMessage(2));
      }
    }
  }

  @Override public void afterTextChanged( Editable p0) {
  }
}
