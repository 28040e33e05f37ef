package model;

/** One template cell: the drawable it shows. */
public final class HeroItem {
    public final int imageRes;

    public HeroItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
