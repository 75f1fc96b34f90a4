package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import android.graphics.BitmapFactory;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.util.ImageUtilsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecodeFileJob extends Eb.i_2 implements Function2 {
    public final File file;
    public final BitmapFactory.Options options;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((DecodeFileJob) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DecodeFileJob(File file, BitmapFactory.Options options, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.options = options;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DecodeFileJob(this.file, this.options, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        File file = this.file;
        // A null file gives null straight back rather than an error value. Unlike DecodeBase64Job,
        // the decode result is returned as is and is not wrapped in yb.v_2.
        if (file != null) {
            return ImageUtilsKt.decodeToBitmapSafely(file, this.options);
        }
        return null;
    }
}
