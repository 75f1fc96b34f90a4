/*
 * Base for types that carry one immutable name, set once through the subclass constructor.
 */
package io.carty.bidad.sdk;

/**
 * 通用名称base
 */
public abstract class NamedBase {
    /**
     * 名称
     */
    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }
}
