/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenritro.drama.app.module_classify.model;

public final class ClassifyModelsKt {}
