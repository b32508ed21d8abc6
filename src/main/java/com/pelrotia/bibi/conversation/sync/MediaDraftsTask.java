/*
 * Loads saved media group drafts from the DataStore in the cache phase and posts them as
 * MSG_LOAD_CACHE; onLoad sends no request. Drafts still marked as sending are set to failed and
 * deleted from the store before posting.
 */
package com.pelrotia.bibi.conversation.sync;

import android.content.Context;

import com.i.api.model.MediaGroupDraft;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.pelrotia.bibi.database.DataStore;

import java.util.List;

public class MediaDraftsTask extends AsyncLoader<List<MediaGroupDraft>> {

	List<MediaGroupDraft> drafts;
	Context context;

	public MediaDraftsTask(LoadCallback listener2, Context context) {
		super(listener2);
		this.context = context;
	}

	@Override
	public void runCacheLoad() {
		super.runCacheLoad();
		drafts = DataStore.getInstance().loadMediaGroupDrafts();
		// Deleted drafts are not removed from the drafts list, so the posted list still holds them
		// with status failed.
		for (MediaGroupDraft draft : drafts) {
			if(draft.getStatus() == MediaGroupDraft.STATUS_SENDING){
				draft.setStatus(MediaGroupDraft.STATUS_FAILED);
				DataStore.getInstance().deleteMediaGroupDraft(draft);
			}
		}
		sendResultMessage(drafts, MSG_LOAD_CACHE);

	}

	@Override
	public void onLoad() {
		super.onLoad();

	}

	@Override
	protected int getLoaderId() {
		return 0;
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return null;
	}

}
