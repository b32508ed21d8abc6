/*
 * A video-chat fragment with an emotion picker that shows messages from a loader. The loader comes
 * from createPresenter, but getSavedPresenter casts it to SavedMessageLoader, so every loader
 * returned there must be of that type. onResume starts a cache load, onLoadSuccess appends only
 * LOAD_MORE pages, and each built message goes to the loader and out on EventBus.
 */
package com.pelrotia.bibi.ui.chart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.talvetra.model.Message;
import com.media.core.utils.KeyboardUtils;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.conversation.sync.BaseMessageLoader;
import com.pelrotia.bibi.conversation.sync.EmptyMessageLoader;
import com.pelrotia.bibi.conversation.sync.SavedMessageLoader;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.emotion.FragmentEmotionInput;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FragmentVideoChat extends FragmentChat {


    @Override
    @OnClick(R.id.btn_emotion)
    public void emotionBtnClick() {
        // The picker is created once and reused; its tag is reset to remoteId on every open.
        if (emotionInput == null) {
            emotionInput = new FragmentEmotionInput();
            emotionInput.setClickListener(this);
        }
        emotionInput.tag = remoteId;
        // The picker replaces whatever is in emotionFrame, and the keyboard is hidden so it does
        // not cover the picker.
        getFragmentManager().beginTransaction().replace(R.id.emotionFrame, emotionInput).commit();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public BaseListAdapter<Message> createAdapter() {
        // One adapter is created and bound to the shared messages list.
        if (adapter == null) {
            adapter = new ChatMessageAdapter(getActivity(), messages);
        }
        return adapter;
    }

    @Override
    public BaseMessageLoader createPresenter() {
        return new EmptyMessageLoader(this, chatType, remoteId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cache load is started on every resume.
        getSavedPresenter().loadCacheAsync();
    }

    public SavedMessageLoader getSavedPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return (SavedMessageLoader) presenter;
    }

    private void refreshMessages() {
        adapter.setItems(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSuccess(AsyncLoader asyncLoader, List<Message> dataList, LoadType loadtype) {
        // Pages of other load types are not added to the list here, but every load still jumps to
        // the last row and updates the time range.
        if (loadtype == LoadType.LOAD_MORE) {
            messages.addAll(dataList);
            refreshMessages();
        }
        listView.setSelection(listView.getCount() - 1);
        getSavedPresenter().updateTimeRange(messages);
    }

    @Override
    public void onLoadError(AsyncLoader asyncLoader, Exception exception, LoadType loadtype) {
        ToastManager.getInstance().showError(exception);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onMessageBuilt(Message message) {
        // The loader gets the message first, then a MessageHolder wrapping it is posted on the
        // default EventBus.
        getSavedPresenter().onNewMessage(message);
        EventBus.getDefault().post(new MessageHolder(message));
    }


    @Override
    public void onMessageSent(Message message) {

    }

    @Override
    public void sendInputText() {
        super.sendInputText();
    }



    @Override
    public void onDismiss() {
        // Closing the picker brings the keyboard back on the input field.
        KeyboardUtils.showKeyboard(getActivity(), inputEditText);
    }




}
