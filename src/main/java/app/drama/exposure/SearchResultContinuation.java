/*
 * Combines five separately produced search inputs into one SearchState, as a six-argument
 * coroutine lambda that finishes without suspending. invoke casts each argument, stores them on a
 * new instance tied to the caller's continuation and calls invokeSuspend at once. invokeSuspend
 * then unpacks the two Pair arguments and passes everything to the SearchState constructor in a
 * fixed order. The caller must therefore supply the five values in the order invoke expects.
 */
package app.drama.exposure;

import com.moloco.sdk.internal.publisher.L_2;
import com.zenritro.drama.app.lib_common.model.LibraryVideo;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/* 把各路搜索数据合并成 SearchState */
public final class SearchResultContinuation extends Eb.i_2 implements Nb.o_2 {
    /**
     * A Pair of a video list and an integer, the same shape ResultPairContinuation produces.
     */
    public Pair result;

    public List originItem;

    public String keyword;

    public List blockList;

    /**
     * A Pair of two strings, split into the footer title and subtitle.
     */
    public Pair footerPair;

    public SearchResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object resultArg, Object originArg, Object keywordArg, Object blockListArg, Object footerArg, Object continuation) {
        Pair resultPair = (Pair) resultArg;
        List originList = (List) originArg;
        String keywordText = (String) keywordArg;
        List blocks = (List) blockListArg;
        Pair footer = (Pair) footerArg;
        SearchResultContinuation deCoreferenceContinuation = new SearchResultContinuation((kotlin.coroutines.Continuation) continuation);
        deCoreferenceContinuation.result = resultPair;
        deCoreferenceContinuation.originItem = (List<LibraryVideo>) originList;
        deCoreferenceContinuation.keyword = keywordText;
        deCoreferenceContinuation.blockList = (List) blocks;
        deCoreferenceContinuation.footerPair = footer;
        return deCoreferenceContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object OldObj) {
//        1.挂起标记（此处未使用）
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

//        2.处理传入的结果
        L_2.y(OldObj);

//        3.拆包
        Pair<List<LibraryVideo>, Integer> newResult = result;
        List<String> newOriginItem = originItem;
        String newKeyword = keyword;
        List<LibraryVideo> newBlockList = (List<LibraryVideo>) blockList;
        Pair<String, String> newPair = footerPair;

//        4.拆开两个 Pair
        List<LibraryVideo> headerItems = (List<LibraryVideo>) newResult.getFirst();
        // Both Pairs must be non-null, or getFirst throws. The integer part is read through
        // Number, so any boxed numeric type works. Example: result Pair(videos, 3) with footer
        // Pair("Hot", "Top picks") gives SearchState(videos, 3, origin, keyword, blocks, "Hot",
        // "Top picks", false).
        int headerInitialPage = ((Number) newResult.getSecond()).intValue();
        String footerTitle = (String) newPair.getFirst();
        String footerSubtitle = (String) newPair.getSecond();
//        5.返回SearchState
        SearchState state = new SearchState(headerItems, headerInitialPage, newOriginItem, newKeyword, newBlockList, footerTitle, footerSubtitle, false);
        return state;
    }
}
