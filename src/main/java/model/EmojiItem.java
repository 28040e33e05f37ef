package model;

/** One template cell: the drawable it shows. */
public final class EmojiItem {
    public final int imageRes;

    public EmojiItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
