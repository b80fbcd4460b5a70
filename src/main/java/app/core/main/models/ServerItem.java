package app.core.main.models;

/**
 * One server of a movie: its link and the label of its tile.
 */
public class ServerItem {
    /**
     * On the detail screen, labels read "Server 1", "Server 2" and so on, by position.
     */
    public String link, label;
}
