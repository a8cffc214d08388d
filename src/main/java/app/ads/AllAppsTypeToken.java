package app.ads;

import com.belrovio.network.pojo.AllAppsPojo;

import java.util.List;

// Carries the generic list type of the apps list.
public final class AllAppsTypeToken extends m.l.d.e0.a<List<? extends AllAppsPojo>> {
}
