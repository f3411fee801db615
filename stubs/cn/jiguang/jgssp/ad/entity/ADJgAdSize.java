package cn.jiguang.jgssp.ad.entity;

/**
 * Stand-in for the JG ad SDK (cn.jiguang.jgssp, not served by any registry). No ad network is
 * reached: the size that an ad is asked for.
 */
public class ADJgAdSize {
    private final int width;
    private final int height;

    public ADJgAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
