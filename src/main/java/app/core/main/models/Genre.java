package app.core.main.models;

/**
 * One server of a movie: its link and the label of its tile.
 */
public class Genre {
    public String link, label;
}
