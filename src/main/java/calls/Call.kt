package calls

/** A Retrofit call of any response type, under the name the adapters use. */
typealias Call = retrofit2.Call<Any?>
