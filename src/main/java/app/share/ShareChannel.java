/*
 * An immutable pair of a display name and an int icon resource. ShareAdapter reads both to draw
 * one cell of the share panel.
 */
package app.share;

/**
 * A share target in the share panel: its name and icon.
 */
public class ShareChannel {
    private final String name;
    private final int icon;

    public ShareChannel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
