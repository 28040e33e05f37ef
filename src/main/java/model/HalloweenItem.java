package model;

/** One template cell: the drawable it shows. */
public final class HalloweenItem {
    public final int imageRes;

    public HalloweenItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
