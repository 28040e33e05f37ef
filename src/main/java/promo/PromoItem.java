package promo;

/** A promotion row among the themes; the theme list leaves such rows unbound. */
public final class PromoItem {
}
