package app.ads;

import com.belrovio.network.pojo.AllAppsPojo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Carries the generic list type of the apps list.
public final class AllAppsTypeToken extends TypeToken<List<? extends AllAppsPojo>> {
}
