package io.bidmachine.rendering.internal.repository;

import Wb.C_2;

import android.graphics.BitmapFactory;

import com.moloco.sdk.internal.publisher.L_2;

import io.bidmachine.rendering.model.Base64MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecodeBase64Job extends Eb.i_2 implements Function2 {
    public final Base64MediaSource source;
    public final BitmapFactory.Options options;
    public final MediaRepository repository;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance through create, so each run is bound to its caller's
        // continuation and does not reuse another run's state.
        return ((DecodeBase64Job) create((C_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DecodeBase64Job(MediaRepository mediaRepository, Base64MediaSource base64MediaSource, BitmapFactory.Options options, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = mediaRepository;
        this.source = base64MediaSource;
        this.options = options;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DecodeBase64Job(this.repository, this.source, this.options, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L_2.y(obj);
        Object bitmap = this.repository.decodeBase64(this.source.getBase64(), this.options);
        // When decoding yields null, an Exception with a fixed message is given to L_2.q, and that
        // result is wrapped instead of the bitmap.
        if (bitmap == null) {
            bitmap = L_2.q(new Exception("Can't decode image from base64"));
        }
        return new yb.v_2(bitmap);
    }
}
