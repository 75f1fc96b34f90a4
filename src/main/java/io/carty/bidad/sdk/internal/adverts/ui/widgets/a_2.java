package io.carty.bidad.sdk.internal.adverts.ui.widgets;

/** Takes one string from an ad widget (the full-screen ad's callbacks implement it). */
public interface a_2 {
    void a(String value);
}
