/*
 * Binder stub that stores a registered callback as the service's pushService; each call replaces
 * the previous one.
 */
package com.pelrotia.bibi.im;

class IMServiceStub extends MessageBinderStub {

    final IMBackgroundService service;

    IMServiceStub(IMBackgroundService service) {
        super();
        this.service = service;
    }

    @Override
    public void registerCallback(IMessageCallBack callback) {
        service.pushService = callback;
    }
}
