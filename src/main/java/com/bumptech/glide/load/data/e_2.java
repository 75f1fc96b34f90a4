package com.bumptech.glide.load.data;

/** Glide's DataFetcher under its renamed name (com.bumptech.glide.load.data.e_2). */
public interface e_2<T> extends DataFetcher<T> {
}
