package com.brilano.sdk.core.ads;

/** The one mediator of the process. */
public abstract class MediatorHolder {
    public static final AdMediator mediator = new AdMediator();
}
