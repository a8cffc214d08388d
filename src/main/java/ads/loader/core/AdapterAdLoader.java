/*
 * Declares two operations on the same settings, request and AdapterListener: createAd returns an
 * AdT and can also throw AdCreationException, loadAd returns void.
 */
package ads.loader.core;

public interface AdapterAdLoader<AdT, AdapterT, ListenerT extends BaseAdListener> {
  AdT createAd(AdSettings adSettings, AdRequest adRequest, AdapterListener<AdapterT, ListenerT> adapterListener)
      throws AdapterException, AdCreationException;

  void loadAd(AdSettings adSettings, AdRequest adRequest, AdapterListener<AdapterT, ListenerT> adapterListener)
          throws AdapterException;
}
