package app.core.main.models;

/**
 * One episode of a show: its title and its server link.
 */
public class MovieGridItem {
    /**
     * Both fields start null, and nothing here checks that they are set.
     */
    public String title, server;
}
