/*
 * Fills the five ring fields of a VoiceRoundView by id and sets them to null on unbind, so the
 * view keeps no ring references after unbinding.
 */
package com.pelrotia.bibi.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;

public class VoiceRoundView$$ViewBinder<T extends VoiceRoundView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The rings are plain View fields, so a cast is enough and castView is not used. A missing
        // id still throws in findRequiredView.
        target.round1 = (View) finder.findRequiredView(source, R.id.round1, "field 'round1'");
        target.round2 = (View) finder.findRequiredView(source, R.id.round2, "field 'round2'");
        target.round3 = (View) finder.findRequiredView(source, R.id.round3, "field 'round3'");
        target.round4 = (View) finder.findRequiredView(source, R.id.round4, "field 'round4'");
        target.round5 = (View) finder.findRequiredView(source, R.id.round5, "field 'round5'");
    }

    @Override
    public void unbind(T target) {
        target.round1 = null;
        target.round2 = null;
        target.round3 = null;
        target.round4 = null;
        target.round5 = null;
    }
}
