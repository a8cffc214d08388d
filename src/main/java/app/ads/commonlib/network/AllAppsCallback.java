package app.ads.commonlib.network;

import androidx.lifecycle.MutableLiveData;

import com.belrovio.network.pojo.AllAppsPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the fetched apps list to the live data. A failed fetch or an empty answer posts an empty
 * list, since the observer (MyAdActivity's showApps) iterates what it gets.
 */
public final class AllAppsCallback implements Callback<List<AllAppsPojo>> {
    public final MutableLiveData<List<AllAppsPojo>> liveData;

    public AllAppsCallback(MutableLiveData<List<AllAppsPojo>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<List<AllAppsPojo>> call, Response<List<AllAppsPojo>> response) {
        List<AllAppsPojo> apps = response.body();
        liveData.postValue(apps != null ? apps : new ArrayList<AllAppsPojo>());
    }

    @Override
    public void onFailure(Call<List<AllAppsPojo>> call, Throwable t) {
        liveData.postValue(new ArrayList<AllAppsPojo>());
    }
}
