/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener; each accepted tap on
 * the relationship header's report control calls HeaderRelationShip.spamUser.
 */
package com.pelrotia.bibi.ui.chart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportUserClickListener extends DebouncingOnClickListener {
        final HeaderRelationShip$$ViewBinder binder;
        final HeaderRelationShip ship;

        ReportUserClickListener(HeaderRelationShip$$ViewBinder binder, HeaderRelationShip ship) {
            this.binder = binder;
            this.ship = ship;
        }
        @Override
        public void doClick(View view) {
            ship.spamUser();
        }
    }
