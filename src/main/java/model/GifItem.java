package model;

/** One template cell: the drawable it shows. */
public final class GifItem {
    public final int imageRes;

    public GifItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
