/*
 * Connects the auto-loading list's header and footer states to the chat fragment.
 */
package com.pelrotia.bibi.ui.chart;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.listview.AutoLoadHeaderListView;
import com.pelrotia.bibi.view.listview.NoticeFootView;

class ChatHeaderStateListener implements AutoLoadHeaderListView.HeaderStateListener{
  private final FragmentBaseChat chat;

  ChatHeaderStateListener(
      FragmentBaseChat chat) {
    this.chat = chat;
  }

  /**
   * A new footer is built on every call and stored in chat.footView, so other code, such as the
   * layout listener changing its alpha, works on the current instance.
   */
  @Override public NoticeFootView getEmptyContentFooter() {
    chat.footView = NoticeFootView.newInstance(chat.getActivity());
    chat.footView.setIcon(R.drawable.chat_empty_footer_icon);
    chat.footView.setMsgLine1Text("所有的言语都像流星");
    chat.footView.setMsgLine2Text("看过就会消失");
    return chat.footView;
  }

  /**
   * Seeing the header asks the presenter for more (older) messages. Seeing the footer registers
   * the screenshot observer.
   */
  @Override public void headerViewVisible() {
    chat.getPresenter().onRequestMore();
  }

  @Override public void footerViewVisible() {
    chat.registerScreenshotObserver();
  }
}
