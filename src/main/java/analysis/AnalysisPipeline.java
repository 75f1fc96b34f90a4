package analysis;

import frames.FrameListener;
import holder.ValueHolder;

/**
 * Four frame listeners, the result listener, the analyzer and one extra value, put together.
 * DEFAULT is the pipeline with none of them set.
 */
public final class AnalysisPipeline {
    public static final AnalysisPipeline DEFAULT = new AnalysisPipeline(null, null, null, null, null, null, null);

    public final FrameListener first;
    public final FrameListener second;
    public final FrameListener third;
    public final FrameListener fourth;
    public final AnalysisListener listener;
    public final Analyzer analyzer;
    public final ValueHolder extra;

    public AnalysisPipeline(FrameListener first, FrameListener second, FrameListener third, FrameListener fourth,
            AnalysisListener listener, Analyzer analyzer, ValueHolder extra) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.listener = listener;
        this.analyzer = analyzer;
        this.extra = extra;
    }
}
