package app.ads.commonlib.network;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.idik.lib.cipher.so.CipherClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the in-house ad server (JSON through Gson); one shared instance.
 */
public final class RetrofitClient {
    public static final Lazy<RetrofitClient> lazyInstance = LazyKt.lazy(RetrofitClient::new);

    public final IRetrofitService iRetrofitService;

    public RetrofitClient() {
        // The base URL must end in "/"; calls pass full URLs anyway.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CipherClient.getCommonInHouseAdDomain())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        iRetrofitService = retrofit.create(IRetrofitService.class);
    }
}
