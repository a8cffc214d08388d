package app.ads;

import com.MyAdActivity;
import com.belrovio.network.pojo.AllAppsPojo;

import java.util.List;

import l.o.p_2;

/**
 * Bound to one MyAdActivity, which is fixed at construction.
 */
public final class AppsListObserver<T> implements p_2<List<? extends AllAppsPojo>> {
   public final MyAdActivity activity;

   public AppsListObserver(MyAdActivity activity) {
      this.activity = activity;
   }
}
