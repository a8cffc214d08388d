package ads.loader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;

public class AdLoadingComponentTest {
  @Test
  public void eventEmitterHoldsParentAndOwnListeners() {
    Object one = new Object(), two = new Object(), inSet = new Object(), inExtraSet = new Object();
    AdComponent parent = new AdComponent();
    parent.eventListener = () -> one;
    parent.extraEventListener = () -> two;
    parent.eventListenerSet = () -> Collections.singleton(inSet);
    parent.extraEventListenerSet = () -> Collections.singleton(inExtraSet);
    AdLoadingComponent component = new AdLoadingComponent(parent, null, null, null, null);
    Set listeners = component.getAdInfo().listeners;
    assertSame(component.getAdInfo(), component.getAdInfo());
    // The parent's four, then the reporter, scheduler, metadata and presenter entries (the signal
    // set is empty). The wrapped entries give back the same object the set holds.
    assertEquals(8, listeners.size());
    assertTrue(listeners.containsAll(Arrays.asList(one, two, inSet, inExtraSet,
        component.reporterEventListenerProvider.get(), component.schedulerEventListenerProvider.get())));
  }
}
