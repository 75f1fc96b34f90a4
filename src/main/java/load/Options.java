package load;

import com.bumptech.glide.load.Option;

/** Glide's load Options under the name the loaders use; hands on to com.bumptech.glide.load.Options. */
public final class Options {
    public final com.bumptech.glide.load.Options options;

    public Options(com.bumptech.glide.load.Options options) {
        this.options = options;
    }

    /** The value set for option, else the option's default. */
    public <T> T get(Option<T> option) {
        return options.get(option);
    }
}
