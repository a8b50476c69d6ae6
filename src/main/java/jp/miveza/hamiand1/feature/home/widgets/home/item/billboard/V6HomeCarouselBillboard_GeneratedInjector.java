package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard;

/**
 * Entry point that fills the injected fields of a V6HomeCarouselBillboard view after it is constructed.
 */
public interface V6HomeCarouselBillboard_GeneratedInjector {
  void injectV6HomeCarouselBillboard(V6HomeCarouselBillboard v6HomeCarouselBillboard);
}
