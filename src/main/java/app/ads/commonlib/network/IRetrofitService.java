package app.ads.commonlib.network;

import com.belrovio.network.pojo.AllAppsPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The in-house ad server's calls.
 */
public interface IRetrofitService {
    // The apps list, at a full URL (the server's domain + "topapps4").
    @GET
    Call<List<AllAppsPojo>> getAllApps(@Url String url);
}
