package app.detector;

import androidx.compose.ui.platform.AbstractComposeView;

/**
 * Runs a compose view's content with the composer a content lambda was handed:
 * AbstractComposeView.Content(composer, changed), which Kotlin code built without the Compose
 * compiler cannot call directly.
 */
public final class ComposeContent {
    private ComposeContent() {
    }

    public static void run(AbstractComposeView view, P.n_2 composer, int changed) {
        view.Content(((P.s_2) composer).composer, changed);
    }
}
